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
    private final JsonReader.Options options;

    /**
     * Each adapter is obtained once here and shared by every property of its type. Properties read
     * through a field named nullable... accept JSON null. Those read through the other adapters
     * are null-checked in fromJson.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<List<String>> nullableMutableListOfStringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<Double> doubleAdapter;
    /**
     * This asks for the same String type as nullableStringAdapter. latitude and longitude are read
     * through it and rejected when null, while the other String properties are not.
     */
    private final JsonAdapter<String> stringAdapter;

    public BusStopJsonAdapter(Moshi moshi) {
        Intrinsics.f(moshi, "moshi");

        // The position of each name here is its case number in fromJson, from 0 for arrivedBusNum
        // to 22 for weidu. Adding, removing or reordering a name means renumbering the switch to
        // match.
        JsonReader.Options options = JsonReader.Options.of("arrivedBusNum", "busNoLeavedList", "busNoList", "busTypeArrived", "busTypeLeaved", "firstBusDistance", "isCollected", "isNearest", "isPassed", "isRealyNearest", "isRemind", "jingdu", "latitude", "leavedBusNum", "longitude", "mAsLast", "stopNo", "secondBusDistance", "showArrivedBus", "showLeavedBus", "stopId", "stopName", "weidu");
        Intrinsics.e(options, "of(...)");
        this.options = options;

        // Integer.TYPE asks for primitive int. This one adapter reads arrivedBusNum, leavedBusNum
        // and stopNo.
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.e(), "arrivedBusNum");
        Intrinsics.e(intAdapter, "adapter(...)");
        this.intAdapter = intAdapter;

        // The element type travels in a ParameterizedType because List.class alone would lose
        // String. busNoLeavedList and busNoList both use the resulting adapter.
        ParameterizedType listType = Types.newParameterizedType(List.class, String.class);
        JsonAdapter<List<String>> listAdapter = moshi.adapter(listType, SetsKt.e(), "busNoLeavedList");
        Intrinsics.e(listAdapter, "adapter(...)");
        this.nullableMutableListOfStringAdapter = listAdapter;

        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, SetsKt.e(), "busTypeArrived");
        Intrinsics.e(nullableStringAdapter, "adapter(...)");
        this.nullableStringAdapter = nullableStringAdapter;

        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.e(), "isCollected");
        Intrinsics.e(booleanAdapter, "adapter(...)");
        this.booleanAdapter = booleanAdapter;

        // jingdu and weidu are read as primitive double, unlike latitude and longitude, which are
        // Strings.
        JsonAdapter<Double> doubleAdapter = moshi.adapter(Double.TYPE, SetsKt.e(), "jingdu");
        Intrinsics.e(doubleAdapter, "adapter(...)");
        this.doubleAdapter = doubleAdapter;

        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.e(), "latitude");
        Intrinsics.e(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public String toString() {
        // 29 is the exact final length: 21 for "GeneratedJsonAdapter(", 7 for "BusStop" and 1 for
        // ")".
        StringBuilder builder = new StringBuilder(29);
        builder.append("GeneratedJsonAdapter(").append("BusStop").append(')');
        String result = builder.toString();
        Intrinsics.e(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    /**
     * Reads one JSON object into a new BusStop. Keys may arrive in any order and any of them may
     * be absent. A repeated key overwrites the earlier value. A null for an int, boolean, double
     * or required String property throws, while nullable properties simply take the null.
     */
    @Override
    public BusStop fromJson(JsonReader reader) throws IOException {
        Intrinsics.f(reader, "reader");
        reader.c();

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
        // This holds the JSON key stopNo, which is stored in the BusStop property order.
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
        while (reader.j()) {
            switch (reader.K(this.options)) {
                case -1:
                    reader.O();
                    reader.P();
                    break;
                case 0:
                    arrivedBusNum = this.intAdapter.fromJson(reader);
                    // A null result fails the whole parse rather than leaving BusStop's default in
                    // place. Every required property below repeats this check.
                    if (arrivedBusNum == null) {
                        JsonDataException exception = Util.v("arrivedBusNum", "arrivedBusNum", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 1:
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
                        JsonDataException exception = Util.v("isCollected", "isCollected", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 7:
                    isNearest = this.booleanAdapter.fromJson(reader);
                    if (isNearest == null) {
                        JsonDataException exception = Util.v("isNearest", "isNearest", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 8:
                    isPassed = this.booleanAdapter.fromJson(reader);
                    if (isPassed == null) {
                        JsonDataException exception = Util.v("isPassed", "isPassed", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 9:
                    isRealyNearest = this.booleanAdapter.fromJson(reader);
                    if (isRealyNearest == null) {
                        JsonDataException exception = Util.v("isRealyNearest", "isRealyNearest", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 10:
                    isRemind = this.booleanAdapter.fromJson(reader);
                    if (isRemind == null) {
                        JsonDataException exception = Util.v("isRemind", "isRemind", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 11:
                    jingdu = this.doubleAdapter.fromJson(reader);
                    if (jingdu == null) {
                        JsonDataException exception = Util.v("jingdu", "jingdu", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 12:
                    latitude = this.stringAdapter.fromJson(reader);
                    if (latitude == null) {
                        JsonDataException exception = Util.v("latitude", "latitude", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 13:
                    leavedBusNum = this.intAdapter.fromJson(reader);
                    if (leavedBusNum == null) {
                        JsonDataException exception = Util.v("leavedBusNum", "leavedBusNum", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 14:
                    longitude = this.stringAdapter.fromJson(reader);
                    if (longitude == null) {
                        JsonDataException exception = Util.v("longitude", "longitude", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 15:
                    mAsLast = this.booleanAdapter.fromJson(reader);
                    if (mAsLast == null) {
                        JsonDataException exception = Util.v("mAsLast", "mAsLast", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 16:
                    order = this.intAdapter.fromJson(reader);
                    if (order == null) {
                        // The property name (order) and the JSON key (stopNo) differ here, unlike
                        // every other case.
                        JsonDataException exception = Util.v("order", "stopNo", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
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
                        JsonDataException exception = Util.v("showArrivedBus", "showArrivedBus", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 19:
                    showLeavedBus = this.booleanAdapter.fromJson(reader);
                    if (showLeavedBus == null) {
                        JsonDataException exception = Util.v("showLeavedBus", "showLeavedBus", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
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
                        JsonDataException exception = Util.v("weidu", "weidu", reader);
                        Intrinsics.e(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
            }
        }
        reader.f();

        // The no-argument constructor supplies the value for any property whose key never
        // appeared.
        BusStop busStop = new BusStop();
        // A local can still be null here only if its key was absent, since a null read has already
        // thrown. Reading the getter back then keeps the constructor's default. Every ternary
        // below follows the same pattern.
        busStop.setArrivedBusNum(arrivedBusNum == null ? busStop.getArrivedBusNum() : arrivedBusNum.intValue());
        // A present JSON null sets the flag and replaces the default with null. Only an absent key
        // leaves the default untouched.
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
        busStop.setLatitude(latitude == null ? busStop.getLatitude() : latitude);
        busStop.setLeavedBusNum(leavedBusNum == null ? busStop.getLeavedBusNum() : leavedBusNum.intValue());
        busStop.setLongitude(longitude == null ? busStop.getLongitude() : longitude);
        busStop.setMAsLast(mAsLast == null ? busStop.getMAsLast() : mAsLast.booleanValue());
        // stopNo from the JSON lands in order.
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

    /**
     * A null BusStop is rejected instead of being written as JSON null. Callers that need nulls
     * must wrap this adapter with nullSafe().
     */
    @Override
    public void toJson(JsonWriter writer, BusStop busStop) throws IOException {
        Intrinsics.f(writer, "writer");
        if (busStop == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All 23 keys are written, in the same order as options.
        writer.c();
        writer.r("arrivedBusNum");
        this.intAdapter.toJson(writer, Integer.valueOf(busStop.getArrivedBusNum()));
        writer.r("busNoLeavedList");
        this.nullableMutableListOfStringAdapter.toJson(writer, busStop.getBusNoLeavedList());
        writer.r("busNoList");
        this.nullableMutableListOfStringAdapter.toJson(writer, busStop.getBusNoList());
        writer.r("busTypeArrived");
        this.nullableStringAdapter.toJson(writer, busStop.getBusTypeArrived());
        writer.r("busTypeLeaved");
        this.nullableStringAdapter.toJson(writer, busStop.getBusTypeLeaved());
        writer.r("firstBusDistance");
        this.nullableStringAdapter.toJson(writer, busStop.getFirstBusDistance());
        writer.r("isCollected");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.isCollected()));
        writer.r("isNearest");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.isNearest()));
        writer.r("isPassed");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.isPassed()));
        writer.r("isRealyNearest");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.isRealyNearest()));
        writer.r("isRemind");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.isRemind()));
        writer.r("jingdu");
        this.doubleAdapter.toJson(writer, Double.valueOf(busStop.getJingdu()));
        writer.r("latitude");
        this.stringAdapter.toJson(writer, busStop.getLatitude());
        writer.r("leavedBusNum");
        this.intAdapter.toJson(writer, Integer.valueOf(busStop.getLeavedBusNum()));
        writer.r("longitude");
        this.stringAdapter.toJson(writer, busStop.getLongitude());
        writer.r("mAsLast");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.getMAsLast()));
        // This is written under stopNo, the same key that fromJson maps to order.
        writer.r("stopNo");
        this.intAdapter.toJson(writer, Integer.valueOf(busStop.getOrder()));
        writer.r("secondBusDistance");
        this.nullableStringAdapter.toJson(writer, busStop.getSecondBusDistance());
        writer.r("showArrivedBus");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.getShowArrivedBus()));
        writer.r("showLeavedBus");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(busStop.getShowLeavedBus()));
        writer.r("stopId");
        this.nullableStringAdapter.toJson(writer, busStop.getStopId());
        writer.r("stopName");
        this.nullableStringAdapter.toJson(writer, busStop.getStopName());
        writer.r("weidu");
        this.doubleAdapter.toJson(writer, Double.valueOf(busStop.getWeidu()));
        writer.i();
    }
}
