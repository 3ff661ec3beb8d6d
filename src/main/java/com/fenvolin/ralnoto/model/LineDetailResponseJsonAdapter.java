/*
 * Maps LineDetailResponse to a JSON object with four keys, each decoded by its own delegate: one
 * BusLine object and lists of BusStop, BusLive and PlanTime items. Three JSON names differ from
 * the property names: lineDetailBaseDto fills line, stopDetailList fills stations and
 * lineBusDtoList fills busInfo, while planList keeps its name. fromJson records the keys present
 * in a four-bit mask to choose between the public constructor and the cached default-argument one.
 * toJson writes all four keys back under their JSON names.
 */
package com.fenvolin.ralnoto.model;

import com.fenvolin.buslive.model.BusLine;
import com.fenvolin.buslive.model.BusLive;
import com.fenvolin.buslive.model.BusStop;
import com.fenvolin.buslive.model.PlanTime;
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
import kotlin.jvm.internal.Intrinsics;

public final class LineDetailResponseJsonAdapter extends JsonAdapter<LineDetailResponse> {
    private final JsonReader.Options options;
    private final JsonAdapter<BusLine> nullableBusLineAdapter;
    private final JsonAdapter<List<BusStop>> nullableListOfBusStopAdapter;
    private final JsonAdapter<List<BusLive>> nullableListOfBusLiveAdapter;
    private final JsonAdapter<List<PlanTime>> nullableListOfNullablePlanTimeAdapter;
    private volatile Constructor<LineDetailResponse> constructorRef;

    public LineDetailResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // This order fixes the selectName results 0 to 3 and the mask bits cleared in fromJson,
        // and it matches the constructor's parameter order.
        JsonReader.Options options = JsonReader.Options.of("lineDetailBaseDto", "stopDetailList", "lineBusDtoList", "planList");

        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
            this.options = options;
        JsonAdapter<BusLine> adapter = moshi.adapter(BusLine.class, SetsKt.emptySet(), "line");

        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
            this.nullableBusLineAdapter = adapter;
        // The list adapters are built from parameterized List types, so each element is decoded by
        // the adapter Moshi resolves for its element class.
        JsonAdapter<List<BusStop>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, BusStop.class), SetsKt.emptySet(), "stations");

        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
            this.nullableListOfBusStopAdapter = adapter2;
        JsonAdapter<List<BusLive>> adapter3 = moshi.adapter(Types.newParameterizedType(List.class, BusLive.class), SetsKt.emptySet(), "busInfo");

        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
            this.nullableListOfBusLiveAdapter = adapter3;
        JsonAdapter<List<PlanTime>> adapter4 = moshi.adapter(Types.newParameterizedType(List.class, PlanTime.class), SetsKt.emptySet(), "planList");

        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
            this.nullableListOfNullablePlanTimeAdapter = adapter4;
    }

    @Override
    public LineDetailResponse fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bits 0 to 3 stand for line, stations, busInfo and planList; any bit left set means
            // that parameter takes its default.
            int mask = -1;
            BusLine line = null;
            List<BusStop> stations = null;
            List<BusLive> busInfo = null;
            List<PlanTime> planList = null;
            while (reader.hasNext()) {
                // Only -1 through 3 can come back because the options hold four names; -1 skips
                // the unknown name together with its value.
                switch (reader.selectName(this.options)) {
                    case 0: {
                        line = this.nullableBusLineAdapter.fromJson(reader);
                        mask &= 0xFFFFFFFE;
                        continue;
                    }
                    case 1: {
                        stations = this.nullableListOfBusStopAdapter.fromJson(reader);
                        mask &= 0xFFFFFFFD;
                        continue;
                    }
                    case 2: {
                        busInfo = this.nullableListOfBusLiveAdapter.fromJson(reader);
                        mask &= 0xFFFFFFFB;
                        continue;
                    }
                    case 3: {
                        planList = this.nullableListOfNullablePlanTimeAdapter.fromJson(reader);
                        mask &= 0xFFFFFFF7;
                        continue;
                    }
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                }
            }
            reader.endObject();
            // -16 is 0xFFFFFFF0, with all four low bits cleared. For example, if only
            // stopDetailList is present, mask is -1 & ~2 = -3, so the reflective constructor runs
            // and line, busInfo and planList take their defaults.
            if (mask == -16) {
                return new LineDetailResponse(line, stations, busInfo, planList);
            }
            Constructor<LineDetailResponse> constructorRef;
            if ((constructorRef = this.constructorRef) == null) {
                // The parameters are the four property types, the int mask and the marker type;
                // the handle is stored for later calls.
                constructorRef = LineDetailResponse.class.getDeclaredConstructor(BusLine.class, List.class, List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);

                Intrinsics.checkNotNullExpressionValue(constructorRef, "also(...)");
                this.constructorRef = constructorRef;
            }
            // Parameters whose keys were absent are passed as null here, and the bits still set in
            // mask tell the constructor to use its defaults for them instead.
            final Object instance = constructorRef.newInstance(line, stations, busInfo, planList, mask, null);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return (LineDetailResponse) instance;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LineDetailResponse value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("lineDetailBaseDto");
        this.nullableBusLineAdapter.toJson(writer, value_.getLine());
        writer.name("stopDetailList");
        this.nullableListOfBusStopAdapter.toJson(writer, value_.getStations());
        writer.name("lineBusDtoList");
        this.nullableListOfBusLiveAdapter.toJson(writer, value_.getBusInfo());
        writer.name("planList");
        this.nullableListOfNullablePlanTimeAdapter.toJson(writer, value_.getPlanList());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 is the exact length: 21 prefix characters, 18 for the class name and 1 for the
        // closing parenthesis.
        final StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("LineDetailResponse");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
