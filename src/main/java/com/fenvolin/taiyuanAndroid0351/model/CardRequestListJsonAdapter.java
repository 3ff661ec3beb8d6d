/*
 * Converts CardRequestList to and from a JSON object whose only known key is "cardrequest_list", a
 * list of strings. fromJson skips every other key and clears a single mask bit when the list is
 * read. With the key present it calls the one-argument constructor. Otherwise it calls a cached
 * reflective constructor that receives the mask and applies the declared default. toJson writes an
 * object holding just that key.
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

public final class CardRequestListJsonAdapter extends JsonAdapter<CardRequestList> {
    public final JsonReader.Options options;
    /**
     * Built with Types.newParameterizedType so the lookup is for List<String>, not an untyped
     * list.
     */
    public final JsonAdapter<List<String>> cardRequestListAdapter;
    /**
     * Cached after the first decode that lacks the key. Volatile so other threads see it.
     */
    public volatile Constructor<CardRequestList> constructorRef;

    public CardRequestListJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("cardrequest_list");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        options = of;

        JsonAdapter<List<String>> adapter = moshi.adapter(Types.newParameterizedType(
                List.class, String.class), SetsKt.emptySet(), "cardrequest_list");

        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        cardRequestListAdapter = adapter;

    }

    @Override
    public CardRequestList fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A top-level value that is not an object, null included, makes beginObject throw.
        reader.beginObject();
        // Only bit 0 is used. Reading the key gives -1 & -2 = -2.
        int mask = -1;
        List<String> cardrequestList = null;
        while (reader.hasNext()) {
            // With a single option, any result other than -1 is index 0, so the else branch needs
            // no further check.
            if (reader.selectName(options) == -1) {
                reader.skipName();
                reader.skipValue();
            } else {
                // A JSON null still clears the bit and is passed as null. A repeated key keeps the
                // last list.
                cardrequestList = cardRequestListAdapter.fromJson(reader);
                mask &= -2;
            }
        }
        reader.endObject();
        // -2 means the key was read.
        if (mask == -2) {
            return new CardRequestList(cardrequestList);
        }
        try {
            Constructor<CardRequestList> constructor = constructorRef;
            if (constructor == null) {
                // Expects the list, an int mask and the marker type.
                constructor = CardRequestList.class.getDeclaredConstructor(List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            // Reached only when the key is absent, for example with {}. Then mask is -1 and the list
            // takes its declared default.
            CardRequestList newInstance = constructor.newInstance(cardrequestList, mask, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked and unwrapped
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CardRequestList cardRequestList) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws; callers must use nullSafe() to write null.
        if (cardRequestList != null) {
            writer.beginObject();
            writer.name("cardrequest_list");
            cardRequestListAdapter.toJson(writer, cardRequestList.getCardrequestList());
            writer.endObject();
        } else throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 37 = 21 for "GeneratedJsonAdapter(" + 15 for "CardRequestList" + 1 for ')'.
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("CardRequestList");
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
