/*
 * Reads and writes CardInfo as a JSON object with five keys through Moshi. An Integer adapter
 * handles amount and a String adapter handles the other four. fromJson records each key that
 * appears by clearing a bit in a mask. It then builds the object with the plain constructor if all
 * five keys were present, or else with the Kotlin defaults constructor through a cached reflective
 * handle, so absent properties get their defaults. toJson writes every key in table order and
 * refuses a null CardInfo.
 */
package com.fenvolin.bicycle.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class CardInfoJsonAdapter extends JsonAdapter<CardInfo> {
    public final JsonReader.Options options;
    /**
     * Used only for amount, which is index 0 in options and the one non-String property.
     */
    public final JsonAdapter<Integer> integerAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Cached the first time an object arrives with missing keys. It is volatile so other threads
     * see the stored handle.
     */
    public volatile Constructor<CardInfo> constructorRef;

    public CardInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("amount", "cardNumber", "cardStatus", "cardType", "createTime");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<Integer> integerAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "amount");
        Intrinsics.checkNotNullExpressionValue(integerAdapter, "adapter(...)");
        this.integerAdapter = integerAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "cardNumber");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public String toString() {
        // 30 = 21 for the prefix + 8 for the class name + 1 for the parenthesis.
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter(").append("CardInfo").append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public CardInfo fromJson(JsonReader jsonReader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            int mask = -1;
            Integer amount = null;
            String cardNumber = null;
            String cardStatus = null;
            String cardType = null;
            String createTime = null;
            while (jsonReader.hasNext()) {
                // The if ladder below matches on the option index exactly as a switch would: -1 is
                // an unknown key, and 0 to 4 follow the order of options.
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName != 2) {
                                if (selectName != 3) {
                                    if (selectName == 4) {
                                        createTime = this.stringAdapter.fromJson(jsonReader);
                                        // -17 is ~16, which clears bit 4 for createTime. The other
                                        // branches clear bits 3 to 0 with -9, -5, -3 and -2.
                                        mask &= -17;
                                    }
                                } else {
                                    cardType = this.stringAdapter.fromJson(jsonReader);
                                    mask &= -9;
                                }
                            } else {
                                cardStatus = this.stringAdapter.fromJson(jsonReader);
                                mask &= -5;
                            }
                        } else {
                            cardNumber = this.stringAdapter.fromJson(jsonReader);
                            mask &= -3;
                        }
                    } else {
                        amount = this.integerAdapter.fromJson(jsonReader);
                        mask &= -2;
                    }
                } else {
                    // selectName does not consume an unknown name, so the name is skipped first
                    // and then its value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -32 is -1 with bits 0 to 4 cleared, meaning all five keys were seen. Example: JSON
            // with only amount and cardType leaves -1 & ~1 & ~8 = -10, which takes the reflective
            // path.
            if (mask == -32) {
                return new CardInfo(amount, cardNumber, cardStatus, cardType, createTime);
            }
            Constructor<CardInfo> constructor = this.constructorRef;
            if (constructor == null) {
                // This is the synthetic defaults constructor. It takes the five values, the mask
                // whose set bits select declared defaults, and a marker passed as null.
                constructor = CardInfo.class.getDeclaredConstructor(Integer.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // A missing amount arrives as null with bit 0 still set, so the constructor
            // substitutes its default instead.
            CardInfo newInstance = constructor.newInstance(amount, cardNumber, cardStatus, cardType, createTime, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, CardInfo cardInfo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null CardInfo throws below instead of being written as JSON null.
        if (cardInfo != null) {
            jsonWriter.beginObject();
            jsonWriter.name("amount");
            // Keys are written in the same order as the options table.
            this.integerAdapter.toJson(jsonWriter, cardInfo.getAmount());
            jsonWriter.name("cardNumber");
            this.stringAdapter.toJson(jsonWriter, cardInfo.getCardNumber());
            jsonWriter.name("cardStatus");
            this.stringAdapter.toJson(jsonWriter, cardInfo.getCardStatus());
            jsonWriter.name("cardType");
            this.stringAdapter.toJson(jsonWriter, cardInfo.getCardType());
            jsonWriter.name("createTime");
            this.stringAdapter.toJson(jsonWriter, cardInfo.getCreateTime());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable, including checked reflection exceptions, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
