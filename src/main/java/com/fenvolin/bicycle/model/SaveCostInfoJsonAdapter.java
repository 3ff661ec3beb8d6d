/*
 * Reads and writes SaveCostInfo as a JSON object with two keys, total and saveCost, both Strings
 * handled by one Moshi adapter. fromJson clears a mask bit for each key it meets and skips unknown
 * keys. With both keys present it calls the plain constructor. Otherwise the cached Kotlin
 * defaults constructor fills in whichever property was absent. toJson writes both keys in order
 * and rejects a null value.
 */
package com.fenvolin.bicycle.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class SaveCostInfoJsonAdapter extends JsonAdapter<SaveCostInfo> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Found by reflection the first time a key is missing, then reused. It is volatile so the
     * handle is visible across threads.
     */
    public volatile Constructor<SaveCostInfo> constructorRef;

    public SaveCostInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("total", "saveCost");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "total");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        // 34 = 21 + 12 + 1, the exact length of the result.
        StringBuilder sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(").append("SaveCostInfo").append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public SaveCostInfo fromJson(JsonReader jsonReader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            int mask = -1;
            String total = null;
            String saveCost = null;
            while (jsonReader.hasNext()) {
                // Index 0 is total and 1 is saveCost, following the order in options; -1 is a name
                // not in the table.
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName == 1) {
                            saveCost = this.stringAdapter.fromJson(jsonReader);
                            // -3 is ~2 and clears bit 1; the -2 below clears bit 0.
                            mask &= -3;
                        }
                    } else {
                        total = this.stringAdapter.fromJson(jsonReader);
                        mask &= -2;
                    }
                } else {
                    // The unmatched name is still pending, so it is skipped before its value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -4 means bits 0 and 1 are both clear. If only total arrived, mask is -2, so bit 1
            // stays set and saveCost takes its default through the reflective call.
            if (mask == -4) {
                return new SaveCostInfo(total, saveCost);
            }
            Constructor<SaveCostInfo> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = SaveCostInfo.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The trailing null fills the marker parameter. A missing property arrives as null but
            // is replaced because its bit is set.
            SaveCostInfo newInstance = constructor.newInstance(total, saveCost, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, SaveCostInfo saveCostInfo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null SaveCostInfo is refused with the exception below rather than written.
        if (saveCostInfo != null) {
            jsonWriter.beginObject();
            jsonWriter.name("total");
            this.stringAdapter.toJson(jsonWriter, saveCostInfo.getTotal());
            jsonWriter.name("saveCost");
            this.stringAdapter.toJson(jsonWriter, saveCostInfo.getSaveCost());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable, including checked reflection exceptions, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
