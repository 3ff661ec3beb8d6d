/*
 * Converts CardInitResp to and from a JSON object with "cardrequest_list", a list of strings, and
 * "opfare", a string. fromJson reads keys in any order, skips unknown ones and tracks the keys it
 * has seen in a bit mask. With both keys present it calls the plain constructor. Otherwise it uses
 * a cached reflective constructor that takes the mask and applies declared defaults. toJson writes
 * both keys, list first. The options order, branch indexes and mask bits must agree.
 */
package com.fenvolin.taiyuanAndroid0351.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

public final class CardInitRespJsonAdapter extends JsonAdapter<CardInitResp> {
    public final JsonReader.Options options;
    /**
     * Obtained through Types.newParameterizedType so the lookup carries the String element type of
     * the list.
     */
    public final JsonAdapter<List<String>> cardRequestListAdapter;
    public final JsonAdapter<String> opfareAdapter;
    /**
     * Filled on the first decode that misses a key and reused afterwards. The volatile write makes
     * the stored constructor visible to other threads.
     */
    public volatile Constructor<CardInitResp> constructorRef;

    public CardInitRespJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("cardrequest_list",
                "opfare");

        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        options = of;

        JsonAdapter<List<String>> adapter = moshi.adapter(Types.newParameterizedType(
                List.class, String.class), SetsKt.emptySet(), "cardrequest_list");

        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        cardRequestListAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(),
                "opfare");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        opfareAdapter = adapter2;

    }

    @Override
    public CardInitResp fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Input must start with an object; a top-level JSON null makes beginObject throw.
        reader.beginObject();
        // Bit 0 tracks the list and bit 1 tracks opfare. Reading both gives -1 & -2 & -3 = -4.
        int mask = -1;
        List<String> cardrequestList = null;
        String opfare = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(options);
            // Keys outside options, and their values of any shape, are skipped.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                // The bit is cleared even when the adapter returns null, so a JSON null is kept as
                // null rather than replaced by the default. A duplicate key keeps the last value.
                cardrequestList = cardRequestListAdapter.fromJson(reader);
                mask &= -2;
            } else if (selectName == 1) {
                opfare = opfareAdapter.fromJson(reader);
                mask &= -3;
            }
        }
        reader.endObject();
        // Both keys were read, so the constructor without defaults is enough.
        if (mask == -4) {
            return new CardInitResp(cardrequestList, opfare);
        }
        try {
            Constructor<CardInitResp> constructor = constructorRef;
            if (constructor == null) {
                // Signature: list, string, int mask, then the marker type. A missing match
                // surfaces as NoSuchMethodException in the catch.
                constructor = CardInitResp.class
                        .getDeclaredConstructor(List.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            // With only "opfare" present, mask is -3 and bit 0 is still set, so the list parameter
            // gets its declared default.
            CardInitResp newInstance = constructor.newInstance(cardrequestList, opfare, mask, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked and unwrapped
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CardInitResp cardInitResp) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws. The nullSafe() wrapper handles null before this method would be
        // reached.
        if (cardInitResp != null) {
            writer.beginObject();
            writer.name("cardrequest_list");
            cardRequestListAdapter.toJson(writer, cardInitResp.getCardrequestList());
            writer.name("opfare");
            opfareAdapter.toJson(writer, cardInitResp.getOpfare());
            writer.endObject();
        } else throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 34 = 21 for "GeneratedJsonAdapter(" + 12 for "CardInitResp" + 1 for ')'.
        StringBuilder sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(");
        sb.append("CardInitResp");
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
