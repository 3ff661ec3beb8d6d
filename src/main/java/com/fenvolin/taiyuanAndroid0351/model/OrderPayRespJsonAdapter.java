/*
 * Converts OrderPayResp to and from a JSON object with "orderStr", a value of any JSON shape, and
 * "tradeNo", a string. fromJson records each known key it reads in a bit mask and skips the rest.
 * With both keys present it calls the plain constructor. Otherwise it calls a cached reflective
 * constructor that takes the mask and applies declared defaults. toJson writes both keys, orderStr
 * first.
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

public final class OrderPayRespJsonAdapter extends JsonAdapter<OrderPayResp> {
    public final JsonReader.Options options;
    /**
     * Moshi's Object adapter turns JSON objects into maps and arrays into lists, numbers into
     * Double, and keeps strings, booleans and null. When writing, it picks an adapter by the
     * value's runtime class.
     */
    public final JsonAdapter<Object> orderStrAdapter;
    public final JsonAdapter<String> tradeNoAdapter;
    /**
     * Looked up on the first decode that misses a key and cached. Volatile for visibility across
     * threads.
     */
    public volatile Constructor<OrderPayResp> constructorRef;

    public OrderPayRespJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("orderStr",
                "tradeNo");


        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        options = of;

        JsonAdapter<Object> adapter = moshi.adapter(Object.class, SetsKt.emptySet(),
                "orderStr");

        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        orderStrAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(),
                "tradeNo");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        tradeNoAdapter = adapter2;

    }

    @Override
    public OrderPayResp fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Bit 0 tracks orderStr and bit 1 tracks tradeNo. Both read gives -1 & -2 & -3 = -4.
        int mask = -1;
        Object orderStr = null;
        String tradeNo = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(options);
            // Unknown keys and their values are skipped.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                // Any JSON value is accepted here, and JSON null still clears the bit. A repeated
                // key overwrites.
                orderStr = orderStrAdapter.fromJson(reader);
                mask &= -2;
            } else if (selectName == 1) {
                tradeNo = tradeNoAdapter.fromJson(reader);
                mask &= -3;
            }
        }
        reader.endObject();
        // Both bits are clear, so no defaults are involved.
        if (mask == -4) {
            return new OrderPayResp(orderStr, tradeNo);
        }
        // An exception thrown inside the constructor arrives as InvocationTargetException and is
        // passed on unchanged.
        try {
            Constructor<OrderPayResp> constructor = constructorRef;
            if (constructor == null) {
                // Expects Object, String, an int mask and the marker type. A missing match throws
                // NoSuchMethodException.
                constructor = OrderPayResp.class
                        .getDeclaredConstructor(Object.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            // With only "tradeNo" present, mask is -3, so orderStr takes its declared default.
            OrderPayResp newInstance = constructor.newInstance(orderStr, tradeNo, mask, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked and unwrapped
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, OrderPayResp orderPayResp) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws; nullSafe() must wrap this adapter to write null.
        if (orderPayResp != null) {
            writer.beginObject();
            writer.name("orderStr");
            orderStrAdapter.toJson(writer, orderPayResp.getOrderStr());
            writer.name("tradeNo");
            tradeNoAdapter.toJson(writer, orderPayResp.getTradeNo());
            writer.endObject();
        } else throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 34 = 21 for "GeneratedJsonAdapter(" + 12 for "OrderPayResp" + 1 for ')'.
        StringBuilder sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(");
        sb.append("OrderPayResp");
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
