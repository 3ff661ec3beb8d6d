/*
 * Reads and writes BusLine as a JSON object with twelve fixed keys, eleven nullable strings and
 * one boolean mAsLast. The constructor resolves a String adapter and a primitive boolean adapter
 * from Moshi and a name table whose indexes match the switch cases in fromJson. While reading,
 * each recognised key stores its value in a local and clears one bit of mask0. When every key was
 * seen, the public twelve-argument constructor is used. Otherwise a reflected constructor is
 * looked up once, cached in constructorRef and called with the locals plus mask0, so it can tell
 * which arguments were absent.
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

public final class BusLineJsonAdapter extends JsonAdapter<BusLine> {
    /**
     * Table order fixes the selectName index: lineId is 0 and lineNotice is 11, matching bits 0 to
     * 11 of mask0.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Holds the reflected constructor after the first incomplete object. It is volatile so a value
     * cached by one thread is seen by others; two threads may both look it up, and whichever
     * result is stored last is kept.
     */
    private volatile Constructor<BusLine> constructorRef;

    public BusLineJsonAdapter(final Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonReader.Options options = JsonReader.Options.of("lineId", "direction", "endStop", "startStop", "earlyHour", "lastHour", "price", "lineName", "startStationName", "currentTime", "mAsLast", "lineNotice");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        final JsonAdapter<String> stringAdapter;
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "lineId");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.nullableStringAdapter = stringAdapter;
        final JsonAdapter<Boolean> boolAdapter;
        // Boolean.TYPE gives the primitive adapter, used only for mAsLast.
        boolAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "mAsLast");
        Intrinsics.checkNotNullExpressionValue(boolAdapter, "adapter(...)");
        this.booleanAdapter = boolAdapter;
    }

    public String toString() {
        final StringBuilder stringBuilder;
        (stringBuilder = new StringBuilder(29)).append("GeneratedJsonAdapter").append('(').append("BusLine").append(')');
        final String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    public BusLine fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Starts as FALSE so that a missing mAsLast still passes a non-null boolean to the
        // reflected constructor, whose parameter is primitive.
        Boolean mAsLast = Boolean.FALSE;
        reader.beginObject();
        String lineId = null;
        String direction = null;
        String endStop = null;
        String startStop = null;
        String earlyHour = null;
        String lastHour = null;
        String price = null;
        String lineName = null;
        String startStationName = null;
        String currentTime = null;
        String lineNotice = null;
        // Each cleared bit marks a property that was present in the JSON.
        int mask0 = -1;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unknown key has both its name and value skipped, and leaves mask0 unchanged.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                case 0: {
                    lineId = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -2;
                    continue;
                }
                case 1: {
                    direction = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -3;
                    continue;
                }
                case 2: {
                    endStop = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -5;
                    continue;
                }
                case 3: {
                    startStop = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -9;
                    continue;
                }
                case 4: {
                    earlyHour = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -17;
                    continue;
                }
                case 5: {
                    lastHour = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -33;
                    continue;
                }
                case 6: {
                    price = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -65;
                    continue;
                }
                case 7: {
                    lineName = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -129;
                    continue;
                }
                case 8: {
                    startStationName = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -257;
                    continue;
                }
                case 9: {
                    currentTime = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -513;
                    continue;
                }
                case 10: {
                    // Unlike the string properties, mAsLast may not be null. A null result throws
                    // the exception Util.unexpectedNull builds, naming the property and the
                    // reader's path.
                    mAsLast = this.booleanAdapter.fromJson(reader);
                    if (mAsLast == null) {
                        throw Util.unexpectedNull("mAsLast", "mAsLast", reader);
                    }
                    mask0 &= -1025;
                    continue;
                }
                case 11: {
                    lineNotice = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -2049;
                    continue;
                }
                // selectName yields only -1 to 11 for this table, so this branch only keeps the
                // loop going.
                default:
                    continue;
            }
        }
        reader.endObject();
        // -4096 is -1 with the low twelve bits cleared, meaning all twelve keys were read.
        // Duplicate keys clear the same bit again and do not change this test.
        if (mask0 == -4096) {
            return new BusLine(lineId, direction, endStop, startStop, earlyHour, lastHour, price, lineName, startStationName, currentTime, mAsLast, lineNotice);
        }
        // Some properties were missing: use the synthetic defaults constructor.
        try {
            Constructor<BusLine> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is the twelve property types, then an int mask and the marker
                // type; it must match BusLine's declared constructor exactly or lookup fails.
                constructor = BusLine.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Example: if only lineId and mAsLast were absent, bits 0 and 10 stay set and mask0 is
            // -4096 + 1 + 1024 = -3071. The trailing null fills the marker parameter.
            final Object instance = constructor.newInstance(lineId, direction, endStop, startStop, earlyHour, lastHour, price, lineName, startStationName, currentTime, mAsLast, lineNotice, mask0, null);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return (BusLine) instance;
        } catch (Throwable thrown) {
            // Every failure, including lookup errors and InvocationTargetException wrapping a
            // constructor exception, is rethrown unchanged rather than wrapped again.
            throw sneakyThrow(thrown);
        }
    }

    public void toJson(final JsonWriter writer, final BusLine value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            // A null object is refused; output that may be null needs this adapter wrapped with
            // nullSafe().
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("lineId");
        this.nullableStringAdapter.toJson(writer, value.getLineId());
        writer.name("direction");
        // The direction key is written from getReverseId, so reading that JSON back fills the
        // direction argument of the constructor.
        this.nullableStringAdapter.toJson(writer, value.getReverseId());
        writer.name("endStop");
        this.nullableStringAdapter.toJson(writer, value.getEndStop());
        writer.name("startStop");
        this.nullableStringAdapter.toJson(writer, value.getStartStop());
        writer.name("earlyHour");
        this.nullableStringAdapter.toJson(writer, value.getEarlyHour());
        writer.name("lastHour");
        this.nullableStringAdapter.toJson(writer, value.getLastHour());
        writer.name("price");
        this.nullableStringAdapter.toJson(writer, value.getPrice());
        writer.name("lineName");
        this.nullableStringAdapter.toJson(writer, value.getLineName());
        writer.name("startStationName");
        this.nullableStringAdapter.toJson(writer, value.getStartStationName());
        writer.name("currentTime");
        this.nullableStringAdapter.toJson(writer, value.getCurrentTime());
        writer.name("mAsLast");
        // mAsLast is written through the primitive adapter from getMAsLast.
        this.booleanAdapter.toJson(writer, value.getMAsLast());
        writer.name("lineNotice");
        this.nullableStringAdapter.toJson(writer, value.getLineNotice());
        writer.endObject();
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape a method that does not declare it.
        // The declared RuntimeException return lets callers write throw sneakyThrow(...), although
        // it never returns.
        throw (T) thrown;
    }
}
