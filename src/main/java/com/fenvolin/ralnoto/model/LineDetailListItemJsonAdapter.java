/*
 * Converts LineDetailListItem to and from a JSON object with the two string fields lineCode and
 * stopNo, using one shared nullable String adapter for both. fromJson records which keys appeared
 * in a bit mask. It calls the public constructor when both keys appeared and a cached
 * default-argument constructor otherwise. toJson always writes both names.
 */
package com.fenvolin.ralnoto.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LineDetailListItemJsonAdapter extends JsonAdapter<LineDetailListItem> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private volatile Constructor<LineDetailListItem> constructorRef;

    public LineDetailListItemJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Index 0 is lineCode and index 1 is stopNo; these are the selectName results tested below
        // and the mask bits they clear.
        JsonReader.Options options = JsonReader.Options.of("lineCode", "stopNo");

        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
            this.options = options;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "lineCode");

        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
            this.nullableStringAdapter = adapter;
    }

    @Override
    public LineDetailListItem fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit 0 stands for lineCode and bit 1 for stopNo; a bit still set at the end tells the
            // constructor to use that parameter's default.
            int mask = -1;
            String lineCode = null;
            String stopNo = null;
            while (reader.hasNext()) {
                final int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    // These nested tests act as a switch: 0 and 1 read a value and continue, while
                    // -1 falls through to the skip below.
                    if (selectName != 0) {
                        if (selectName != 1) {
                            continue;
                        }
                        stopNo = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFFD;
                    }
                    else {
                        lineCode = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFFE;
                    }
                    continue;
                }
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            // -4 is 0xFFFFFFFC, with both low bits cleared. For example, if only stopNo is
            // present, mask is -1 & ~2 = -3, so the reflective constructor receives null for
            // lineCode and supplies its own default for it.
            if (mask == -4) {
                return new LineDetailListItem(lineCode, stopNo);
            }
            Constructor<LineDetailListItem> constructorRef;
            if ((constructorRef = this.constructorRef) == null) {
                // The parameters are the two strings, the int mask and the marker type of the
                // synthetic constructor; the handle is cached for later calls.
                constructorRef = LineDetailListItem.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);

                Intrinsics.checkNotNullExpressionValue(constructorRef, "also(...)");
                this.constructorRef = constructorRef;
            }
            final Object instance = constructorRef.newInstance(lineCode, stopNo, mask, null);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return (LineDetailListItem) instance;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LineDetailListItem value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("lineCode");
        this.nullableStringAdapter.toJson(writer, value_.getLineCode());
        writer.name("stopNo");
        this.nullableStringAdapter.toJson(writer, value_.getStopNo());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 is the exact length: 21 prefix characters, 18 for the class name and 1 for the
        // closing parenthesis.
        final StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("LineDetailListItem");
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
