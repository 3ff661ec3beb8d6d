/*
 * Reads and writes NearByStation through Moshi, mapping the JSON keys "stopId", "stopName",
 * "longitude", "latitude" and "lineList" onto stationId, stationName, longitude, latitude and
 * stationLines. The two coordinates are primitive doubles: a JSON null for either one raises an
 * error, while the strings and the list accept null. fromJson clears one mask bit per key it
 * reads. With all five keys present it builds the object directly; otherwise it goes through a
 * cached defaults-aware constructor that receives the mask. toJson always writes all five keys, in
 * options order.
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

public final class NearByStationJsonAdapter extends JsonAdapter<NearByStation> {
    /**
     * Looked up on the first parse that lacks a key, then shared across calls; volatile makes the
     * stored reference visible to other threads.
     */
    private volatile Constructor<NearByStation> constructorRef;
    /**
     * Option indices 0 to 4 correspond to mask bits 0 to 4, in the order listed here.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<List<StationLineInfo>> nullableListOfStationLineInfoAdapter;
    /**
     * One String adapter serves both "stopId" and "stopName".
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public NearByStationJsonAdapter(Moshi moshi) {
        JsonReader.Options names = JsonReader.Options.of("stopId", "stopName", "longitude", "latitude", "lineList");
        this.options = names;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "stationId");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter<Double> primitiveDoubleAdapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "longitude");
        this.doubleAdapter = primitiveDoubleAdapter;
        JsonAdapter<List<StationLineInfo>> lineInfoListAdapter = moshi.adapter(Types.newParameterizedType(List.class, StationLineInfo.class), SetsKt.emptySet(), "stationLines");
        this.nullableListOfStationLineInfoAdapter = lineInfoListAdapter;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(");
        sb.append("NearByStation");
        sb.append(')');
        String result = sb.toString();
        return result;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public NearByStation fromJson(JsonReader jsonReader) {
        try {
            // A boxed 0.0 placeholder keeps the coordinates non-null before they are read. If a
            // coordinate key is absent, its mask bit stays set and the defaults-aware constructor
            // ignores the placeholder.
            Double longitude = Double.valueOf(0.0d);
            jsonReader.beginObject();
            // Each bit of mask that is still set marks a property absent from the JSON
            int mask = -1;
            // Latitude starts as the same Double object as longitude; Double is immutable, so
            // sharing it cannot change either value.
            Double latitude = longitude;
            String stationId = null;
            String stationName = null;
            List<StationLineInfo> stationLines = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        stationId = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -2;
                    } else if (index == 1) {
                        stationName = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -3;
                    } else if (index == 2) {
                        longitude = this.doubleAdapter.fromJson(jsonReader);
                        // A coordinate that decodes to null stops parsing with the
                        // JsonDataException from Util.unexpectedNull, naming the property and the
                        // reader's path, because the target field is a primitive double.
                        if (longitude == null) {
                            throw Util.unexpectedNull("longitude", "longitude", jsonReader);
                        }
                        mask &= -5;
                    } else if (index == 3) {
                        latitude = this.doubleAdapter.fromJson(jsonReader);
                        if (latitude == null) {
                            throw Util.unexpectedNull("latitude", "latitude", jsonReader);
                        }
                        mask &= -9;
                    } else if (index == 4) {
                        stationLines = this.nullableListOfStationLineInfoAdapter.fromJson(jsonReader);
                        // -17 clears bit 4, for "lineList".
                        mask &= -17;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -32 means bits 0 to 4 are cleared, so all five keys were present. Without
            // "lineList", mask ends as -16 with bit 4 still set.
            if (mask == -32) {
                // This branch runs only when both coordinate keys were read and checked, so
                // doubleValue() never sees null here.
                return new NearByStation(stationId, stationName, longitude.doubleValue(), latitude.doubleValue(), stationLines);
            }
            // Some properties were absent: let the synthetic constructor apply their defaults
            Constructor<NearByStation> constructor = this.constructorRef;
            if (constructor == null) {
                // Parameter types follow property order (two Strings, two primitive doubles, a
                // List), then the int mask and the marker.
                Constructor<NearByStation> declaredConstructor = NearByStation.class.getDeclaredConstructor(String.class, String.class, Double.TYPE, Double.TYPE, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            }
            // Reflection unboxes the Double arguments. For example, with only "latitude" missing,
            // mask is -1 with bits 0, 1, 2 and 4 cleared, which is -24; bit 3 stays set, so
            // latitude gets its default.
            NearByStation result = constructor.newInstance(stationId, stationName, longitude, latitude, stationLines, Integer.valueOf(mask), null);
            return result;
        } catch (Throwable thrown) {
            // Parse and reflection errors alike leave as the original throwable; see sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, NearByStation nearByStation) throws IOException {
        if (nearByStation != null) {
            jsonWriter.beginObject();
            jsonWriter.name("stopId");
            this.nullableStringAdapter.toJson(jsonWriter, nearByStation.getStationId());
            jsonWriter.name("stopName");
            this.nullableStringAdapter.toJson(jsonWriter, nearByStation.getStationName());
            jsonWriter.name("longitude");
            // Coordinates are boxed only so the Double adapter can write them, and they are always
            // written as numbers.
            this.doubleAdapter.toJson(jsonWriter, Double.valueOf(nearByStation.getLongitude()));
            jsonWriter.name("latitude");
            this.doubleAdapter.toJson(jsonWriter, Double.valueOf(nearByStation.getLatitude()));
            jsonWriter.name("lineList");
            this.nullableListOfStationLineInfoAdapter.toJson(jsonWriter, nearByStation.getStationLines());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the original throwable is thrown and nothing is
        // ever returned.
        throw (T) thrown;
    }
}
