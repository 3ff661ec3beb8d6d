/*
 * Converts LineDetailResponse objects to and from JSON with Moshi, mapping the keys
 * "lineDetailBaseDto", "stopDetailList" and "lineBusDtoList" onto the line, stations and busInfo
 * properties. The constructor asks Moshi for one delegate adapter per property type. fromJson
 * walks the object, hands each recognised value to its delegate and records which keys it saw in a
 * bitmask. When all keys were seen it calls the public constructor; otherwise it looks up a
 * constructor that takes the mask once, caches it and reuses it. toJson writes all three keys in a
 * fixed order and rejects a null value.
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

public final class LineDetailResponseJsonAdapter extends JsonAdapter<LineDetailResponse> {
    /**
     * Filled lazily by the first fromJson call that meets a missing key. It is volatile so a
     * constructor found by one thread is visible to others; if two threads race, the lookup simply
     * runs twice and both store an equal constructor.
     */
    private volatile Constructor<LineDetailResponse> constructorRef;
    /**
     * The key order here fixes the indices selectName returns (0 line, 1 stations, 2 busInfo), and
     * fromJson's branches and mask bits depend on that order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<BusLine> nullableBusLineAdapter;
    private final JsonAdapter<List<BusLive>> nullableListOfBusLiveAdapter;
    private final JsonAdapter<List<BusStop>> nullableListOfBusStopAdapter;

    public LineDetailResponseJsonAdapter(Moshi moshi) {
        JsonReader.Options names = JsonReader.Options.of("lineDetailBaseDto", "stopDetailList", "lineBusDtoList");
        this.options = names;
        JsonAdapter<BusLine> busLineAdapter = moshi.adapter(BusLine.class, SetsKt.emptySet(), "line");
        this.nullableBusLineAdapter = busLineAdapter;
        // Types.newParameterizedType builds the List<BusStop> type, so Moshi supplies a list
        // adapter whose elements go through the BusStop adapter.
        JsonAdapter<List<BusStop>> busStopListAdapter = moshi.adapter(Types.newParameterizedType(List.class, BusStop.class), SetsKt.emptySet(), "stations");
        this.nullableListOfBusStopAdapter = busStopListAdapter;
        JsonAdapter<List<BusLive>> busLiveListAdapter = moshi.adapter(Types.newParameterizedType(List.class, BusLive.class), SetsKt.emptySet(), "busInfo");
        this.nullableListOfBusLiveAdapter = busLiveListAdapter;
    }

    @Override
    public String toString() {
        // A capacity of 40 is the exact length of "GeneratedJsonAdapter(LineDetailResponse)": 21 +
        // 18 + 1 characters.
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("LineDetailResponse");
        sb.append(')');
        String result = sb.toString();
        return result;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public LineDetailResponse fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.beginObject();
            // Each bit of mask that is still set marks a property absent from the JSON
            int mask = -1;
            // If a delegate returns null for a JSON null, the key still counts as present and
            // clears its bit, so null reaches the constructor instead of the default.
            BusLine busLine = null;
            List<BusStop> stationList = null;
            List<BusLive> busList = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                // selectName returns -1 for a key not in options; skipName and skipValue then
                // discard the whole pair, so unknown keys are ignored.
                if (index != -1) {
                    if (index == 0) {
                        busLine = this.nullableBusLineAdapter.fromJson(jsonReader);
                        // -2 is ~1 and clears bit 0. If a key appears twice, the later value
                        // overwrites the earlier one, and clearing the bit again changes nothing.
                        mask &= -2;
                    } else if (index == 1) {
                        stationList = this.nullableListOfBusStopAdapter.fromJson(jsonReader);
                        mask &= -3;
                    } else if (index == 2) {
                        busList = this.nullableListOfBusLiveAdapter.fromJson(jsonReader);
                        mask &= -5;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -8 means the low three bits are all cleared, so every key appeared. If
            // "stopDetailList" is missing, mask ends as -6 and bit 1 stays set.
            if (mask == -8) {
                return new LineDetailResponse(busLine, stationList, busList);
            }
            // Some properties were absent: let the synthetic constructor apply their defaults
            Constructor<LineDetailResponse> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is three properties, an int mask and the marker type; the
                // marker argument is always passed as null.
                constructor = LineDetailResponse.class.getDeclaredConstructor(BusLine.class, List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // The mask is passed through unchanged. For example, if only "stopDetailList" is
            // present, mask is -1 & -3 = -3, and bits 0 and 2 stay set, so line and busInfo take
            // their defaults.
            LineDetailResponse result = constructor.newInstance(busLine, stationList, busList, Integer.valueOf(mask), null);
            return result;
        } catch (Throwable thrown) {
            // Every throwable, including reflection failures, is rethrown as is without wrapping.
            // An exception inside the reflective constructor therefore arrives as an
            // InvocationTargetException.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, LineDetailResponse lineDetailResponse) throws IOException {
        if (lineDetailResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("lineDetailBaseDto");
            this.nullableBusLineAdapter.toJson(jsonWriter, lineDetailResponse.getLine());
            jsonWriter.name("stopDetailList");
            this.nullableListOfBusStopAdapter.toJson(jsonWriter, lineDetailResponse.getStations());
            jsonWriter.name("lineBusDtoList");
            this.nullableListOfBusLiveAdapter.toJson(jsonWriter, lineDetailResponse.getBusInfo());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this rethrows the same object. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)"; the
        // method never returns.
        throw (T) thrown;
    }
}
