/*
 * Moshi adapter for NewBusRealDataRes, whose two properties are both lists of BusLive stored under
 * the JSON keys "lineBusDtoList" and "allBusList". fromJson reads each known key with the shared
 * list adapter, skips unknown keys and clears a mask bit per key seen. When both keys are present
 * it calls the public constructor; when either is missing it calls a cached reflective
 * constructor, passing the mask so the missing lists take their defaults. toJson writes both keys
 * in a fixed order and refuses a null object.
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

public final class NewBusRealDataResJsonAdapter extends JsonAdapter<NewBusRealDataRes> {
    /**
     * Looked up lazily and kept in a volatile field so other threads see it once it is stored.
     */
    private volatile Constructor<NewBusRealDataRes> constructorRef;
    private final JsonReader.Options options;
    /**
     * One adapter handles both keys because both properties have the type List<BusLive>.
     */
    private final JsonAdapter<List<BusLive>> nullableListOfBusLiveAdapter;

    public NewBusRealDataResJsonAdapter(Moshi moshi) {
        // Index 0 is "lineBusDtoList" (mask bit 0) and index 1 is "allBusList" (bit 1).
        JsonReader.Options names = JsonReader.Options.of("lineBusDtoList", "allBusList");
        this.options = names;
        JsonAdapter<List<BusLive>> busLiveListAdapter = moshi.adapter(Types.newParameterizedType(List.class, BusLive.class), SetsKt.emptySet(), "lineBusDtoList");
        this.nullableListOfBusLiveAdapter = busLiveListAdapter;
    }

    @Override
    public String toString() {
        // 39 is the exact length of "GeneratedJsonAdapter(NewBusRealDataRes)": 21 + 17 + 1.
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(");
        sb.append("NewBusRealDataRes");
        sb.append(')');
        String result = sb.toString();
        return result;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public NewBusRealDataRes fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.beginObject();
            // Each bit of mask that is still set marks a property absent from the JSON
            int mask = -1;
            // Both lists start null. A JSON null value also yields null, but it clears the bit, so
            // the default does not replace it.
            List<BusLive> lineBusList = null;
            List<BusLive> allBusList = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        lineBusList = this.nullableListOfBusLiveAdapter.fromJson(jsonReader);
                        // -2 and -3 below clear bits 0 and 1.
                        mask &= -2;
                    } else if (index == 1) {
                        allBusList = this.nullableListOfBusLiveAdapter.fromJson(jsonReader);
                        mask &= -3;
                    }
                } else {
                    // Unknown keys are discarded together with their values, so extra fields in
                    // the response do not break parsing.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -4 means both bits are cleared. With only "allBusList" present, mask ends as -3, so
            // lineBusDtoList takes its default.
            if (mask == -4) {
                return new NewBusRealDataRes(lineBusList, allBusList);
            }
            // Some properties were absent: let the synthetic constructor apply their defaults
            Constructor<NewBusRealDataRes> constructor = this.constructorRef;
            if (constructor == null) {
                Constructor<NewBusRealDataRes> declaredConstructor = NewBusRealDataRes.class.getDeclaredConstructor(List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            }
            // Example: an empty object "{}" leaves the mask at -1, so both lists come from the
            // constructor defaults.
            NewBusRealDataRes result = constructor.newInstance(lineBusList, allBusList, Integer.valueOf(mask), null);
            return result;
        } catch (Throwable thrown) {
            // Reflection and reader errors leave as the original throwable, via the unchecked
            // rethrow below.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, NewBusRealDataRes newBusRealDataRes) throws IOException {
        if (newBusRealDataRes != null) {
            jsonWriter.beginObject();
            jsonWriter.name("lineBusDtoList");
            // Both keys are written even when a list is null; the shared adapter receives the
            // value as it stands.
            this.nullableListOfBusLiveAdapter.toJson(jsonWriter, newBusRealDataRes.getLineBusDtoList());
            jsonWriter.name("allBusList");
            this.nullableListOfBusLiveAdapter.toJson(jsonWriter, newBusRealDataRes.getAllBusList());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the caught throwable is rethrown unchanged and nothing is
        // returned.
        throw (T) thrown;
    }
}
