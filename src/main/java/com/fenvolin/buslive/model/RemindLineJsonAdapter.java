/*
 * Reads and writes RemindLine as a JSON object with the keys appKey, latitudeInfo, lineNo,
 * lineName, longitudeInfo, collectionStation and collectionStationId. fromJson first reads the
 * whole JSON object, then builds a RemindLine with its no-argument constructor and applies the
 * values through setters. Nullable properties are applied only if their key appeared, so absent
 * keys keep the field defaults. lineId and remindStationId must not be null: an explicit null
 * fails, and an absent key falls back to the current getter value.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class RemindLineJsonAdapter extends JsonAdapter<RemindLine> {
    private final JsonReader.Options options;
    /**
     * Used for the five properties that may be null.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Used for lineId and remindStationId. It has the same String type, but is kept separate
     * because fromJson enforces non-null values for these two.
     */
    private final JsonAdapter<String> stringAdapter;

    public RemindLineJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("appKey", "latitudeInfo", "lineNo", "lineName", "longitudeInfo", "collectionStation", "collectionStationId");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "appKey");
        this.nullableStringAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "lineId");
        this.stringAdapter = adapter2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RemindLine");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    @Override
    public RemindLine fromJson(JsonReader jsonReader) throws IOException {
        String appKey = null;
        String latitudeInfo = null;
        String lineId = null;
        String lineName = null;
        String longitudeInfo = null;
        String remindStation = null;
        String remindStationId = null;
        jsonReader.beginObject();
        // These presence flags tell an absent key apart from an explicit JSON null. An explicit
        // null still calls the setter with null.
        boolean appKeySet = false;
        boolean remindStationSet = false;
        boolean lineNameSet = false;
        boolean latitudeInfoSet = false;
        boolean longitudeInfoSet = false;
        while (true) {
            // The setters run only after endObject, so a malformed object fails before any
            // RemindLine is created.
            if (!jsonReader.hasNext()) {
                jsonReader.endObject();
                RemindLine remindLine = new RemindLine();
                if (appKeySet) {
                    remindLine.setAppKey(appKey);
                }
                if (latitudeInfoSet) {
                    remindLine.setLatitudeInfo(latitudeInfo);
                }
                // When lineNo is absent, lineId is still null here, and reading the getter reuses
                // the field default, which is the empty string. Example: {"lineNo":"7"} gives
                // lineId "7" and remindStationId "".
                if (lineId == null) {
                    lineId = remindLine.getLineId();
                }
                remindLine.setLineId(lineId);
                if (lineNameSet) {
                    remindLine.setLineName(lineName);
                }
                if (longitudeInfoSet) {
                    remindLine.setLongitudeInfo(longitudeInfo);
                }
                if (remindStationSet) {
                    remindLine.setRemindStation(remindStation);
                }
                if (remindStationId == null) {
                    remindStationId = remindLine.getRemindStationId();
                }
                remindLine.setRemindStationId(remindStationId);
                return remindLine;
            }
            int selectName = jsonReader.selectName(this.options);
            // Unknown keys are skipped together with their values. If a known key repeats, the
            // last value read is kept.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                appKey = this.nullableStringAdapter.fromJson(jsonReader);
                appKeySet = true;
            } else if (selectName == 1) {
                latitudeInfo = this.nullableStringAdapter.fromJson(jsonReader);
                latitudeInfoSet = true;
            } else if (selectName == 2) {
                lineId = this.stringAdapter.fromJson(jsonReader);
                // Throws a JsonDataException naming both the property and its JSON key, lineNo.
                if (lineId == null) {
                    throw Util.unexpectedNull("lineId", "lineNo", jsonReader);
                }
            } else if (selectName == 3) {
                lineName = this.nullableStringAdapter.fromJson(jsonReader);
                lineNameSet = true;
            } else if (selectName == 4) {
                longitudeInfo = this.nullableStringAdapter.fromJson(jsonReader);
                longitudeInfoSet = true;
            } else if (selectName == 5) {
                remindStation = this.nullableStringAdapter.fromJson(jsonReader);
                remindStationSet = true;
            } else if (selectName == 6) {
                remindStationId = this.stringAdapter.fromJson(jsonReader);
                if (remindStationId == null) {
                    throw Util.unexpectedNull("remindStationId", "collectionStationId", jsonReader);
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, RemindLine remindLine) throws IOException {
        // A null object is rejected; callers that want JSON null must use nullSafe().
        if (remindLine != null) {
            jsonWriter.beginObject();
            jsonWriter.name("appKey");
            this.nullableStringAdapter.toJson(jsonWriter, remindLine.getAppKey());
            jsonWriter.name("latitudeInfo");
            this.nullableStringAdapter.toJson(jsonWriter, remindLine.getLatitudeInfo());
            jsonWriter.name("lineNo");
            // lineId goes out under lineNo, and the station fields go out under the
            // collectionStation keys, matching the options so the output reads back.
            this.stringAdapter.toJson(jsonWriter, remindLine.getLineId());
            jsonWriter.name("lineName");
            this.nullableStringAdapter.toJson(jsonWriter, remindLine.getLineName());
            jsonWriter.name("longitudeInfo");
            this.nullableStringAdapter.toJson(jsonWriter, remindLine.getLongitudeInfo());
            jsonWriter.name("collectionStation");
            this.nullableStringAdapter.toJson(jsonWriter, remindLine.getRemindStation());
            jsonWriter.name("collectionStationId");
            this.stringAdapter.toJson(jsonWriter, remindLine.getRemindStationId());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
