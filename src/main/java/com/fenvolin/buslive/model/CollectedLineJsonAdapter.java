/*
 * Converts CollectedLine to and from JSON for Moshi. The constructor looks up String and Integer
 * adapters from the Moshi instance once. fromJson reads the object key by key into local
 * variables, then builds a CollectedLine with the no-argument constructor and applies only what
 * the JSON supplied. toJson names the same 24 keys in a fixed order. Keys fall into three groups:
 * nullable strings and integers, applied whenever present even as null; two non-null strings that
 * reject null and keep their empty default when missing; and ints that reject null and keep 0 when
 * missing.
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
import kotlin.jvm.internal.Intrinsics;

public final class CollectedLineJsonAdapter extends JsonAdapter<CollectedLine> {
    /**
     * Holds the key names in the order that selectName reports them, so each case number in
     * fromJson must match a key's position here; for example, index 10 is lineNo and index 18 is
     * id.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Obtained exactly like nullableStringAdapter; the non-null rule for collectionStationId and
     * lineNo comes from the null checks in fromJson, not from this adapter.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    /**
     * Obtained for the primitive int type and used for remind, id, status and topStatus; fromJson
     * treats a null from it as an error rather than a default.
     */
    private final JsonAdapter<Integer> intAdapter;

    /**
     * Looks up the adapters once here; every later fromJson and toJson call on this instance
     * reuses them, and no lookup carries qualifier annotations.
     */
    public CollectedLineJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options options = JsonReader.Options.of("appKey", "busiType", "collectionStation", "collectionStationId", "createTime", "departureInfo", "earlyHour", "endBusStation", "lastHour", "latitudeInfo", "lineNo", "lineName", "loginAccountId", "loginName", "longitudeInfo", "nextStopsFromCurrentStation", "price", "remind", "id", "startBusStation", "status", "stopsFromCurrentStation", "topStatus", "updateTime");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<String> nullableStringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "appKey");
        Intrinsics.checkNotNullExpressionValue(nullableStringJsonAdapter, "adapter(...)");
        this.nullableStringAdapter = nullableStringJsonAdapter;
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "collectionStationId");
        Intrinsics.checkNotNullExpressionValue(stringJsonAdapter, "adapter(...)");
        this.stringAdapter = stringJsonAdapter;
        JsonAdapter<Integer> nullableIntJsonAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "nextStopsFromCurrentStation");
        Intrinsics.checkNotNullExpressionValue(nullableIntJsonAdapter, "adapter(...)");
        this.nullableIntAdapter = nullableIntJsonAdapter;
        JsonAdapter<Integer> intJsonAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "remind");
        Intrinsics.checkNotNullExpressionValue(intJsonAdapter, "adapter(...)");
        this.intAdapter = intJsonAdapter;
    }

    @Override
    public String toString() {
        // The capacity is only a sizing hint; the result is always
        // "GeneratedJsonAdapter(CollectedLine)".
        StringBuilder builder = new StringBuilder(35);
        builder.append("GeneratedJsonAdapter(");
        builder.append("CollectedLine");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public CollectedLine fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The input must be a JSON object; Moshi's beginObject throws when the next token is
        // anything else.
        reader.beginObject();
        // Each Set flag separates an absent key from a key sent as null. A setter runs only when
        // its flag is set, so an absent key keeps the field initializer, while an explicit null
        // overwrites it.
        boolean appKeySet = false;
        boolean busiTypeSet = false;
        boolean collectionStationSet = false;
        boolean createTimeSet = false;
        boolean departureInfoSet = false;
        boolean earlyHourSet = false;
        boolean endBusStationSet = false;
        boolean lastHourSet = false;
        boolean latitudeInfoSet = false;
        boolean lineNameSet = false;
        boolean loginAccountIdSet = false;
        boolean loginNameSet = false;
        boolean longitudeInfoSet = false;
        boolean nextStopsFromCurrentStationSet = false;
        boolean priceSet = false;
        boolean startBusStationSet = false;
        boolean stopsFromCurrentStationSet = false;
        boolean updateTimeSet = false;
        String appKey = null;
        String busiType = null;
        String collectionStation = null;
        String createTime = null;
        String departureInfo = null;
        String earlyHour = null;
        String endBusStation = null;
        String lastHour = null;
        String latitudeInfo = null;
        String lineName = null;
        String loginAccountId = null;
        String loginName = null;
        String longitudeInfo = null;
        String price = null;
        // The values from here down have no flag; for these, null means absent, because a present
        // null throws before any assignment.
        String lineId = null;
        String collectionStationId = null;
        Integer nextStopsFromCurrentStation = null;
        String startBusStation = null;
        Integer stopsFromCurrentStation = null;
        Integer topStatus = null;
        Integer remind = null;
        String updateTime = null;
        Integer remoteId = null;
        Integer status = null;
        // A repeated key is read again, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unknown key gives -1; both its name and its value are skipped so the reader
                // stays aligned on the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    appKey = this.nullableStringAdapter.fromJson(reader);
                    appKeySet = true;
                    break;
                case 1:
                    busiType = this.nullableStringAdapter.fromJson(reader);
                    busiTypeSet = true;
                    break;
                case 2:
                    collectionStation = this.nullableStringAdapter.fromJson(reader);
                    collectionStationSet = true;
                    break;
                case 3:
                    // collectionStationId must be a non-null string; null aborts the whole parse
                    // with a JsonDataException that names the property and the JSON key.
                    String collectionStationIdJson = this.stringAdapter.fromJson(reader);
                    if (collectionStationIdJson != null) {
                        collectionStationId = collectionStationIdJson;
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("collectionStationId", "collectionStationId", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                case 4:
                    createTime = this.nullableStringAdapter.fromJson(reader);
                    createTimeSet = true;
                    break;
                case 5:
                    departureInfo = this.nullableStringAdapter.fromJson(reader);
                    departureInfoSet = true;
                    break;
                case 6:
                    earlyHour = this.nullableStringAdapter.fromJson(reader);
                    earlyHourSet = true;
                    break;
                case 7:
                    endBusStation = this.nullableStringAdapter.fromJson(reader);
                    endBusStationSet = true;
                    break;
                case 8:
                    lastHour = this.nullableStringAdapter.fromJson(reader);
                    lastHourSet = true;
                    break;
                case 9:
                    latitudeInfo = this.nullableStringAdapter.fromJson(reader);
                    latitudeInfoSet = true;
                    break;
                case 10:
                    String lineIdJson = this.stringAdapter.fromJson(reader);
                    if (lineIdJson != null) {
                        lineId = lineIdJson;
                        break;
                    } else {
                        // The property name lineId differs from the JSON key lineNo, so the error
                        // reports both.
                        JsonDataException unexpectedNull = Util.unexpectedNull("lineId", "lineNo", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                case 11:
                    lineName = this.nullableStringAdapter.fromJson(reader);
                    lineNameSet = true;
                    break;
                case 12:
                    loginAccountId = this.nullableStringAdapter.fromJson(reader);
                    loginAccountIdSet = true;
                    break;
                case 13:
                    loginName = this.nullableStringAdapter.fromJson(reader);
                    loginNameSet = true;
                    break;
                case 14:
                    longitudeInfo = this.nullableStringAdapter.fromJson(reader);
                    longitudeInfoSet = true;
                    break;
                case 15:
                    // Unlike the int keys, a null here is accepted and later stored, replacing the
                    // -3 default.
                    nextStopsFromCurrentStation = this.nullableIntAdapter.fromJson(reader);
                    nextStopsFromCurrentStationSet = true;
                    break;
                case 16:
                    price = this.nullableStringAdapter.fromJson(reader);
                    priceSet = true;
                    break;
                case 17:
                    Integer remindJson = this.intAdapter.fromJson(reader);
                    if (remindJson != null) {
                        // The value is boxed into the local so that null can still mean the key
                        // never appeared.
                        remind = Integer.valueOf(remindJson.intValue());
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("remind", "remind", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                case 18:
                    Integer remoteIdJson = this.intAdapter.fromJson(reader);
                    if (remoteIdJson != null) {
                        remoteId = Integer.valueOf(remoteIdJson.intValue());
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("remoteId", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                case 19:
                    startBusStation = this.nullableStringAdapter.fromJson(reader);
                    startBusStationSet = true;
                    break;
                case 20:
                    Integer statusJson = this.intAdapter.fromJson(reader);
                    if (statusJson != null) {
                        status = Integer.valueOf(statusJson.intValue());
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("status", "status", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                case 21:
                    stopsFromCurrentStation = this.nullableIntAdapter.fromJson(reader);
                    stopsFromCurrentStationSet = true;
                    break;
                case 22:
                    Integer topStatusJson = this.intAdapter.fromJson(reader);
                    if (topStatusJson != null) {
                        topStatus = Integer.valueOf(topStatusJson.intValue());
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("topStatus", "topStatus", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                case 23:
                    updateTime = this.nullableStringAdapter.fromJson(reader);
                    updateTimeSet = true;
                    break;
            }
        }
        // Closes the object read by beginObject before any CollectedLine is built, so a malformed
        // tail fails before any field is applied.
        reader.endObject();
        // Values are applied through setters only after parsing, so CollectedLine's field
        // initializers serve as defaults for every missing key.
        CollectedLine collectedLine = new CollectedLine();
        if (appKeySet) {
            collectedLine.setAppKey(appKey);
        }
        if (busiTypeSet) {
            collectedLine.setBusiType(busiType);
        }
        if (collectionStationSet) {
            collectedLine.setCollectionStation(collectionStation);
        }
        // When the key is missing, this passes the instance's current empty default back into the
        // setter, which needs a non-null argument.
        if (collectionStationId == null) {
            collectionStationId = collectedLine.getCollectionStationId();
        }
        collectedLine.setCollectionStationId(collectionStationId);
        if (createTimeSet) {
            collectedLine.setCreateTime(createTime);
        }
        if (departureInfoSet) {
            collectedLine.setDepartureInfo(departureInfo);
        }
        if (earlyHourSet) {
            collectedLine.setEarlyHour(earlyHour);
        }
        if (endBusStationSet) {
            collectedLine.setEndBusStation(endBusStation);
        }
        if (lastHourSet) {
            collectedLine.setLastHour(lastHour);
        }
        if (latitudeInfoSet) {
            collectedLine.setLatitudeInfo(latitudeInfo);
        }
        if (lineId == null) {
            lineId = collectedLine.getLineId();
        }
        collectedLine.setLineId(lineId);
        if (lineNameSet) {
            collectedLine.setLineName(lineName);
        }
        if (loginAccountIdSet) {
            collectedLine.setLoginAccountId(loginAccountId);
        }
        if (loginNameSet) {
            collectedLine.setLoginName(loginName);
        }
        if (longitudeInfoSet) {
            collectedLine.setLongitudeInfo(longitudeInfo);
        }
        if (nextStopsFromCurrentStationSet) {
            collectedLine.setNextStopsFromCurrentStation(nextStopsFromCurrentStation);
        }
        if (priceSet) {
            collectedLine.setPrice(price);
        }
        // A missing remind keeps the new instance's int default of 0; for example, {"remind":2}
        // sets 2, and {} leaves 0.
        collectedLine.setRemind(remind == null ? collectedLine.getRemind() : remind.intValue());
        collectedLine.setRemoteId(remoteId == null ? collectedLine.getRemoteId() : remoteId.intValue());
        if (startBusStationSet) {
            collectedLine.setStartBusStation(startBusStation);
        }
        collectedLine.setStatus(status == null ? collectedLine.getStatus() : status.intValue());
        // For example, {"stopsFromCurrentStation":null} stores null, so
        // getStopsFromCurrentStationText gives the no-data text; omitting the key keeps -3 and
        // gives the time-range text.
        if (stopsFromCurrentStationSet) {
            collectedLine.setStopsFromCurrentStation(stopsFromCurrentStation);
        }
        collectedLine.setTopStatus(topStatus == null ? collectedLine.getTopStatus() : topStatus.intValue());
        if (updateTimeSet) {
            collectedLine.setUpdateTime(updateTime);
        }
        return collectedLine;
    }

    @Override
    public void toJson(JsonWriter writer, CollectedLine collectedLine) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null CollectedLine is not written as a JSON null; it skips this block and reaches the
        // exception below.
        if (collectedLine != null) {
            writer.beginObject();
            // Nullable fields go through the nullable adapters with their current value, null
            // included. These names must match the options list for a read-back to restore the
            // same fields.
            writer.name("appKey");
            this.nullableStringAdapter.toJson(writer, collectedLine.getAppKey());
            writer.name("busiType");
            this.nullableStringAdapter.toJson(writer, collectedLine.getBusiType());
            writer.name("collectionStation");
            this.nullableStringAdapter.toJson(writer, collectedLine.getCollectionStation());
            writer.name("collectionStationId");
            this.stringAdapter.toJson(writer, collectedLine.getCollectionStationId());
            writer.name("createTime");
            this.nullableStringAdapter.toJson(writer, collectedLine.getCreateTime());
            writer.name("departureInfo");
            this.nullableStringAdapter.toJson(writer, collectedLine.getDepartureInfo());
            writer.name("earlyHour");
            this.nullableStringAdapter.toJson(writer, collectedLine.getEarlyHour());
            writer.name("endBusStation");
            this.nullableStringAdapter.toJson(writer, collectedLine.getEndBusStation());
            writer.name("lastHour");
            this.nullableStringAdapter.toJson(writer, collectedLine.getLastHour());
            writer.name("latitudeInfo");
            this.nullableStringAdapter.toJson(writer, collectedLine.getLatitudeInfo());
            // lineId is written back under lineNo, the same key that case 10 of fromJson reads.
            writer.name("lineNo");
            this.stringAdapter.toJson(writer, collectedLine.getLineId());
            writer.name("lineName");
            this.nullableStringAdapter.toJson(writer, collectedLine.getLineName());
            writer.name("loginAccountId");
            this.nullableStringAdapter.toJson(writer, collectedLine.getLoginAccountId());
            writer.name("loginName");
            this.nullableStringAdapter.toJson(writer, collectedLine.getLoginName());
            writer.name("longitudeInfo");
            this.nullableStringAdapter.toJson(writer, collectedLine.getLongitudeInfo());
            writer.name("nextStopsFromCurrentStation");
            this.nullableIntAdapter.toJson(writer, collectedLine.getNextStopsFromCurrentStation());
            writer.name("price");
            this.nullableStringAdapter.toJson(writer, collectedLine.getPrice());
            writer.name("remind");
            // The int getters are boxed for intAdapter, so these four keys always carry a number,
            // 0 when unset.
            this.intAdapter.toJson(writer, Integer.valueOf(collectedLine.getRemind()));
            writer.name("id");
            this.intAdapter.toJson(writer, Integer.valueOf(collectedLine.getRemoteId()));
            writer.name("startBusStation");
            this.nullableStringAdapter.toJson(writer, collectedLine.getStartBusStation());
            writer.name("status");
            this.intAdapter.toJson(writer, Integer.valueOf(collectedLine.getStatus()));
            writer.name("stopsFromCurrentStation");
            this.nullableIntAdapter.toJson(writer, collectedLine.getStopsFromCurrentStation());
            writer.name("topStatus");
            this.intAdapter.toJson(writer, Integer.valueOf(collectedLine.getTopStatus()));
            writer.name("updateTime");
            this.nullableStringAdapter.toJson(writer, collectedLine.getUpdateTime());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
