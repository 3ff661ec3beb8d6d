/*
 * Converts FavoriteLinesRealTimeData to and from a JSON object whose keys differ from the property
 * names, such as endStop for endStation, lastHour for endTime and nearBus for
 * stopsFromCurrentStation. The constructor builds one key table and three value adapters from the
 * Moshi instance, and fromJson and toJson reuse them on every call. Reading collects values into
 * locals first, then creates an object with its no-argument constructor and applies only what the
 * JSON supplied, so absent keys keep whatever the object starts with. Writing emits all fifteen
 * keys in a fixed order.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteLinesRealTimeDataJsonAdapter extends JsonAdapter<FavoriteLinesRealTimeData> {
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<Integer> intAdapter;
    /**
     * The position of a key in this table is the index selectName returns, so the order here must
     * match the case numbers in fromJson; inserting a key in the middle shifts every later case.
     */
    private final JsonReader.Options options;

    public FavoriteLinesRealTimeDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("endStop", "lastHour", "latitude",
                "lineId", "lineName", "longitude", "nextNearBus", "preTime",
                "price", "rate", "startStop", "earlyHour",
                "stopId", "stopName", "nearBus");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // One string adapter serves all ten string-valued keys, both when reading and when
        // writing.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "endStation");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;
        // Requested for the primitive double type, but fromJson still hands back a boxed Double,
        // which each numeric case checks for null.
        JsonAdapter<Double> adapter2 = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "latitude");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.doubleAdapter = adapter2;
        // Shared by the three int keys nextNearBus, preTime and nearBus.
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "nextStopsFromCurrentStation");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.intAdapter = adapter3;
    }

    public String toString() {
        // The capacity only sizes the buffer; the result is always the fixed label with the model
        // name.
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(");
        sb.append("FavoriteLinesRealTimeData");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public FavoriteLinesRealTimeData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Locals start null so that after the loop a null double or int means the key never
        // appeared, because an explicit null for those keys throws inside the loop.
        String endStation = null;
        String endTime = null;
        String lineId = null;
        String lineName = null;
        String price = null;
        String rate = null;
        String startStation = null;
        String startTime = null;
        String stationId = null;
        String stationName = null;
        Double latitude = null;
        Double longitude = null;
        Integer nextStopsFromCurrentStation = null;
        Integer preTime = null;
        Integer stopsFromCurrentStation = null;
        // Flags record which nullable string properties were present in the JSON
        boolean endStationSet = false;
        boolean endTimeSet = false;
        boolean lineIdSet = false;
        boolean lineNameSet = false;
        boolean priceSet = false;
        boolean rateSet = false;
        boolean startStationSet = false;
        boolean startTimeSet = false;
        boolean stationIdSet = false;
        boolean stationNameSet = false;
        // Keys are handled in whatever order they arrive, and a repeated key overwrites the value
        // read earlier.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unknown key is skipped together with its whole value, so extra fields do not
                // fail the read.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    // The JSON key endStop fills the endStation local.
                    endStation = this.nullableStringAdapter.fromJson(reader);
                    endStationSet = true;
                    continue;
                case 1:
                    endTime = this.nullableStringAdapter.fromJson(reader);
                    endTimeSet = true;
                    continue;
                // Numeric keys reject an explicit JSON null with a JsonDataException naming both
                // the property and the JSON key, while a missing numeric key is not an error.
                case 2:
                    Double parsedLatitude = this.doubleAdapter.fromJson(reader);
                    if (parsedLatitude != null) {
                        latitude = parsedLatitude;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("latitude", "latitude", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    continue;
                case 3:
                    lineId = this.nullableStringAdapter.fromJson(reader);
                    lineIdSet = true;
                    continue;
                case 4:
                    lineName = this.nullableStringAdapter.fromJson(reader);
                    lineNameSet = true;
                    continue;
                case 5:
                    Double parsedLongitude = this.doubleAdapter.fromJson(reader);
                    if (parsedLongitude != null) {
                        longitude = parsedLongitude;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("longitude", "longitude", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    continue;
                case 6:
                    Integer parsedNextStops = this.intAdapter.fromJson(reader);
                    if (parsedNextStops != null) {
                        nextStopsFromCurrentStation = parsedNextStops;
                    } else {
                        // The error names the property nextStopsFromCurrentStation together with
                        // its JSON key nextNearBus, the same pairing toJson uses.
                        JsonDataException unexpectedNull = Util.unexpectedNull("nextStopsFromCurrentStation", "nextNearBus", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    continue;
                case 7:
                    Integer parsedPreTime = this.intAdapter.fromJson(reader);
                    if (parsedPreTime != null) {
                        preTime = parsedPreTime;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("preTime", "preTime", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    continue;
                case 8:
                    price = this.nullableStringAdapter.fromJson(reader);
                    priceSet = true;
                    continue;
                case 9:
                    rate = this.nullableStringAdapter.fromJson(reader);
                    rateSet = true;
                    continue;
                case 10:
                    startStation = this.nullableStringAdapter.fromJson(reader);
                    startStationSet = true;
                    continue;
                case 11:
                    startTime = this.nullableStringAdapter.fromJson(reader);
                    startTimeSet = true;
                    continue;
                case 12:
                    stationId = this.nullableStringAdapter.fromJson(reader);
                    stationIdSet = true;
                    continue;
                case 13:
                    stationName = this.nullableStringAdapter.fromJson(reader);
                    stationNameSet = true;
                    continue;
                case 14:
                    // The key nearBus feeds stopsFromCurrentStation, which is separate from
                    // nextNearBus in case 6.
                    Integer parsedStops = this.intAdapter.fromJson(reader);
                    if (parsedStops != null) {
                        stopsFromCurrentStation = parsedStops;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("stopsFromCurrentStation", "nearBus", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    continue;
                default:
                    continue;
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object before the
        // model is built.
        reader.endObject();
        // The object exists before any setter runs, so the getters used below return its initial
        // values.
        FavoriteLinesRealTimeData favoriteLinesRealTimeData = new FavoriteLinesRealTimeData();
        // Setters run only for keys that were present: {"endStop": null} calls
        // setEndStation(null), while a JSON object without endStop leaves the initial value
        // untouched.
        if (endStationSet) {
            favoriteLinesRealTimeData.setEndStation(endStation);
        }
        if (endTimeSet) {
            favoriteLinesRealTimeData.setEndTime(endTime);
        }
        // A null local here means the key was absent, so the current value is written back
        // unchanged; for {"latitude": 31.2} the setter receives 31.2 and longitude keeps its
        // initial value.
        favoriteLinesRealTimeData.setLatitude(latitude != null ? latitude.doubleValue() : favoriteLinesRealTimeData.getLatitude());
        if (lineIdSet) {
            favoriteLinesRealTimeData.setLineId(lineId);
        }
        if (lineNameSet) {
            favoriteLinesRealTimeData.setLineName(lineName);
        }
        favoriteLinesRealTimeData.setLongitude(longitude != null ? longitude.doubleValue() : favoriteLinesRealTimeData.getLongitude());
        favoriteLinesRealTimeData.setNextStopsFromCurrentStation(nextStopsFromCurrentStation != null ? nextStopsFromCurrentStation.intValue() : favoriteLinesRealTimeData.getNextStopsFromCurrentStation());
        favoriteLinesRealTimeData.setPreTime(preTime != null ? preTime.intValue() : favoriteLinesRealTimeData.getPreTime());
        if (priceSet) {
            favoriteLinesRealTimeData.setPrice(price);
        }
        if (rateSet) {
            favoriteLinesRealTimeData.setRate(rate);
        }
        if (startStationSet) {
            favoriteLinesRealTimeData.setStartStation(startStation);
        }
        if (startTimeSet) {
            favoriteLinesRealTimeData.setStartTime(startTime);
        }
        if (stationIdSet) {
            favoriteLinesRealTimeData.setStationId(stationId);
        }
        if (stationNameSet) {
            favoriteLinesRealTimeData.setStationName(stationName);
        }
        // Example: {"nearBus": 2, "nextNearBus": 5} ends with stopsFromCurrentStation 2 and
        // nextStopsFromCurrentStation 5, and preTime unchanged.
        favoriteLinesRealTimeData.setStopsFromCurrentStation(stopsFromCurrentStation != null ? stopsFromCurrentStation.intValue() : favoriteLinesRealTimeData.getStopsFromCurrentStation());
        return favoriteLinesRealTimeData;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, FavoriteLinesRealTimeData favoriteLinesRealTimeData) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws NullPointerException with this message; wrapping the adapter with
        // nullSafe() is how a null becomes JSON null instead.
        Objects.requireNonNull(favoriteLinesRealTimeData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Every key is written, including those whose string value is null; Moshi's JsonWriter
        // then drops null entries unless serializeNulls is enabled.
        writer.beginObject();
        writer.name("endStop");
        this.nullableStringAdapter.toJson(writer, favoriteLinesRealTimeData.getEndStation());
        writer.name("lastHour");
        this.nullableStringAdapter.toJson(writer, favoriteLinesRealTimeData.getEndTime());
        writer.name("latitude");
        // The primitive values are boxed to match the Double and Integer adapter types.
        this.doubleAdapter.toJson(writer, Double.valueOf(favoriteLinesRealTimeData.getLatitude()));
        writer.name("lineId");
        this.nullableStringAdapter.toJson(writer, favoriteLinesRealTimeData.getLineId());
        writer.name("lineName");
        this.nullableStringAdapter.toJson(writer, favoriteLinesRealTimeData.getLineName());
        writer.name("longitude");
        this.doubleAdapter.toJson(writer, Double.valueOf(favoriteLinesRealTimeData.getLongitude()));
        writer.name("nextNearBus");
        this.intAdapter.toJson(writer, Integer.valueOf(favoriteLinesRealTimeData.getNextStopsFromCurrentStation()));
        writer.name("preTime");
        this.intAdapter.toJson(writer, Integer.valueOf(favoriteLinesRealTimeData.getPreTime()));
        writer.name("price");
        this.nullableStringAdapter.toJson(writer, favoriteLinesRealTimeData.getPrice());
        writer.name("rate");
        this.nullableStringAdapter.toJson(writer, favoriteLinesRealTimeData.getRate());
        writer.name("startStop");
        this.nullableStringAdapter.toJson(writer, favoriteLinesRealTimeData.getStartStation());
        writer.name("earlyHour");
        this.nullableStringAdapter.toJson(writer, favoriteLinesRealTimeData.getStartTime());
        writer.name("stopId");
        this.nullableStringAdapter.toJson(writer, favoriteLinesRealTimeData.getStationId());
        writer.name("stopName");
        this.nullableStringAdapter.toJson(writer, favoriteLinesRealTimeData.getStationName());
        writer.name("nearBus");
        this.intAdapter.toJson(writer, Integer.valueOf(favoriteLinesRealTimeData.getStopsFromCurrentStation()));
        writer.endObject();
    }
}
