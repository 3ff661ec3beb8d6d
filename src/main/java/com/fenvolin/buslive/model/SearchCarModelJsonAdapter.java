/*
 * Converts SearchCarModel to and from a JSON object with the keys lineId, lineName, busNo, busId,
 * longitude and latitude. The four string keys are optional and are tracked as bits 0 to 3 of a
 * mask. Longitude and latitude are required doubles, tracked only by whether they are non-null.
 * Both doubles are checked on either construction path. Then the public constructor is used when
 * all four strings were present, and a cached reflective constructor taking the mask is used
 * otherwise. toJson writes the six keys in the same order.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

public final class SearchCarModelJsonAdapter extends JsonAdapter<SearchCarModel> {
    /**
     * Filled the first time the reflective path runs and shared by later calls; it is volatile for
     * visibility across threads.
     */
    private volatile Constructor<SearchCarModel> constructorRef;
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;

    public SearchCarModelJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("lineId", "lineName", "busNo", "busId", "longitude", "latitude");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "lineId");
        this.nullableStringAdapter = adapter;
        // This is the primitive double adapter, so it reports a JSON null as null, which fromJson
        // turns into an error.
        JsonAdapter<Double> adapter2 = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "longitude");
        this.doubleAdapter = adapter2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SearchCarModel");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    @Override
    public SearchCarModel fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.beginObject();
            int mask0 = -1;
            // Boxed so that null can mean the key never appeared, which is checked after
            // endObject.
            Double longitude = null;
            String lineId = null;
            String lineName = null;
            String busNo = null;
            String busId = null;
            Double latitude = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    // Unknown keys and their values are skipped, and a repeated key keeps the last
                    // value.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        lineId = this.nullableStringAdapter.fromJson(jsonReader);
                        mask0 &= -2;
                        break;
                    case 1:
                        lineName = this.nullableStringAdapter.fromJson(jsonReader);
                        mask0 &= -3;
                        break;
                    case 2:
                        busNo = this.nullableStringAdapter.fromJson(jsonReader);
                        mask0 &= -5;
                        break;
                    case 3:
                        busId = this.nullableStringAdapter.fromJson(jsonReader);
                        mask0 &= -9;
                        break;
                    case 4:
                        longitude = this.doubleAdapter.fromJson(jsonReader);
                        // The doubles do not touch the mask. An explicit null fails here, and an
                        // absent key is caught later by missingProperty.
                        if (longitude != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("longitude", "longitude", jsonReader);
                        }
                    case 5:
                        latitude = this.doubleAdapter.fromJson(jsonReader);
                        if (latitude != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("latitude", "latitude", jsonReader);
                        }
                }
            }
            jsonReader.endObject();
            // -16 means all four string properties were present.
            if (mask0 == -16) {
                // Both doubles are required even on this fast path. Longitude is checked first, so
                // an object missing both reports longitude.
                if (longitude == null) {
                    throw Util.missingProperty("longitude", "longitude", jsonReader);
                }
                double doubleValue = longitude.doubleValue();
                if (latitude != null) {
                    return new SearchCarModel(lineId, lineName, busNo, busId, doubleValue, latitude.doubleValue());
                }
                throw Util.missingProperty("latitude", "latitude", jsonReader);
            }
            // Missing string properties fall back to the Kotlin defaults through the synthetic constructor.
            Constructor<SearchCarModel> constructor = this.constructorRef;
            // Example: an object lacking busId ends with mask0 at -8, because bit 3 (value 8) is
            // still set, so busId is replaced by its default.
            if (constructor == null) {
                Class<SearchCarModel> searchCarModelClass = SearchCarModel.class;
                Class<String> stringClass = String.class;
                Class<Double> doubleClass = Double.TYPE;
                // The parameter types must match SearchCarModel's declared constructor: four
                // strings, two primitive doubles, the int mask and the marker type.
                constructor = searchCarModelClass.getDeclaredConstructor(new Class[]{stringClass, stringClass, stringClass, stringClass, doubleClass, doubleClass, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
            }
            Object[] arguments = new Object[8];
            arguments[0] = lineId;
            arguments[1] = lineName;
            arguments[2] = busNo;
            arguments[3] = busId;
            // The required coordinates are checked again here, because this path runs whenever any
            // string key was absent.
            if (longitude != null) {
                arguments[4] = Double.valueOf(longitude.doubleValue());
                if (latitude != null) {
                    arguments[5] = Double.valueOf(latitude.doubleValue());
                    arguments[6] = Integer.valueOf(mask0);
                    arguments[7] = null;
                    // Set mask bits make the constructor use its defaults for those string
                    // arguments, and index 7 fills the marker slot with null.
                    Object newInstance = constructor.newInstance(arguments);
                    return (SearchCarModel) newInstance;
                }
                throw Util.missingProperty("latitude", "latitude", jsonReader);
            }
            throw Util.missingProperty("longitude", "longitude", jsonReader);
        } catch (Throwable thrown) {
            // Every exception, including JsonDataException and reflection errors, is rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, SearchCarModel searchCarModel) throws IOException {
        // A null object is rejected; nullSafe() must wrap this adapter to write nulls.
        if (searchCarModel != null) {
            jsonWriter.beginObject();
            jsonWriter.name("lineId");
            this.nullableStringAdapter.toJson(jsonWriter, searchCarModel.getLineId());
            jsonWriter.name("lineName");
            this.nullableStringAdapter.toJson(jsonWriter, searchCarModel.getLineName());
            jsonWriter.name("busNo");
            this.nullableStringAdapter.toJson(jsonWriter, searchCarModel.getBusNo());
            jsonWriter.name("busId");
            this.nullableStringAdapter.toJson(jsonWriter, searchCarModel.getBusId());
            jsonWriter.name("longitude");
            // The primitive getters are boxed for the double adapter. The keys match the options,
            // so the output parses back.
            this.doubleAdapter.toJson(jsonWriter, Double.valueOf(searchCarModel.getLongitude()));
            jsonWriter.name("latitude");
            this.doubleAdapter.toJson(jsonWriter, Double.valueOf(searchCarModel.getLatitude()));
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
