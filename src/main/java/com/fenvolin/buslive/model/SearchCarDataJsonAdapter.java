/*
 * Converts SearchCarData to and from a JSON object with a single key, lineBusDtoList, which holds
 * a list of SearchCarModel values. The list adapter is obtained from Moshi as
 * List<SearchCarModel>, so each element goes through the SearchCarModel adapter. When the key is
 * present, the public constructor takes the list. When it is absent, a reflective constructor with
 * a mask argument is looked up once and cached.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.SetsKt;

public final class SearchCarDataJsonAdapter extends JsonAdapter<SearchCarData> {
    /**
     * Cached after the first object that lacks the key; it is volatile so the cached value is
     * visible across threads.
     */
    private volatile Constructor<SearchCarData> constructorRef;
    private final JsonAdapter<List<SearchCarModel>> nullableListOfSearchCarModelAdapter;
    private final JsonReader.Options options;

    public SearchCarDataJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("lineBusDtoList");
        this.options = of;
        JsonAdapter<List<SearchCarModel>> adapter = moshi.adapter(Types.newParameterizedType(List.class, SearchCarModel.class), SetsKt.emptySet(), "lineBusDtoList");
        this.nullableListOfSearchCarModelAdapter = adapter;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SearchCarData");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    @Override
    public SearchCarData fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.beginObject();
            int mask0 = -1;
            List<SearchCarModel> list = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (selectName == 0) {
                    list = this.nullableListOfSearchCarModelAdapter.fromJson(jsonReader);
                    // Clearing bit 0 records that the key was present even if its value is JSON
                    // null, so an explicit null is passed through as a null list.
                    mask0 &= -2;
                }
            }
            jsonReader.endObject();
            // -2 means the one key was seen. Otherwise mask0 stays -1, and its bit 0 tells the
            // constructor to use its default.
            if (mask0 == -2) {
                return new SearchCarData(list);
            }
            // A missing list falls back to the Kotlin default through the synthetic constructor.
            Constructor<SearchCarData> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is the list, an int mask and a marker type, and it must match
                // SearchCarData's declared constructor.
                Constructor<SearchCarData> declaredConstructor = SearchCarData.class.getDeclaredConstructor(new Class[]{List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            }
            Object newInstance = constructor.newInstance(new Object[]{list, Integer.valueOf(mask0), null});
            return (SearchCarData) newInstance;
        } catch (Throwable thrown) {
            // Any exception, including reflection failures, propagates without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, SearchCarData searchCarData) throws IOException {
        // A null object is rejected; wrap this adapter with nullSafe() to allow nulls.
        if (searchCarData != null) {
            jsonWriter.beginObject();
            jsonWriter.name("lineBusDtoList");
            this.nullableListOfSearchCarModelAdapter.toJson(jsonWriter, searchCarData.getLineBusDtoList());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
