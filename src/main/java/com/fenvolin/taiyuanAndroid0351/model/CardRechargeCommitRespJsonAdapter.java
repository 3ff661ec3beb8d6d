/*
 * Converts CardRechargeCommitResp to and from a JSON object with three string keys: "oddfare",
 * "planid" and "uploaddate". One String adapter reads and writes all three values. fromJson clears
 * one mask bit per key it reads. When all three are present it calls the plain constructor.
 * Otherwise it calls a cached reflective constructor that takes the mask and fills unread fields
 * with declared defaults. toJson writes the keys in the order listed in options.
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

public final class CardRechargeCommitRespJsonAdapter extends JsonAdapter<CardRechargeCommitResp> {
    public final JsonReader.Options options;
    /**
     * Shared by all three fields because they have the same type and no qualifiers. "oddfare" only
     * names the first field that uses it.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Cached after the first decode that lacks a key. Volatile, so a value stored by one thread is
     * visible to the others.
     */
    public volatile Constructor<CardRechargeCommitResp> constructorRef;

    public CardRechargeCommitRespJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("oddfare",
                "planid",
                "uploaddate");
        // Index 0, 1 and 2 of this table correspond to the branches and mask bits 0, 1 and 2 in
        // fromJson.
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(),
                "oddfare");

        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        stringAdapter = adapter;

    }

    @Override
    public CardRechargeCommitResp fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Starts all ones. Reading all three keys gives -1 & -2 & -3 & -5 = -8.
        int mask = -1;
        String oddfare = null;
        String planid = null;
        String uploaddate = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(options);
            // Unknown keys are skipped with their values, so the server may add fields freely.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                // Clearing the bit does not depend on the value, so JSON null is passed through as
                // null instead of the default. A repeated key overwrites.
                oddfare = stringAdapter.fromJson(reader);
                mask &= -2;
            } else if (selectName == 1) {
                planid = stringAdapter.fromJson(reader);
                mask &= -3;
            } else if (selectName == 2) {
                uploaddate = stringAdapter.fromJson(reader);
                mask &= -5;
            }
        }
        reader.endObject();
        // -8 means bits 0 to 2 are clear: every key was read.
        if (mask == -8) {
            return new CardRechargeCommitResp(oddfare, planid, uploaddate);
        }
        try {
            Constructor<CardRechargeCommitResp> constructor = constructorRef;
            if (constructor == null) {
                // Expects three strings, an int mask and the marker type. A missing match throws
                // NoSuchMethodException into the catch.
                constructor = CardRechargeCommitResp.class
                        .getDeclaredConstructor(String.class, String.class, String.class,
                                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            // If only "planid" and "uploaddate" were read, mask is -1 & -3 & -5 = -7. Bit 0 stays
            // set, so oddfare takes its declared default. The trailing null fills the marker slot.
            CardRechargeCommitResp newInstance = constructor.newInstance(oddfare, planid, uploaddate, mask, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked and unwrapped
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CardRechargeCommitResp cardRechargeCommitResp) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected; writing null requires the nullSafe() wrapper.
        if (cardRechargeCommitResp != null) {
            writer.beginObject();
            writer.name("oddfare");
            stringAdapter.toJson(writer, cardRechargeCommitResp.getOddfare());
            writer.name("planid");
            stringAdapter.toJson(writer, cardRechargeCommitResp.getPlanid());
            writer.name("uploaddate");
            stringAdapter.toJson(writer, cardRechargeCommitResp.getUploaddate());
            writer.endObject();
        } else throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 44 = 21 for "GeneratedJsonAdapter(" + 22 for "CardRechargeCommitResp" + 1 for ')'.
        StringBuilder sb = new StringBuilder(44);
        sb.append("GeneratedJsonAdapter(");
        sb.append("CardRechargeCommitResp");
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
