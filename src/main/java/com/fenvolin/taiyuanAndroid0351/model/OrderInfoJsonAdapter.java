/*
 * Converts OrderInfo to and from a JSON object with four string keys: "message", "opfare",
 * "statusCode" and "tradeNo". One String adapter reads and writes every value. fromJson clears one
 * bit of a mask per key read and skips unknown keys. Only when all four keys appear does it call
 * the plain constructor. Otherwise a cached reflective constructor receives the mask and fills
 * unread fields with declared defaults. toJson writes the four keys in options order.
 */
package com.fenvolin.taiyuanAndroid0351.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class OrderInfoJsonAdapter extends JsonAdapter<OrderInfo> {
    public final JsonReader.Options options;
    /**
     * A single adapter serves all four fields, since they share the String type and have no
     * qualifiers.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Lazily filled and reused. The volatile field publishes it to other threads.
     */
    public volatile Constructor<OrderInfo> constructorRef;

    public OrderInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Indexes 0 to 3 here must match the selectName branches and mask bits 0 to 3.
        JsonReader.Options of = JsonReader.Options.of("message",
                "opfare",
                "statusCode",
                "tradeNo");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(),
                "message");

        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        stringAdapter = adapter;

    }

    @Override
    public OrderInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // All four keys read gives -1 & -2 & -3 & -5 & -9 = -16.
        int mask = -1;
        String message = null;
        String opfare = null;
        String statusCode = null;
        String tradeNo = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(options);
            // Any extra key is skipped together with its value.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                // The bit is cleared regardless of the value, so JSON null stays null instead of
                // becoming the default. Later duplicates overwrite.
                message = stringAdapter.fromJson(reader);
                mask &= -2;
            } else if (selectName == 1) {
                opfare = stringAdapter.fromJson(reader);
                mask &= -3;
            } else if (selectName == 2) {
                statusCode = stringAdapter.fromJson(reader);
                mask &= -5;
            } else if (selectName == 3) {
                // -9 is ~8, which clears bit 3 for tradeNo.
                tradeNo = stringAdapter.fromJson(reader);
                mask &= -9;
            }
        }
        reader.endObject();
        // -16 means bits 0 to 3 are all clear.
        if (mask == -16) {
            return new OrderInfo(message, opfare, statusCode, tradeNo);
        }
        try {
            Constructor<OrderInfo> constructor = constructorRef;
            if (constructor == null) {
                // Expects four strings, an int mask and the marker type. A missing match throws
                // NoSuchMethodException into the catch.
                constructor = OrderInfo.class
                        .getDeclaredConstructor(String.class, String.class, String.class,
                                String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            // With only "tradeNo" read, mask is -9. Bits 0 to 2 stay set, so message, opfare and
            // statusCode take their declared defaults.
            OrderInfo newInstance = constructor.newInstance(message, opfare, statusCode, tradeNo, mask, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked and unwrapped
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, OrderInfo orderInfo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values are refused; writing null needs nullSafe().
        if (orderInfo != null) {
            writer.beginObject();
            writer.name("message");
            stringAdapter.toJson(writer, orderInfo.getMessage());
            writer.name("opfare");
            stringAdapter.toJson(writer, orderInfo.getOpfare());
            writer.name("statusCode");
            stringAdapter.toJson(writer, orderInfo.getStatusCode());
            writer.name("tradeNo");
            stringAdapter.toJson(writer, orderInfo.getTradeNo());
            writer.endObject();
        } else throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 31 = 21 for "GeneratedJsonAdapter(" + 9 for "OrderInfo" + 1 for ')'.
        StringBuilder sb = new StringBuilder(31);
        sb.append("GeneratedJsonAdapter(");
        sb.append("OrderInfo");
        sb.append(')');

        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
