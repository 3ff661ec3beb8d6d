/*
 * Converts BusTime objects to and from JSON objects through Moshi, where every property is
 * nullable: seven strings and the Integer preTime. fromJson reads the known keys into locals and
 * clears one mask bit for each key it sees. If all eight keys appeared, it calls the
 * eight-argument constructor. Otherwise it calls, through reflection, a constructor that also
 * takes the mask and a marker argument, so that constructor can tell which values were supplied.
 * That reflective constructor is looked up once and cached in a volatile field, and toJson writes
 * all eight keys in a fixed order.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * GeneratedJsonAdapter for {@link BusTime}.
 */
public final class BusTimeJsonAdapter extends JsonAdapter<BusTime> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    /**
     * Null until the first read that lacks some key; volatile so a constructor cached by one
     * thread is visible to others.
     */
    private volatile Constructor<BusTime> constructorRef;

    public BusTimeJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options options = JsonReader.Options.of("arrived", "busId", "busOrder", "busType", "latitude", "longitude", "preTime", "rate");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;

        Class<String> stringType = String.class;
        JsonAdapter<String> stringAdapter = moshi.adapter(stringType, SetsKt.emptySet(), "arrived");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.nullableStringAdapter = stringAdapter;

        // Integer.class rather than Integer.TYPE gives a boxed adapter, so preTime can hold null.
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "preTime");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "adapter(...)");
        this.nullableIntAdapter = intAdapter;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(29);
        builder.append("GeneratedJsonAdapter(").append("BusTime").append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override
    public BusTime fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Each property read clears its bit; -256 means all eight were present
        int mask = -1;
        String arrived = null;
        String busId = null;
        String busOrder = null;
        String busType = null;
        String latitude = null;
        String longitude = null;
        Integer preTime = null;
        String rate = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    arrived = this.nullableStringAdapter.fromJson(reader);
                    // The bit is cleared even if the value read is JSON null, so an explicit null
                    // is treated as present, while an absent key keeps its bit set.
                    mask &= ~1;
                    break;
                case 1:
                    busId = this.nullableStringAdapter.fromJson(reader);
                    mask &= ~2;
                    break;
                case 2:
                    busOrder = this.nullableStringAdapter.fromJson(reader);
                    mask &= ~4;
                    break;
                case 3:
                    busType = this.nullableStringAdapter.fromJson(reader);
                    mask &= ~8;
                    break;
                case 4:
                    latitude = this.nullableStringAdapter.fromJson(reader);
                    mask &= ~0x10;
                    break;
                case 5:
                    longitude = this.nullableStringAdapter.fromJson(reader);
                    mask &= ~0x20;
                    break;
                case 6:
                    preTime = this.nullableIntAdapter.fromJson(reader);
                    mask &= ~0x40;
                    break;
                case 7:
                    rate = this.nullableStringAdapter.fromJson(reader);
                    mask &= ~0x80;
                    break;
            }
        }
        reader.endObject();

        // Example: JSON missing only "busId" leaves bit 2 set, giving -254, which skips this
        // branch and takes the reflective path.
        if (mask == -256) {
            return new BusTime(arrived, busId, busOrder, busType, latitude, longitude, preTime, rate);
        }
        Constructor<BusTime> constructor = this.constructorRef;
        try {
            if (constructor == null) {
                Class<BusTime> busTimeType = BusTime.class;
                Class<?> intType = Integer.TYPE;
                // The parameter list is the eight property types, then an int for the mask and the
                // marker class; if BusTime declares no such constructor, getDeclaredConstructor
                // throws and the error is rethrown below.
                constructor = busTimeType.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, Integer.class, String.class, intType, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The mask is passed boxed as the int argument, and null fills the marker slot.
            BusTime busTime = constructor.newInstance(arrived, busId, busOrder, busType, latitude, longitude, preTime, rate, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(busTime, "newInstance(...)");
            return busTime;
        } catch (ReflectiveOperationException e) {
            // sneakyThrow always throws, so this outer throw never runs; writing it lets the
            // compiler see the method ends here, while fromJson declares only IOException.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, BusTime busTime) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Same rule as in BusStopJsonAdapter: wrap the adapter in nullSafe() to write a JSON null.
        if (busTime == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as the options table, and null property values are
        // handed to the delegate adapters unchanged.
        writer.beginObject();
        writer.name("arrived");
        this.nullableStringAdapter.toJson(writer, busTime.getArrived());
        writer.name("busId");
        this.nullableStringAdapter.toJson(writer, busTime.getBusId());
        writer.name("busOrder");
        this.nullableStringAdapter.toJson(writer, busTime.getBusOrder());
        writer.name("busType");
        this.nullableStringAdapter.toJson(writer, busTime.getBusType());
        writer.name("latitude");
        this.nullableStringAdapter.toJson(writer, busTime.getLatitude());
        writer.name("longitude");
        this.nullableStringAdapter.toJson(writer, busTime.getLongitude());
        writer.name("preTime");
        this.nullableIntAdapter.toJson(writer, busTime.getPreTime());
        writer.name("rate");
        this.nullableStringAdapter.toJson(writer, busTime.getRate());
        writer.endObject();
    }

    // Rethrows checked reflection exceptions unchanged, without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
