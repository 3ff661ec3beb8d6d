/*
 * Converts BusLineIdRes to and from a JSON object whose only recognised key is realLineId. The
 * constructor builds the name table and takes a String adapter from the given Moshi once, and
 * fromJson and toJson reuse both on every call. Reading skips unknown keys and applies realLineId
 * through the setter only when the key appeared. Writing always emits that one key.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BusLineIdResJsonAdapter extends JsonAdapter<BusLineIdRes> {
    /**
     * Name table for selectName; index 0 is realLineId.
     */
    private final JsonReader.Options mOptions;
    private final JsonAdapter<String> mNullableStringAdapter;

    public BusLineIdResJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("realLineId");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.mOptions = of;
        // The String adapter is requested with no qualifier annotations, and realLineId is passed
        // as the field name for error messages.
        JsonAdapter nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "realLineId");
        Intrinsics.checkNotNullExpressionValue(nullableStringAdapter, "adapter(...)");
        this.mNullableStringAdapter = nullableStringAdapter;
    }

    public String toString() {
        // Builds a label naming the adapter and its target type.
        StringBuilder builder = new StringBuilder(34);
        builder.append("GeneratedJsonAdapter").append('(').append("BusLineIdRes").append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    public BusLineIdRes fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String realLineId = null;
        // Only apply the value through the setter when the key was present.
        boolean mask0 = false;

        // selectName returns 0 for realLineId and -1 for any other name. For -1 both the name and
        // its value are skipped so the reader stays on the next pair.
        while(reader.hasNext()) {
            switch(reader.selectName(this.mOptions)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A JSON null is kept as a null string. If the key repeats, the last value
                    // wins.
                    realLineId = this.mNullableStringAdapter.fromJson(reader);
                    mask0 = true;
            }
        }

        reader.endObject();
        // For input {} the object is returned with realLineId left at its initial value, because
        // mask0 stays false.
        BusLineIdRes result = new BusLineIdRes();
        if (mask0) {
            result.setRealLineId(realLineId);
        }
        return result;
    }

    public void toJson(final JsonWriter writer, final BusLineIdRes value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null object is refused here; output that may be null needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("realLineId");
            // The string adapter receives the value even when it is null; whether the name then
            // appears depends on the writer's null setting.
            this.mNullableStringAdapter.toJson(writer, value_.getRealLineId());
            writer.endObject();
        }
    }
}
