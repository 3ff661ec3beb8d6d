/*
 * Converts ForecastBus to and from a JSON object with ten keys named like its properties, nine
 * read as strings and state as a nullable integer. fromJson records which keys appeared in a bit
 * mask, then builds the object through the ten-argument constructor when all keys were seen, or
 * otherwise through a reflectively found constructor that also receives the mask. That reflective
 * constructor is looked up once and cached in constructorRef, shared by all calls on this adapter.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ForecastBusJsonAdapter extends JsonAdapter<ForecastBus> {
    /**
     * volatile so a constructor stored by one thread is visible to others; two threads may both
     * look it up first, and either stored result works.
     */
    private volatile Constructor<ForecastBus> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;

    public ForecastBusJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("busId", "busType", "busOrder", "arrived", "longitude", "latitude", "preTime", "rate", "distance", "state");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "busId");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;
        // The boxed Integer type lets state be read and written as JSON null.
        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.class, SetsKt.emptySet(), "state");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableIntAdapter = adapter2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(33);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ForecastBus");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public ForecastBus fromJson(JsonReader reader) throws IOException {
        // The try also covers the reflective path, so NoSuchMethodException or
        // InvocationTargetException leaves through the catch below.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            String busType = null;
            reader.beginObject();
            // All bits start set and each key found clears its own bit, bit 0 for busId up to bit
            // 9 for state; a key given as JSON null still clears its bit, so null is passed rather
            // than a default.
            int mask = -1;
            String busId = null;

            String busOrder = null;
            String arrived = null;
            String longitude = null;
            String latitude = null;
            String preTime = null;
            String rate = null;
            String distance = null;
            Integer state = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped together with their values.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        busId = this.nullableStringAdapter.fromJson(reader);
                        // -2 is ~1, clearing bit 0; each later case uses ~(1 << index), so -513 is
                        // ~512 for bit 9.
                        mask &= -2;
                        break;
                    case 1:
                        busType = this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        busOrder = this.nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        arrived = this.nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        longitude = this.nullableStringAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        latitude = this.nullableStringAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        preTime = this.nullableStringAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7:
                        rate = this.nullableStringAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    case 8:
                        distance = this.nullableStringAdapter.fromJson(reader);
                        mask &= -257;
                        break;
                    case 9:
                        state = this.nullableIntAdapter.fromJson(reader);
                        mask &= -513;
                        break;
                }

            }
            reader.endObject();
            // -1024 is -1 with its low ten bits cleared, meaning every key was present, so the
            // plain constructor suffices and no reflection happens.
            if (mask == -1024) {
                return new ForecastBus(busId, busType, busOrder, arrived, longitude, latitude, preTime, rate, distance, state);
            }
            Constructor<ForecastBus> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is the ten properties, then an int for the mask and a final
                // marker type; it must stay in step with the property list or the lookup fails.
                Constructor<ForecastBus> declaredConstructor = ForecastBus.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
                constructor = declaredConstructor;
            }
            // Example: JSON with only busId and state gives mask -1 & -2 & -513 = -514, leaving
            // bits 1 to 8 set for the eight absent keys; the trailing null fills the marker
            // parameter.
            ForecastBus newInstance = constructor.newInstance(busId, busType, busOrder, arrived, longitude, latitude, preTime, rate, distance, state, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            // Checked exceptions, including those from reflection, are rethrown as they are,
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, ForecastBus forecastBus) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(forecastBus, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All ten keys are written in the same order as the options table.
        writer.beginObject();
        writer.name("busId");
        this.nullableStringAdapter.toJson(writer, forecastBus.getBusId());
        writer.name("busType");
        this.nullableStringAdapter.toJson(writer, forecastBus.getBusType());
        writer.name("busOrder");
        this.nullableStringAdapter.toJson(writer, forecastBus.getBusOrder());
        writer.name("arrived");
        this.nullableStringAdapter.toJson(writer, forecastBus.getArrived());
        writer.name("longitude");
        this.nullableStringAdapter.toJson(writer, forecastBus.getLongitude());
        writer.name("latitude");
        this.nullableStringAdapter.toJson(writer, forecastBus.getLatitude());
        writer.name("preTime");
        this.nullableStringAdapter.toJson(writer, forecastBus.getPreTime());
        writer.name("rate");
        this.nullableStringAdapter.toJson(writer, forecastBus.getRate());
        writer.name("distance");
        this.nullableStringAdapter.toJson(writer, forecastBus.getDistance());
        writer.name("state");
        this.nullableIntAdapter.toJson(writer, forecastBus.getState());
        writer.endObject();
    }

    // Rethrows any throwable unchanged, including checked reflection exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so callers need not declare checked exceptions,
        // and the declared RuntimeException return lets them write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
