/*
 * Moshi adapter that turns JSON objects into `BusLineIdRes` and back. The constructor resolves one
 * sub-adapter per field type and a name table, and the read and write paths both rely on them.
 * Reading walks the object's keys, matches each against the table, and copies only the fields it
 * saw onto a fresh instance.
 */
package com.fenvolin.ralnoto.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Map;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BusLineIdResJsonAdapter extends JsonAdapter<BusLineIdRes> {
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Name table whose order fixes the indices tested in `fromJson`: 0 is realLineId, 1 is
     * realLineIds.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Map<String, String>> nullableMapOfStringStringAdapter;

    public String toString() {
        // Capacity 34 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 12
        // for "BusLineIdRes" and 1 for ')'.
        StringBuilder sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(");
        sb.append("BusLineIdRes");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    public BusLineIdResJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options selectOptions = JsonReader.Options.of("realLineId", "realLineIds");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
        this.options = selectOptions;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "realLineId");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;
        JsonAdapter<Map<String, String>> mapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), SetsKt.emptySet(), "realLineIds");
        Intrinsics.checkNotNullExpressionValue(mapAdapter, "adapter(...)");
        this.nullableMapOfStringStringAdapter = mapAdapter;
    }

    public void toJson(JsonWriter writer, BusLineIdRes busLineIdRes) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (busLineIdRes == null) {
            // A null root value is rejected here; callers must use `nullSafe()` to write null
            // objects.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("realLineId");
        this.nullableStringAdapter.toJson(writer, busLineIdRes.getRealLineId());
        writer.name("realLineIds");
        this.nullableMapOfStringStringAdapter.toJson(writer, busLineIdRes.getRealLineIds());
        writer.endObject();
    }

    public BusLineIdRes fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String realLineId = null;
        Map<String, String> realLineIds = null;
        boolean realLineIdSet = false;
        boolean realLineIdsSet = false;
        while (reader.hasNext()) {
            // `selectName` returns the key's position in `options`, or -1 for any name not in the
            // table.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    realLineId = this.nullableStringAdapter.fromJson(reader);
                    realLineIdSet = true;
                } else if (index == 1) {
                    realLineIds = this.nullableMapOfStringStringAdapter.fromJson(reader);
                    realLineIdsSet = true;
                }
            } else {
                // Unknown keys are skipped together with their values, so extra fields in the JSON
                // do not cause an error.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // A key given as JSON null still sets its flag and assigns null explicitly, while an
        // absent key leaves the field at its default.
        BusLineIdRes busLineIdRes = new BusLineIdRes();
        // Only assign properties that were present in the JSON
        if (realLineIdSet) {
            busLineIdRes.setRealLineId(realLineId);
        }
        if (realLineIdsSet) {
            busLineIdRes.setRealLineIds(realLineIds);
        }
        return busLineIdRes;
    }
}
