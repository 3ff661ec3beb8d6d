/*
 * Converts BusStop objects to and from JSON objects through Moshi. The constructor builds a table
 * of 23 JSON key names and fetches one delegate adapter per value type, and both directions reuse
 * these final fields. fromJson matches each incoming key to its position in the table and reads
 * the value through a delegate into a local. It then creates a BusStop with the no-argument
 * constructor and copies in only the values that were read, so an absent key keeps whatever the
 * new object already holds. toJson writes all 23 keys in a fixed order. Properties with primitive
 * getters reject a JSON null with a JsonDataException.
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
import java.lang.reflect.ParameterizedType;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * GeneratedJsonAdapter for {@link BusStop}.
 */
public final class BusStopJsonAdapter extends JsonAdapter<BusStop> {
    /**
     * Holds the 23 JSON keys; selectName returns a key's position in this table, and that position
     * is the case number in fromJson.
     */
    private final JsonReader.Options options;

    /**
     * Shared by the three int properties arrivedBusNum, leavedBusNum and order; there is one
     * adapter per value type, not one per property.
     */
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Used for both busNoLeavedList and busNoList; fromJson stores a null result from it as null.
     */
    private final JsonAdapter<List<String>> nullableMutableListOfStringAdapter;
    /**
     * Read path for the nullable String properties busTypeArrived, busTypeLeaved,
     * firstBusDistance, secondBusDistance, stopId and stopName, whose null results are kept.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Serves both jingdu and weidu.
     */
    private final JsonAdapter<Double> doubleAdapter;
    /**
     * Read path for latitude and longitude, where fromJson rejects a null result even though the
     * lookup is the same as for nullableStringAdapter.
     */
    private final JsonAdapter<String> stringAdapter;

    public BusStopJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Each name's position is its case number in fromJson's switch, e.g. "stopNo" at index 16
        // feeds the order property; inserting or reordering a name here without renumbering the
        // switch sends values to the wrong properties.
        JsonReader.Options options = JsonReader.Options.of("arrivedBusNum", "busNoLeavedList", "busNoList", "busTypeArrived", "busTypeLeaved", "firstBusDistance", "isCollected", "isNearest", "isPassed", "isRealyNearest", "isRemind", "jingdu", "latitude", "leavedBusNum", "longitude", "mAsLast", "stopNo", "secondBusDistance", "showArrivedBus", "showLeavedBus", "stopId", "stopName", "weidu");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;

