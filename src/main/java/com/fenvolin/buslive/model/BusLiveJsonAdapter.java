/*
 * Reads and writes BusLive as a JSON object with eight keys: three nullable strings, two required
 * ints, two required doubles and a nullable Integer preTime. The constructor fetches one Moshi
 * adapter per value kind plus the name table. fromJson fills locals, rejects null for the
 * primitive-backed keys and clears one mask0 bit per key seen. It then either calls the public
 * constructor when all eight were present, or a reflected constructor cached in constructorRef
 * that also takes mask0. toJson writes all eight keys in table order.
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

public final class BusLiveJsonAdapter extends JsonAdapter<BusLive> {
    /**
     * selectName index n maps to bit n of mask0, from busNo at 0 to preTime at 7.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * intAdapter reads primitive ints for arrived and busOrder, while nullableIntAdapter reads the
     * boxed preTime, which may be null.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    /**
     * The reflected constructor, looked up on the first incomplete object and reused afterwards.
     */
    private volatile Constructor<BusLive> constructorRef;

    public BusLiveJsonAdapter(final Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonReader.Options options = JsonReader.Options.of("busNo", "arrived", "busOrder", "busId", "longitude", "latitude", "busType", "preTime");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        final JsonAdapter<String> stringAdapter;
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "busNo");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.nullableStringAdapter = stringAdapter;
        final JsonAdapter<Integer> intAdapter2 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "arrived");
        Intrinsics.checkNotNullExpressionValue(intAdapter2, "adapter(...)");
        this.intAdapter = intAdapter2;
        final JsonAdapter<Double> doubleAdapter2 = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "longitude");
        Intrinsics.checkNotNullExpressionValue(doubleAdapter2, "adapter(...)");
        this.doubleAdapter = doubleAdapter2;
        final JsonAdapter<Integer> nullableIntAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "preTime");
        Intrinsics.checkNotNullExpressionValue(nullableIntAdapter, "adapter(...)");
        this.nullableIntAdapter = nullableIntAdapter;
    }

    public String toString() {
        final StringBuilder stringBuilder;
        (stringBuilder = new StringBuilder(29)).append("GeneratedJsonAdapter").append('(').append("BusLive").append(')');
        final String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    public BusLive fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // value holds the arrived key. Like the other primitive locals it starts at zero, so an
        // absent key still gives a non-null argument to a primitive parameter.
        Integer value = 0;
        double longitude = 0.0;
        reader.beginObject();
        String busNo = null;
        String busId = null;
        Integer preTime = null;
        double latitude = 0.0;
        int busOrder = 0;
        String busType = null;
        // Each cleared bit marks a property that was present in the JSON.
        int mask0 = -1;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                case 0: {
                    busNo = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -2;
                    continue;
                }
                case 1: {
                    // A null from the int adapter is rejected with an error naming arrived; the
                    // same holds for busOrder, longitude and latitude below.
                    final Integer fromJson = this.intAdapter.fromJson(reader);
                    if (fromJson == null) {
                        throw Util.unexpectedNull("arrived", "arrived", reader);
                    }
                    value = fromJson;
                    mask0 &= -3;
                    continue;
                }
                case 2: {
                    final Integer fromJson = this.intAdapter.fromJson(reader);
                    if (fromJson == null) {
                        throw Util.unexpectedNull("busOrder", "busOrder", reader);
                    }
                    busOrder = fromJson;
                    mask0 &= -5;
                    continue;
                }
                case 3: {
                    busId = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -9;
                    continue;
                }
                case 4: {
                    final Double fromJson2 = this.doubleAdapter.fromJson(reader);
                    if (fromJson2 == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader);
                    }
                    longitude = fromJson2;
                    mask0 &= -17;
                    continue;
                }
                case 5: {
                    final Double fromJson2 = this.doubleAdapter.fromJson(reader);
                    if (fromJson2 == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader);
                    }
                    latitude = fromJson2;
                    mask0 &= -33;
                    continue;
                }
                case 6: {
                    busType = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -65;
                    continue;
                }
                case 7: {
                    // preTime accepts a JSON null and stores it as is; no error is thrown.
                    preTime = this.nullableIntAdapter.fromJson(reader);
                    mask0 &= -129;
                    continue;
                }
                // selectName returns only -1 to 7 here, so this branch only continues the loop.
                default:
                    continue;
            }
        }
        reader.endObject();
        // -256 is -1 with bits 0 to 7 cleared, meaning all eight keys were read. Repeating a key
        // clears the same bit again.
        if (mask0 == -256) {
            return new BusLive(busNo, value, busOrder, busId, longitude, latitude, busType, preTime);
        }
        // Some properties were missing: use the synthetic defaults constructor.
        try {
            Constructor<BusLive> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter types must match BusLive's declared constructor exactly: primitive
                // int for arrived and busOrder, primitive double for the coordinates, boxed
                // Integer for preTime, then the int mask and the marker type.
                constructor = BusLive.class.getDeclaredConstructor(String.class, Integer.TYPE, Integer.TYPE, String.class, Double.TYPE, Double.TYPE, String.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Example: if only preTime is absent, bit 7 stays set and mask0 is -256 + 128 = -128,
            // with preTime passed as null.
            final Object instance = constructor.newInstance(busNo, value, busOrder, busId, longitude, latitude, busType, preTime, mask0, null);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return (BusLive) instance;
        } catch (Throwable thrown) {
            // Reflection failures and InvocationTargetException from the constructor are rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public void toJson(final JsonWriter writer, final BusLive value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            // A null object is refused; output that may be null needs this adapter wrapped with
            // nullSafe().
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("busNo");
        this.nullableStringAdapter.toJson(writer, value.getBusNo());
        writer.name("arrived");
        this.intAdapter.toJson(writer, value.getArrived());
        writer.name("busOrder");
        this.intAdapter.toJson(writer, value.getBusOrder());
        writer.name("busId");
        this.nullableStringAdapter.toJson(writer, value.getBusId());
        writer.name("longitude");
        this.doubleAdapter.toJson(writer, value.getLongitude());
        writer.name("latitude");
        this.doubleAdapter.toJson(writer, value.getLatitude());
        writer.name("busType");
        this.nullableStringAdapter.toJson(writer, value.getBusType());
        writer.name("preTime");
        // A null preTime is passed to the nullable adapter instead of being rejected.
        this.nullableIntAdapter.toJson(writer, value.getPreTime());
        writer.endObject();
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable escape without being declared.
        throw (T) thrown;
    }
}
