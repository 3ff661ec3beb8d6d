/*
 * Maps LineDetailListResponse to a JSON object whose single key, "datas", holds a map from strings
 * to LineDetailResponse values. A Moshi map adapter reads and writes that map, and each map value
 * is decoded by whichever adapter Moshi resolves for LineDetailResponse. The JSON key "datas"
 * corresponds to the property line. When the key is missing, fromJson builds the object through
 * the default-argument constructor so that the class's own default applies.
 */
package com.fenvolin.ralnoto.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LineDetailListResponseJsonAdapter extends JsonAdapter<LineDetailListResponse> {
    private final JsonReader.Options options;
    private final JsonAdapter<Map<String, LineDetailResponse>> nullableMapOfStringLineDetailResponseAdapter;
    private volatile Constructor<LineDetailListResponse> constructorRef;

    public LineDetailListResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // With only one name, selectName yields 0 for "datas" and -1 for any other key.
        JsonReader.Options options = JsonReader.Options.of("datas");

        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
            this.options = options;
        // The adapter is requested for the parameterized type Map<String, LineDetailResponse> so
        // that the value type is kept for decoding.
        JsonAdapter<Map<String, LineDetailResponse>> adapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, LineDetailResponse.class), SetsKt.emptySet(), "line");

        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
            this.nullableMapOfStringLineDetailResponseAdapter = adapter;
    }

    @Override
    public LineDetailListResponse fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            int mask = -1;
            Map<String, LineDetailResponse> line = null;
            while (reader.hasNext()) {
                final int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        continue;
                    }
                    line = this.nullableMapOfStringLineDetailResponseAdapter.fromJson(reader);
                    // An explicit null for "datas" still clears the bit, so the object gets null
                    // rather than the default.
                    mask &= 0xFFFFFFFE;
                }
                else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -2 is 0xFFFFFFFE, with bit 0 cleared, meaning "datas" was present. Otherwise mask
            // stays -1 and the constructor supplies the default for line.
            if (mask == -2) {
                return new LineDetailListResponse(line);
            }
            Constructor<LineDetailListResponse> constructorRef;
            if ((constructorRef = this.constructorRef) == null) {
                // The parameters are the Map type, the int mask and the marker type; the handle is
                // stored so the reflective lookup happens once.
                constructorRef = LineDetailListResponse.class.getDeclaredConstructor(Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);

                Intrinsics.checkNotNullExpressionValue(constructorRef, "also(...)");
                this.constructorRef = constructorRef;
            }
            final Object instance = constructorRef.newInstance(line, mask, null);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return (LineDetailListResponse) instance;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LineDetailListResponse value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("datas");
        // The line property is written back under the JSON name "datas", the reverse of fromJson.
        this.nullableMapOfStringLineDetailResponseAdapter.toJson(writer, value_.getLine());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 44 is the exact length: 21 prefix characters, 22 for the class name and 1 for the
        // closing parenthesis.
        final StringBuilder sb = new StringBuilder(44);
        sb.append("GeneratedJsonAdapter(");
        sb.append("LineDetailListResponse");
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
