/*
 * Converts SelfOpenCardResponse to and from a JSON object with seven keys. The string fields share
 * one nullable String adapter, and the two integer fields share a nullable Integer adapter.
 * fromJson reads each key into a local variable together with a flag that marks whether the key
 * appeared. It then creates the object with its no-argument constructor and calls a setter only
 * for flagged keys. toJson writes all seven keys through the same two adapters.
 */
package com.fenvolin.code.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

/**
 * JsonAdapter for [SelfOpenCardResponse].
 */
public final class SelfOpenCardResponseJsonAdapter extends JsonAdapter<SelfOpenCardResponse> {

    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Built for the boxed Integer class, so JSON null reads as null instead of raising an error.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;

    public SelfOpenCardResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options selectOptions = JsonReader.Options.of("cardNo", "cardStatus", "cardType",
                "channelId", "codeStatus", "userId", "xiaomaAppId");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
        options = selectOptions;
        JsonAdapter stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "cardNo");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter integerAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "cardStatus");
        Intrinsics.checkNotNullExpressionValue(integerAdapter, "adapter(...)");
        this.nullableIntAdapter = integerAdapter;
    }

    @Override
    public String toString() {
        String s = new StringBuilder(42).append("GeneratedJsonAdapter(").append("SelfOpenCardResponse").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
        return s;
    }

    @Override
    public SelfOpenCardResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String cardNo = null;
        // Each flag separates a key that was absent from one given as null. Either way the local
        // value is null, but only a present key calls the setter.
        boolean cardNoSet = false;
        Integer cardStatus = null;
        boolean cardStatusSet = false;
        String cardType = null;
        boolean cardTypeSet = false;
        String channelId = null;
        boolean channelIdSet = false;
        Integer codeStatus = null;
        boolean codeStatusSet = false;
        String userId = null;
        boolean userIdSet = false;
        String xiaomaAppId = null;
        boolean xiaomaAppIdSet = false;
        while (reader.hasNext()) {
            // No default case is needed because selectName returns either an index from 0 to 6 or
            // -1.
            switch (reader.selectName(options)) {
                case 0:
                    cardNo = nullableStringAdapter.fromJson(reader);
                    cardNoSet = true;
                    break;
                case 1:
                    cardStatus = nullableIntAdapter.fromJson(reader);
                    cardStatusSet = true;
                    break;
                case 2:
                    cardType = nullableStringAdapter.fromJson(reader);
                    cardTypeSet = true;
                    break;
                case 3:
                    channelId = nullableStringAdapter.fromJson(reader);
                    channelIdSet = true;
                    break;
                case 4:
                    codeStatus = nullableIntAdapter.fromJson(reader);
                    codeStatusSet = true;
                    break;
                case 5:
                    userId = nullableStringAdapter.fromJson(reader);
                    userIdSet = true;
                    break;
                case 6:
                    xiaomaAppId = nullableStringAdapter.fromJson(reader);
                    xiaomaAppIdSet = true;
                    break;
                // Unknown keys are skipped along with their values, so new server fields do not
                // break parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // The fields are assigned only after endObject, so a malformed object throws before any
        // instance is created.
        SelfOpenCardResponse selfOpenCardResponse = new SelfOpenCardResponse();
        // Because the fields start as null, skipping the setter gives the same value as setting
        // null. The flag check only matters if the class gives a field a non-null starting value.
        if (cardNoSet) {
            selfOpenCardResponse.setCardNo(cardNo);
        }
        if (cardStatusSet) {
            selfOpenCardResponse.setCardStatus(cardStatus);
        }
        if (cardTypeSet) {
            selfOpenCardResponse.setCardType(cardType);
        }
        if (channelIdSet) {
            selfOpenCardResponse.setChannelId(channelId);
        }
        if (codeStatusSet) {
            selfOpenCardResponse.setCodeStatus(codeStatus);
        }
        if (userIdSet) {
            selfOpenCardResponse.setUserId(userId);
        }
        if (xiaomaAppIdSet) {
            selfOpenCardResponse.setXiaomaAppId(xiaomaAppId);
        }
        return selfOpenCardResponse;
    }

    @Override
    public void toJson(JsonWriter writer, SelfOpenCardResponse selfOpenCardResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (selfOpenCardResponse == null) {
            // Moshi's nullSafe() wrapper writes JSON null for a null object instead of reaching
            // this throw.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Keys are written even when their value is null. Whether the writer then emits or drops
        // them depends on its serializeNulls setting.
        writer.name("cardNo");
        nullableStringAdapter.toJson(writer, selfOpenCardResponse.getCardNo());
        writer.name("cardStatus");
        nullableIntAdapter.toJson(writer, selfOpenCardResponse.getCardStatus());
        writer.name("cardType");
        nullableStringAdapter.toJson(writer, selfOpenCardResponse.getCardType());
        writer.name("channelId");
        nullableStringAdapter.toJson(writer, selfOpenCardResponse.getChannelId());
        writer.name("codeStatus");
        nullableIntAdapter.toJson(writer, selfOpenCardResponse.getCodeStatus());
        writer.name("userId");
        nullableStringAdapter.toJson(writer, selfOpenCardResponse.getUserId());
        writer.name("xiaomaAppId");
        nullableStringAdapter.toJson(writer, selfOpenCardResponse.getXiaomaAppId());
        writer.endObject();
    }
}
