/*
 * Moshi adapter for NearStationData that maps seven JSON keys of the same names onto its
 * properties: two station strings, an int distance, a lines string, a list of StationLineInfo, and
 * latitude and longitude. distance, latitude and longitude are primitives, so a JSON null for any
 * of them fails the parse; the other four accept null. fromJson records each key it sees by
 * clearing one bit of a mask. It calls the public constructor when all seven are present and a
 * cached reflective constructor with the mask otherwise. toJson writes every key in the same order
 * as options.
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

public final class NearStationDataJsonAdapter extends JsonAdapter<NearStationData> {
    /**
     * Set on the first parse with a missing key and reused afterwards; volatile publishes it
     * across threads.
     */
    private volatile Constructor<NearStationData> constructorRef;
    private final JsonReader.Options options;
    /**
     * One Double adapter serves both coordinates, and one String adapter serves stationId,
     * stationName and lines.
     */
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<List<StationLineInfo>> nullableListOfStationLineInfoAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public NearStationDataJsonAdapter(Moshi moshi) {
        // Indices 0 to 6 map to mask bits 0 to 6. Latitude is index 5 and longitude index 6, which
        // is the reverse of the order NearByStation uses.
        JsonReader.Options names = JsonReader.Options.of("stationId", "stationName", "distance", "lines", "stationLineInfoDataList", "latitude", "longitude");
        this.options = names;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "stationId");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter<Integer> primitiveIntAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "distance");
        this.intAdapter = primitiveIntAdapter;
        JsonAdapter<List<StationLineInfo>> lineInfoListAdapter = moshi.adapter(Types.newParameterizedType(List.class, StationLineInfo.class), SetsKt.emptySet(), "stationLineInfoDataList");
        this.nullableListOfStationLineInfoAdapter = lineInfoListAdapter;
        JsonAdapter<Double> primitiveDoubleAdapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "latitude");
        this.doubleAdapter = primitiveDoubleAdapter;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("NearStationData");
        sb.append(')');
        String result = sb.toString();
        return result;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public NearStationData fromJson(JsonReader jsonReader) {
        try {
            // These boxed zeros are placeholders so the primitive slots are never null. An absent
            // key leaves its bit set, and the reflective constructor then uses the property
            // default instead of the placeholder.
            Integer defaultDistance = Integer.valueOf(0);
            Double latitude = Double.valueOf(0.0d);
            jsonReader.beginObject();
            // Each bit of mask that is still set marks a property absent from the JSON
            int mask = -1;
            String stationId = null;
            String stationName = null;
            String lines = null;
            List<StationLineInfo> stationLineInfoDataList = null;
            Integer distance = defaultDistance;
            Double longitude = latitude;
            while (jsonReader.hasNext()) {
                // Both continue and break resume the while loop, because nothing follows the
                // switch.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        continue;
                    case 0:
                        stationId = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -2;
                        break;
                    case 1:
                        stationName = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -3;
                        break;
                    case 2:
                        distance = this.intAdapter.fromJson(jsonReader);
                        if (distance == null) {
                            // A null distance cannot be stored in the int property, so parsing
                            // stops with a JsonDataException that names the property and path.
                            throw Util.unexpectedNull("distance", "distance", jsonReader);
                        }
                        mask &= -5;
                        break;
                    case 3:
                        lines = this.nullableStringAdapter.fromJson(jsonReader);
                        // -9 clears bit 3. "lines" is read as a string, unlike the list under
                        // index 4.
                        mask &= -9;
                        break;
                    case 4:
                        stationLineInfoDataList = this.nullableListOfStationLineInfoAdapter.fromJson(jsonReader);
                        mask &= -17;
                        break;
                    case 5:
                        latitude = this.doubleAdapter.fromJson(jsonReader);
                        if (latitude == null) {
                            throw Util.unexpectedNull("latitude", "latitude", jsonReader);
                        }
                        // -33 and -65 clear bits 5 and 6, for latitude and longitude.
                        mask &= -33;
                        break;
                    case 6:
                        longitude = this.doubleAdapter.fromJson(jsonReader);
                        if (longitude == null) {
                            throw Util.unexpectedNull("longitude", "longitude", jsonReader);
                        }
                        mask &= -65;
                        break;
                }
            }
            jsonReader.endObject();
            // -128 means all seven low bits are cleared. If only "lines" is missing, mask ends as
            // -120 with bit 3 still set.
            if (mask == -128) {
                // Reaching this line means distance, latitude and longitude were all read and
                // null-checked, so unboxing cannot fail.
                return new NearStationData(stationId, stationName, distance.intValue(), lines, stationLineInfoDataList, latitude.doubleValue(), longitude.doubleValue());
            }
            // Some properties were absent: let the synthetic constructor apply their defaults
            Constructor<NearStationData> constructor = this.constructorRef;
            if (constructor == null) {
                // Parameter types mirror property order: String, String, int, String, List,
                // double, double, then the mask and the marker.
                Constructor<NearStationData> declaredConstructor = NearStationData.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, String.class, List.class, Double.TYPE, Double.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            }
            // Example: without "distance" and "longitude", bits 2 and 6 remain set, so the mask is
            // -128 + 4 + 64 = -60 and both of those properties take their defaults.
            NearStationData result = constructor.newInstance(stationId, stationName, distance, lines, stationLineInfoDataList, latitude, longitude, Integer.valueOf(mask), null);
            return result;
        } catch (Throwable thrown) {
            // The original exception is rethrown unwrapped, including JsonDataException from the
            // null checks.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, NearStationData nearStationData) throws IOException {
        if (nearStationData != null) {
            jsonWriter.beginObject();
            jsonWriter.name("stationId");
            this.nullableStringAdapter.toJson(jsonWriter, nearStationData.getStationId());
            jsonWriter.name("stationName");
            this.nullableStringAdapter.toJson(jsonWriter, nearStationData.getStationName());
            jsonWriter.name("distance");
            // The int and both doubles are boxed only so they can be handed to the shared
            // adapters; they are always written as numbers.
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(nearStationData.getDistance()));
            jsonWriter.name("lines");
            this.nullableStringAdapter.toJson(jsonWriter, nearStationData.getLines());
            jsonWriter.name("stationLineInfoDataList");
            this.nullableListOfStationLineInfoAdapter.toJson(jsonWriter, nearStationData.getStationLineInfoDataList());
            jsonWriter.name("latitude");
            this.doubleAdapter.toJson(jsonWriter, Double.valueOf(nearStationData.getLatitude()));
            jsonWriter.name("longitude");
            this.doubleAdapter.toJson(jsonWriter, Double.valueOf(nearStationData.getLongitude()));
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the caught throwable itself propagates.
        throw (T) thrown;
    }
}
