/*
 * Converts StationLineInfo values to and from JSON objects with twenty-four named properties,
 * handing each value to a Moshi adapter chosen by its type. The constructor resolves one shared
 * adapter per value type and builds a name table. fromJson matches the object's names against that
 * table and records each property it sees as a cleared bit in an int mask. It then builds the
 * object through the full constructor or, when some properties were absent, through a constructor
 * found by reflection that also takes the mask. toJson writes the same properties back in table
 * order, and the reflective constructor is cached on the adapter for later reads.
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
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.SetsKt;

public final class StationLineInfoJsonAdapter extends JsonAdapter<StationLineInfo> {
    /**
     * The position of each name in this table is the index selectName returns, the case number in
     * fromJson and the mask bit that case clears, so reordering names means renumbering all three.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<Integer> nullableIntAdapter;

    private final JsonAdapter<List<BusTime>> nullableMutableListOfBusTimeAdapter;

    private final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Filled on the first read that lacks a property; volatile so a Constructor stored by one
     * thread is seen by others, and concurrent first reads may each look it up, with the last
     * write winning.
     */
    private volatile Constructor<StationLineInfo> constructorRef;

    public StationLineInfoJsonAdapter(Moshi moshi) {
        super();
        // Names are matched exactly as written, so a JSON key with different case or spelling
        // falls to the unknown-name branch and is skipped.
        JsonReader.Options readerOptions = JsonReader.Options.of("earlyHour", "lastHour", "lineName", "positiveLineId", "positiveNextStationName", "positiveEndStationName", "positiveStopsFromCurrentStation", "negativeLineId", "negativeNextStationName", "negativeEndStationName", "negativeStopsFromCurrentStation", "negativeBusList", "positiveBusList", "isPositiveCollect", "isNegativeCollect", "isCollected", "positiveStopsFromNextStation", "negativeStopsFromNextStation", "positiveEarlyTime", "positiveLastTime", "negativeEarlyTime", "negativeLastTime", "negativePlans", "positivePlans");
        this.options = readerOptions;
        // One string adapter serves every string property; the empty set means no qualifier
        // annotations, and the trailing name identifies the property in Moshi's lookup messages.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "earlyHour");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "positiveStopsFromCurrentStation");
        this.nullableIntAdapter = intAdapter;
        // Types.newParameterizedType builds the List<BusTime> type, so Moshi resolves a list
        // adapter that uses BusTime's adapter for each element.
        JsonAdapter<List<BusTime>> busTimeListAdapter = moshi.adapter(Types.newParameterizedType(List.class, BusTime.class), SetsKt.emptySet(), "negativeBusList");
        this.nullableMutableListOfBusTimeAdapter = busTimeListAdapter;
        // Boolean.TYPE requests the primitive boolean adapter, matching the three primitive
        // boolean constructor parameters.
        JsonAdapter<Boolean> boolAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isPositiveCollect");
        this.booleanAdapter = boolAdapter;
    }

    /**
     * Returns a fixed label naming the model type, the same for every adapter instance.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("StationLineInfo");
        sb.append(')');
        String result = sb.toString();
        return result;
    }

    /**
     * Reads one JSON object into a StationLineInfo. Properties absent from the JSON keep their
     * placeholders here and get defaults from the target constructor, while properties present
     * with an explicit JSON null are passed on as null. Every failure, checked or not, leaves
     * through sneakyThrow.
     */
    @Override
    public StationLineInfo fromJson(JsonReader reader) {
        try {
            // FALSE is only a placeholder for a missing flag; the mask bit left set tells the
            // constructor to use its own default instead.
            Boolean isPositiveCollect = Boolean.FALSE;
            reader.beginObject();
            // One bit per property, cleared once that property has been read
            int mask = -1;
            // The three flags start out sharing one FALSE object; reading any of them replaces
            // only that variable.
            Boolean isNegativeCollect = isPositiveCollect;
            Boolean isCollected = isPositiveCollect;
            String earlyHour = null;
            String lastHour = null;
            String lineName = null;
            String positiveLineId = null;
            String positiveNextStationName = null;
            String positiveEndStationName = null;
            Integer positiveStopsFromCurrentStation = null;
            String negativeLineId = null;
            String negativeNextStationName = null;
            String negativeEndStationName = null;
            Integer negativeStopsFromCurrentStation = null;
            List<BusTime> negativeBusList = null;
            List<BusTime> positiveBusList = null;
            Integer positiveStopsFromNextStation = null;
            Integer negativeStopsFromNextStation = null;
            String positiveEarlyTime = null;
            String positiveLastTime = null;
            String negativeEarlyTime = null;
            String negativeLastTime = null;
            String negativePlans = null;
            String positivePlans = null;
            // The loop ends at the object's closing brace; a key that appears twice is read twice
            // and the later value wins, its bit already cleared.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // skipName then skipValue consume both the unknown key and its whole value,
                    // nested objects included, so the next hasNext sees the following property.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        earlyHour = this.nullableStringAdapter.fromJson(reader);
                        // -2 is every bit but bit 0, so this clears the bit for earlyHour; case n
                        // ANDs with the complement of 1 shifted left by n, e.g. case 6 uses -65,
                        // which is ~64.
                        mask &= -2;
                        break;
                    case 1:
                        lastHour = this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        lineName = this.nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        positiveLineId = this.nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        positiveNextStationName = this.nullableStringAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        positiveEndStationName = this.nullableStringAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        positiveStopsFromCurrentStation = this.nullableIntAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7:
                        negativeLineId = this.nullableStringAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    case 8:
                        negativeNextStationName = this.nullableStringAdapter.fromJson(reader);
                        mask &= -257;
                        break;
                    case 9:
                        negativeEndStationName = this.nullableStringAdapter.fromJson(reader);
                        mask &= -513;
                        break;
                    case 10:
                        negativeStopsFromCurrentStation = this.nullableIntAdapter.fromJson(reader);
                        mask &= -1025;
                        break;
                    case 11:
                        negativeBusList = this.nullableMutableListOfBusTimeAdapter.fromJson(reader);
                        mask &= -2049;
                        break;
                    case 12:
                        positiveBusList = this.nullableMutableListOfBusTimeAdapter.fromJson(reader);
                        mask &= -4097;
                        break;
                    case 13:
                        isPositiveCollect = this.booleanAdapter.fromJson(reader);
                        // A primitive boolean cannot hold null, so a null result ends the read
                        // with an error naming the property and the reader's path instead of being
                        // passed on.
                        if (isPositiveCollect != null) {
                            mask &= -8193;
                            break;
                        } else {
                            throw Util.unexpectedNull("isPositiveCollect", "isPositiveCollect", reader);
                        }
                    case 14:
                        isNegativeCollect = this.booleanAdapter.fromJson(reader);
                        if (isNegativeCollect != null) {
                            mask &= -16385;
                            break;
                        } else {
                            throw Util.unexpectedNull("isNegativeCollect", "isNegativeCollect", reader);
                        }
                    case 15:
                        isCollected = this.booleanAdapter.fromJson(reader);
                        if (isCollected != null) {
                            mask &= -32769;
                            break;
                        } else {
                            throw Util.unexpectedNull("isCollected", "isCollected", reader);
                        }
                    case 16:
                        positiveStopsFromNextStation = this.nullableIntAdapter.fromJson(reader);
                        mask &= -65537;
                        break;
                    case 17:
                        negativeStopsFromNextStation = this.nullableIntAdapter.fromJson(reader);
                        mask &= -131073;
                        break;
                    case 18:
                        positiveEarlyTime = this.nullableStringAdapter.fromJson(reader);
                        mask &= -262145;
                        break;
                    case 19:
                        positiveLastTime = this.nullableStringAdapter.fromJson(reader);
                        mask &= -524289;
                        break;
                    case 20:
                        negativeEarlyTime = this.nullableStringAdapter.fromJson(reader);
                        mask &= -1048577;
                        break;
                    case 21:
                        negativeLastTime = this.nullableStringAdapter.fromJson(reader);
                        mask &= -2097153;
                        break;
                    case 22:
                        negativePlans = this.nullableStringAdapter.fromJson(reader);
                        mask &= -4194305;
                        break;
                    case 23:
                        positivePlans = this.nullableStringAdapter.fromJson(reader);
                        mask &= -8388609;
                        break;
                }
            }
            // endObject checks that the closing brace follows, leaving the reader positioned after
            // this object for the caller.
            reader.endObject();
            // All properties present: use the primary constructor
            if (mask == -16777216) {
                return new StationLineInfo(earlyHour, lastHour, lineName, positiveLineId, positiveNextStationName, positiveEndStationName, positiveStopsFromCurrentStation, negativeLineId, negativeNextStationName, negativeEndStationName, negativeStopsFromCurrentStation, negativeBusList, positiveBusList, isPositiveCollect.booleanValue(), isNegativeCollect.booleanValue(), isCollected.booleanValue(), positiveStopsFromNextStation, negativeStopsFromNextStation, positiveEarlyTime, positiveLastTime, negativeEarlyTime, negativeLastTime, negativePlans, positivePlans);
            }
            // Some properties missing: use the synthetic constructor that fills in defaults from the mask
            Constructor<StationLineInfo> constructor = this.constructorRef;
            // Looked up once and stored in constructorRef, so later reads with gaps skip the
            // reflective search.
            if (constructor == null) {
                Class<StationLineInfo> cls = StationLineInfo.class;
                // The parameter list mirrors the 24 property types in table order, then an int for
                // the mask and the marker type; if StationLineInfo declares no such constructor,
                // the lookup throws NoSuchMethodException, which the catch rethrows.
                Constructor<StationLineInfo> declaredConstructor = cls.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, Integer.class, String.class, String.class, String.class, Integer.class, List.class, List.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.class, Integer.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            }
            // The mask travels boxed as an Integer and the marker argument is null. Example: JSON
            // with every property except lineName leaves bit 2 set, so mask is -16777216 | 4 =
            // -16777212 and only lineName takes its default. Exceptions thrown inside the
            // constructor arrive wrapped in InvocationTargetException and are rethrown in that
            // wrapper.
            StationLineInfo newInstance = constructor.newInstance(earlyHour, lastHour, lineName, positiveLineId, positiveNextStationName, positiveEndStationName, positiveStopsFromCurrentStation, negativeLineId, negativeNextStationName, negativeEndStationName, negativeStopsFromCurrentStation, negativeBusList, positiveBusList, isPositiveCollect, isNegativeCollect, isCollected, positiveStopsFromNextStation, negativeStopsFromNextStation, positiveEarlyTime, positiveLastTime, negativeEarlyTime, negativeLastTime, negativePlans, positivePlans, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, so an IOException from the reader or the
            // JsonDataException for a null flag reaches the caller as it is, even though fromJson
            // declares no checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes all 24 properties in the same order as the name table, so fromJson can read the
     * output back. Null string, int and list properties are handed to their adapters as null
     * rather than skipped here.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, StationLineInfo stationLineInfo) throws IOException {
        if (stationLineInfo != null) {
            jsonWriter.beginObject();
            jsonWriter.name("earlyHour");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getEarlyHour());
            jsonWriter.name("lastHour");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getLastHour());
            jsonWriter.name("lineName");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getLineName());
            jsonWriter.name("positiveLineId");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getPositiveLineId());
            jsonWriter.name("positiveNextStationName");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getPositiveNextStationName());
            jsonWriter.name("positiveEndStationName");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getPositiveEndStationName());
            jsonWriter.name("positiveStopsFromCurrentStation");
            this.nullableIntAdapter.toJson(jsonWriter, stationLineInfo.getPositiveStopsFromCurrentStation());
            jsonWriter.name("negativeLineId");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getNegativeLineId());
            jsonWriter.name("negativeNextStationName");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getNegativeNextStationName());
            jsonWriter.name("negativeEndStationName");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getNegativeEndStationName());
            jsonWriter.name("negativeStopsFromCurrentStation");
            this.nullableIntAdapter.toJson(jsonWriter, stationLineInfo.getNegativeStopsFromCurrentStation());
            jsonWriter.name("negativeBusList");
            this.nullableMutableListOfBusTimeAdapter.toJson(jsonWriter, stationLineInfo.getNegativeBusList());
            jsonWriter.name("positiveBusList");
            this.nullableMutableListOfBusTimeAdapter.toJson(jsonWriter, stationLineInfo.getPositiveBusList());
            jsonWriter.name("isPositiveCollect");
            // The primitive flags are boxed only to fit the adapter's Boolean type, so these three
            // values can never be null.
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(stationLineInfo.isPositiveCollect()));
            jsonWriter.name("isNegativeCollect");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(stationLineInfo.isNegativeCollect()));
            jsonWriter.name("isCollected");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(stationLineInfo.isCollected()));
            jsonWriter.name("positiveStopsFromNextStation");
            this.nullableIntAdapter.toJson(jsonWriter, stationLineInfo.getPositiveStopsFromNextStation());
            jsonWriter.name("negativeStopsFromNextStation");
            this.nullableIntAdapter.toJson(jsonWriter, stationLineInfo.getNegativeStopsFromNextStation());
            jsonWriter.name("positiveEarlyTime");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getPositiveEarlyTime());
            jsonWriter.name("positiveLastTime");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getPositiveLastTime());
            jsonWriter.name("negativeEarlyTime");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getNegativeEarlyTime());
            jsonWriter.name("negativeLastTime");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getNegativeLastTime());
            jsonWriter.name("negativePlans");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getNegativePlans());
            jsonWriter.name("positivePlans");
            this.nullableStringAdapter.toJson(jsonWriter, stationLineInfo.getPositivePlans());
            jsonWriter.endObject();
            return;
        }
        // A null top-level value is refused; the message points at nullSafe, which wraps an
        // adapter so that null is written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and because the cast is unchecked
        // and erased it never fails, so the original throwable is thrown. The RuntimeException
        // return type lets callers write throw sneakyThrow(t), so the compiler sees that branch
        // end.
        throw (T) thrown;
    }
}
