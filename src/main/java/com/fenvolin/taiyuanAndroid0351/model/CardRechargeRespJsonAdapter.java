/*
 * Converts CardRechargeResp to and from a JSON object with "cardrequest_list" (a list of strings)
 * and two string keys, "opdt" and "planid". fromJson matches each key against the options table,
 * stores the value and clears that key's bit in a mask. Unknown keys are skipped. If all three
 * keys appeared it calls the plain constructor. Otherwise it uses a cached reflective constructor
 * that takes the mask and applies declared defaults. toJson writes the three keys in options
 * order.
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

public final class CardRechargeRespJsonAdapter extends JsonAdapter<CardRechargeResp> {
    public final JsonReader.Options options;
    /**
     * Uses a parameterized List<String> type so elements are decoded as strings.
     */
    public final JsonAdapter<List<String>> cardRequestListAdapter;
    /**
     * One adapter handles both opdt and planid, since both are plain Strings with no qualifiers.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Looked up lazily and reused. Volatile makes the cached constructor visible across threads.
     */
    public volatile Constructor<CardRechargeResp> constructorRef;

    public CardRechargeRespJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("cardrequest_list",
                "opdt",
                "planid");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        options = of;

        JsonAdapter<List<String>> adapter = moshi.adapter(Types.newParameterizedType(
                List.class, String.class), SetsKt.emptySet(), "cardrequest_list");

        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        cardRequestListAdapter = adapter;


        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "opdt");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        stringAdapter = adapter2;

    }

    @Override
    public CardRechargeResp fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Bit 0 is the list, bit 1 is opdt and bit 2 is planid. All three read gives -1 & -2 & -3
        // & -5 = -8.
        int mask = -1;
        List<String> cardrequestList = null;
        String opdt = null;
        String planid = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(options);
            // A key not in options is dropped along with its value, which may be any JSON shape.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                // The bit is cleared even for a JSON null, so null reaches the constructor as
                // given. On duplicates the last occurrence wins.
                cardrequestList = cardRequestListAdapter.fromJson(reader);
                mask &= -2;
            } else if (selectName == 1) {
                opdt = stringAdapter.fromJson(reader);
                mask &= -3;
            } else if (selectName == 2) {
                planid = stringAdapter.fromJson(reader);
                mask &= -5;
            }
        }
        reader.endObject();
        // -8: every key was read, so no defaults are needed.
        if (mask == -8) {
            return new CardRechargeResp(cardrequestList, opdt, planid);
        }
        // An exception from inside the constructor is caught here as InvocationTargetException and
        // passed on as that type.
        try {
            Constructor<CardRechargeResp> constructor = constructorRef;
            if (constructor == null) {
                // Parameter types must match the list, two strings, the int mask and the marker
                // type. A mismatch throws NoSuchMethodException into the catch.
                constructor = CardRechargeResp.class
                        .getDeclaredConstructor(List.class, String.class, String.class,
                                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            // For an empty object, mask stays -1 and every parameter takes its declared default.
            CardRechargeResp newInstance = constructor.newInstance(cardrequestList, opdt, planid, mask, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked and unwrapped
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CardRechargeResp cardRechargeResp) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only non-null values are accepted; null requires nullSafe().
        if (cardRechargeResp != null) {
            writer.beginObject();
            writer.name("cardrequest_list");
            cardRequestListAdapter.toJson(writer, cardRechargeResp.getCardrequestList());
            writer.name("opdt");
            stringAdapter.toJson(writer, cardRechargeResp.getOpdt());
            writer.name("planid");
            stringAdapter.toJson(writer, cardRechargeResp.getPlanid());
            writer.endObject();
        } else throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 38 = 21 for "GeneratedJsonAdapter(" + 16 for "CardRechargeResp" + 1 for ')'.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("CardRechargeResp");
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