        // Integer.TYPE asks Moshi for the primitive int adapter; the empty set means no qualifier
        // annotations, and the last argument only names the first property that uses it.
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "arrivedBusNum");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "adapter(...)");
        this.intAdapter = intAdapter;

        // Builds the runtime type List<String> so Moshi can return an adapter for a JSON array of
        // strings; a plain List.class would not carry the element type.
        ParameterizedType listType = Types.newParameterizedType(List.class, String.class);
        JsonAdapter<List<String>> listAdapter = moshi.adapter(listType, SetsKt.emptySet(), "busNoLeavedList");
        Intrinsics.checkNotNullExpressionValue(listAdapter, "adapter(...)");
        this.nullableMutableListOfStringAdapter = listAdapter;

        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "busTypeArrived");
        Intrinsics.checkNotNullExpressionValue(nullableStringAdapter, "adapter(...)");
        this.nullableStringAdapter = nullableStringAdapter;

        // Primitive boolean adapter shared by every flag property: isCollected, isNearest,
        // isPassed, isRealyNearest, isRemind, mAsLast, showArrivedBus and showLeavedBus.
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isCollected");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "adapter(...)");
        this.booleanAdapter = booleanAdapter;

        JsonAdapter<Double> doubleAdapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "jingdu");
        Intrinsics.checkNotNullExpressionValue(doubleAdapter, "adapter(...)");
        this.doubleAdapter = doubleAdapter;

        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "latitude");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public String toString() {
        // The capacity 29 is exactly the length of the text built below: 21 characters for the
        // prefix, 7 for the class name and 1 for the closing parenthesis.
        StringBuilder builder = new StringBuilder(29);
        builder.append("GeneratedJsonAdapter(").append("BusStop").append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override
    public BusStop fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Fails if the next token is not a JSON object; the loop below then runs until that
        // object's closing brace.
        reader.beginObject();

        // The *Set flags record which nullable properties were present, so absent ones keep their defaults
        Integer arrivedBusNum = null;
        List<String> busNoLeavedList = null;
        boolean busNoLeavedListSet = false;
        List<String> busNoList = null;
        boolean busNoListSet = false;
        String busTypeArrived = null;
        boolean busTypeArrivedSet = false;
        String busTypeLeaved = null;
        boolean busTypeLeavedSet = false;
        String firstBusDistance = null;
        boolean firstBusDistanceSet = false;
        // Locals for primitive properties are boxed so that null can mean the key never appeared;
        // a JSON null for them throws below, so a null never reaches the setters.
        Boolean isCollected = null;
        Boolean isNearest = null;
        Boolean isPassed = null;
        Boolean isRealyNearest = null;
        Boolean isRemind = null;
        Double jingdu = null;
        String latitude = null;
        Integer leavedBusNum = null;
        String longitude = null;
        Boolean mAsLast = null;
        // Holds the value of the "stopNo" key; this is the one pair where the JSON name and the
        // property name differ.
        Integer order = null;
        boolean secondBusDistanceSet = false;
        String secondBusDistance = null;
        Boolean showArrivedBus = null;
        Boolean showLeavedBus = null;
        boolean stopIdSet = false;
        String stopId = null;
        boolean stopNameSet = false;
        String stopName = null;
        Double weidu = null;
        // A key that appears twice is read twice, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Keys not in the options table are skipped together with their whole value,
                // including nested arrays or objects, so unknown fields do not fail the read.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // Covers a value the delegate returns as null; the error names both the
                    // property and the JSON key.
                    arrivedBusNum = this.intAdapter.fromJson(reader);
                    if (arrivedBusNum == null) {
                        JsonDataException exception = Util.unexpectedNull("arrivedBusNum", "arrivedBusNum", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 1:
                    // The flag is set even when the result is null, so an explicit JSON null
                    // replaces the BusStop default with null, while a missing key leaves the
                    // default untouched.
                    busNoLeavedList = this.nullableMutableListOfStringAdapter.fromJson(reader);
                    busNoLeavedListSet = true;
                    break;
                case 2:
                    busNoList = this.nullableMutableListOfStringAdapter.fromJson(reader);
                    busNoListSet = true;
                    break;
                case 3:
                    busTypeArrived = this.nullableStringAdapter.fromJson(reader);
                    busTypeArrivedSet = true;
                    break;
                case 4:
                    busTypeLeaved = this.nullableStringAdapter.fromJson(reader);
                    busTypeLeavedSet = true;
                    break;
                case 5:
                    firstBusDistance = this.nullableStringAdapter.fromJson(reader);
                    firstBusDistanceSet = true;
                    break;
                case 6:
                    isCollected = this.booleanAdapter.fromJson(reader);
                    if (isCollected == null) {
                        JsonDataException exception = Util.unexpectedNull("isCollected", "isCollected", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 7:
                    isNearest = this.booleanAdapter.fromJson(reader);
                    if (isNearest == null) {
                        JsonDataException exception = Util.unexpectedNull("isNearest", "isNearest", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 8:
                    isPassed = this.booleanAdapter.fromJson(reader);
                    if (isPassed == null) {
                        JsonDataException exception = Util.unexpectedNull("isPassed", "isPassed", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 9:
                    isRealyNearest = this.booleanAdapter.fromJson(reader);
                    if (isRealyNearest == null) {
                        JsonDataException exception = Util.unexpectedNull("isRealyNearest", "isRealyNearest", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 10:
                    isRemind = this.booleanAdapter.fromJson(reader);
                    if (isRemind == null) {
                        JsonDataException exception = Util.unexpectedNull("isRemind", "isRemind", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 11:
                    jingdu = this.doubleAdapter.fromJson(reader);
                    if (jingdu == null) {
                        JsonDataException exception = Util.unexpectedNull("jingdu", "jingdu", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 12:
                    latitude = this.stringAdapter.fromJson(reader);
                    if (latitude == null) {
                        JsonDataException exception = Util.unexpectedNull("latitude", "latitude", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 13:
                    leavedBusNum = this.intAdapter.fromJson(reader);
                    if (leavedBusNum == null) {
                        JsonDataException exception = Util.unexpectedNull("leavedBusNum", "leavedBusNum", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 14:
                    longitude = this.stringAdapter.fromJson(reader);
                    if (longitude == null) {
                        JsonDataException exception = Util.unexpectedNull("longitude", "longitude", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 15:
                    mAsLast = this.booleanAdapter.fromJson(reader);
                    if (mAsLast == null) {
                        JsonDataException exception = Util.unexpectedNull("mAsLast", "mAsLast", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 16:
                    order = this.intAdapter.fromJson(reader);
                    if (order == null) {
                        // Here the two names differ: a null under "stopNo" is reported as property
                        // "order" at key "stopNo".
                        JsonDataException exception = Util.unexpectedNull("order", "stopNo", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 17:
                    secondBusDistance = this.nullableStringAdapter.fromJson(reader);
                    secondBusDistanceSet = true;
                    break;
                case 18:
                    showArrivedBus = this.booleanAdapter.fromJson(reader);
                    if (showArrivedBus == null) {
                        JsonDataException exception = Util.unexpectedNull("showArrivedBus", "showArrivedBus", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 19:
                    showLeavedBus = this.booleanAdapter.fromJson(reader);
                    if (showLeavedBus == null) {
                        JsonDataException exception = Util.unexpectedNull("showLeavedBus", "showLeavedBus", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 20:
                    stopId = this.nullableStringAdapter.fromJson(reader);
                    stopIdSet = true;
                    break;
                case 21:
                    stopName = this.nullableStringAdapter.fromJson(reader);
                    stopNameSet = true;
                    break;
                case 22:
                    weidu = this.doubleAdapter.fromJson(reader);
                    if (weidu == null) {
                        JsonDataException exception = Util.unexpectedNull("weidu", "weidu", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
            }
        }
        // Consumes the closing brace so the reader sits after this object for whatever contains
        // it.
        reader.endObject();

        // The values this constructor sets are the defaults kept for every key absent from the
        // JSON.
        BusStop busStop = new BusStop();
        // When the key was absent, the ternary writes the getter's current value back, which
        // leaves the default in place; e.g. JSON without "arrivedBusNum" keeps whatever new
        // BusStop() already holds.
        busStop.setArrivedBusNum(arrivedBusNum == null ? busStop.getArrivedBusNum() : arrivedBusNum.intValue());
        // Only flagged properties are assigned, so a list missing from the JSON keeps its
        // constructor value rather than becoming null.
        if (busNoLeavedListSet) {
            busStop.setBusNoLeavedList(busNoLeavedList);
        }
        if (busNoListSet) {
            busStop.setBusNoList(busNoList);
        }
        if (busTypeArrivedSet) {
            busStop.setBusTypeArrived(busTypeArrived);
        }
        if (busTypeLeavedSet) {
            busStop.setBusTypeLeaved(busTypeLeaved);
        }
        if (firstBusDistanceSet) {
            busStop.setFirstBusDistance(firstBusDistance);
        }
        busStop.setCollected(isCollected == null ? busStop.isCollected() : isCollected.booleanValue());
        busStop.setNearest(isNearest == null ? busStop.isNearest() : isNearest.booleanValue());
        busStop.setPassed(isPassed == null ? busStop.isPassed() : isPassed.booleanValue());
        busStop.setRealyNearest(isRealyNearest == null ? busStop.isRealyNearest() : isRealyNearest.booleanValue());
        busStop.setRemind(isRemind == null ? busStop.isRemind() : isRemind.booleanValue());
        busStop.setJingdu(jingdu == null ? busStop.getJingdu() : jingdu.doubleValue());
        // Whenever the key was present, latitude is non-null here, because fromJson threw on a
        // null value above.
        busStop.setLatitude(latitude == null ? busStop.getLatitude() : latitude);
        busStop.setLeavedBusNum(leavedBusNum == null ? busStop.getLeavedBusNum() : leavedBusNum.intValue());
        busStop.setLongitude(longitude == null ? busStop.getLongitude() : longitude);
        busStop.setMAsLast(mAsLast == null ? busStop.getMAsLast() : mAsLast.booleanValue());
        // The value read from the "stopNo" key lands in order.
        busStop.setOrder(order == null ? busStop.getOrder() : order.intValue());
        if (secondBusDistanceSet) {
            busStop.setSecondBusDistance(secondBusDistance);
        }
        busStop.setShowArrivedBus(showArrivedBus == null ? busStop.getShowArrivedBus() : showArrivedBus.booleanValue());
        busStop.setShowLeavedBus(showLeavedBus == null ? busStop.getShowLeavedBus() : showLeavedBus.booleanValue());
        if (stopIdSet) {
            busStop.setStopId(stopId);
        }
        if (stopNameSet) {
            busStop.setStopName(stopName);
        }
        busStop.setWeidu(weidu == null ? busStop.getWeidu() : weidu.doubleValue());
        return busStop;
    }

    @Override
    public void toJson(JsonWriter writer, BusStop busStop) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null BusStop cannot be written as JSON null here; callers must wrap the adapter with
        // nullSafe() for that.
        if (busStop == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as the options table, each as a name followed by its
        // delegate-written value.
        writer.beginObject();
        writer.name("arrivedBusNum");
        // Primitive getter results are boxed before being handed to the delegate adapter.
        this.intAdapter.toJson(writer, Integer.valueOf(busStop.getArrivedBusNum()));
        writer.name("busNoLeavedList");
        // The nullable list getters are passed as they are, so a null list goes to the delegate
        // unchanged.
        this.nullableMutableListOfStringAdapter.toJson(writer, busStop.getBusNoLeavedList());
        writer.name("busNoList");
        this.nullableMutableListOfStringAdapter.toJson(writer, busStop.getBusNoList());
        writer.name("busTypeArrived");
        this.nullableStringAdapter.toJson(writer, busStop.getBusTypeArrived());
        writer.name("busTypeLeaved");
        this.nullableStringAdapter.toJson(writer, busStop.getBusTypeLeaved());
        writer.name("firstBusDistance");
        this.nullableStringAdapter.toJson(writer, busStop.getFirstBusDistance());
        writer.name("isCollected");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.isCollected()));
        writer.name("isNearest");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.isNearest()));
        writer.name("isPassed");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.isPassed()));
        writer.name("isRealyNearest");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.isRealyNearest()));
        writer.name("isRemind");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.isRemind()));
        writer.name("jingdu");
        this.doubleAdapter.toJson(writer, Double.valueOf(busStop.getJingdu()));
        writer.name("latitude");
        this.stringAdapter.toJson(writer, busStop.getLatitude());
        writer.name("leavedBusNum");
        this.intAdapter.toJson(writer, Integer.valueOf(busStop.getLeavedBusNum()));
        writer.name("longitude");
        this.stringAdapter.toJson(writer, busStop.getLongitude());
        writer.name("mAsLast");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.getMAsLast()));
        writer.name("stopNo");
        // The order property is written under "stopNo", matching the key fromJson reads it from.
        this.intAdapter.toJson(writer, Integer.valueOf(busStop.getOrder()));
        writer.name("secondBusDistance");
        this.nullableStringAdapter.toJson(writer, busStop.getSecondBusDistance());
        writer.name("showArrivedBus");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.getShowArrivedBus()));
        writer.name("showLeavedBus");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.getShowLeavedBus()));
        writer.name("stopId");
        this.nullableStringAdapter.toJson(writer, busStop.getStopId());
        writer.name("stopName");
        this.nullableStringAdapter.toJson(writer, busStop.getStopName());
        writer.name("weidu");
        this.doubleAdapter.toJson(writer, Double.valueOf(busStop.getWeidu()));
        // Closes the object opened above; it must be closed before the writer can continue with
        // the surrounding document.
        writer.endObject();
    }
}
