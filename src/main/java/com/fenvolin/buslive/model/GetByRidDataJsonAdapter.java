/*
 * Converts GetByRidData to and from a JSON object with keys rid, cityCode, lineName, enable and
 * points, where points is a list of CustomBusItem. Every key is required: fromJson reads them in
 * any order into locals, rejects an explicit null at once, and after the object closes reports the
 * first missing key before calling the five-argument constructor. toJson writes the five keys in
 * the same fixed order.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetByRidDataJsonAdapter extends JsonAdapter<GetByRidData> {
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Built from the parameterized type List<CustomBusItem>, so each element is read and written
     * through whatever adapter Moshi resolves for CustomBusItem.
     */
    private final JsonAdapter<List<CustomBusItem>> listOfCustomBusItemAdapter;
    private final JsonReader.Options options;

    public GetByRidDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("rid", "cityCode", "lineName", "enable", "points");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "rid");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        // A primitive boolean adapter whose value still arrives boxed; the null checks in fromJson
        // keep a null or absent enable from reaching the constructor.
        JsonAdapter<Boolean> adapter2 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "enable");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.booleanAdapter = adapter2;
        JsonAdapter<List<CustomBusItem>> adapter3 = moshi.adapter(Types.newParameterizedType(List.class, CustomBusItem.class), SetsKt.emptySet(), "points");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.listOfCustomBusItemAdapter = adapter3;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(");
        sb.append("GetByRidData");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public GetByRidData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A null local means the key has not been read yet, because a read that yields null throws
        // at once.
        Boolean enable = null;
        String cityCode = null;
        String lineName = null;
        String rid = null;
        List<CustomBusItem> list = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // Indexes follow the options table order and -1 marks an unknown key; the nested
            // branches test index 0, rid, last.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        cityCode = this.stringAdapter.fromJson(reader);
                        // An explicit null fails here with unexpectedNull at the current reader
                        // position, rather than later as a missing property.
                        if (cityCode == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("cityCode", "cityCode", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    } else if (selectName == 2) {
                        lineName = this.stringAdapter.fromJson(reader);
                        if (lineName == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("lineName", "lineName", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    } else if (selectName == 3) {
                        enable = this.booleanAdapter.fromJson(reader);
                        if (enable == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("enable", "enable", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    } else if (selectName == 4) {
                        // Elements are parsed by the CustomBusItem adapter; a null points value
                        // fails, but an empty array is accepted.
                        list = this.listOfCustomBusItemAdapter.fromJson(reader);
                        if (list == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("points", "points", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    rid = this.stringAdapter.fromJson(reader);
                    if (rid == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("rid", "rid", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Unknown keys are skipped along with their values, nested ones included.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checks run in the order rid, cityCode, lineName, enable, points, so only the first
        // absent key is reported: {"rid":"a","cityCode":"b"} fails on lineName although enable and
        // points are also missing.
        if (rid == null) {
            JsonDataException missingProperty = Util.missingProperty("rid", "rid", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (cityCode == null) {
            JsonDataException missingProperty = Util.missingProperty("cityCode", "cityCode", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (lineName == null) {
            JsonDataException missingProperty = Util.missingProperty("lineName", "lineName", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (enable == null) {
            JsonDataException missingProperty = Util.missingProperty("enable", "enable", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else {
            // Unboxing happens only after enable passed its null check above, so it cannot throw
            // here.
            boolean booleanValue = enable.booleanValue();
            if (list != null) {
                return new GetByRidData(rid, cityCode, lineName, booleanValue, list);
            }
            JsonDataException missingProperty = Util.missingProperty("points", "points", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, GetByRidData getByRidData) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws NullPointerException with this message; wrapping with nullSafe()
        // writes JSON null instead.
        Objects.requireNonNull(getByRidData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("rid");
        this.stringAdapter.toJson(writer, getByRidData.getRid());
        writer.name("cityCode");
        this.stringAdapter.toJson(writer, getByRidData.getCityCode());
        writer.name("lineName");
        this.stringAdapter.toJson(writer, getByRidData.getLineName());
        writer.name("enable");
        // Only enable needs boxing for its adapter; the other values go through as the getters
        // return them.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(getByRidData.getEnable()));
        writer.name("points");
        this.listOfCustomBusItemAdapter.toJson(writer, getByRidData.getPoints());
        writer.endObject();
    }
}
