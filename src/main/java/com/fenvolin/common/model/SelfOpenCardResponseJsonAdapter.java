package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

/**
 * Maps SelfOpenCardResponse to a JSON object of five strings and two integers, any of which may be
 * null.
 */
public final class SelfOpenCardResponseJsonAdapter extends JsonAdapter<SelfOpenCardResponse> {
  private final JsonReader.a_2 options;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  public SelfOpenCardResponseJsonAdapter(Moshi moshi) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Case numbers in fromJson follow this order: "cardNo" is 0, "cardStatus" 1 and "xiaomaAppId"
    // 6.
    JsonReader.a_2 keys = JsonReader.a_2.a("cardNo", "cardStatus", "cardType", "channelId", "codeStatus", "userId", "xiaomaAppId");
    be.k.e(keys, "of(...)");
    this.options = keys;
    JsonAdapter<String> stringAdapter = moshi.f(String.class, SetsKt.e(), "cardNo");
    be.k.e(stringAdapter, "adapter(...)");
    this.nullableStringAdapter = stringAdapter;
    // cardStatus and codeStatus share this single Integer adapter, and the five string fields
    // share the other.
    JsonAdapter<Integer> integerAdapter = moshi.f(Integer.class, SetsKt.e(), "cardStatus");
    be.k.e(integerAdapter, "adapter(...)");
    this.nullableIntAdapter = integerAdapter;
  }
  
  public String toString() {
    // Capacity 42 is 21 for "GeneratedJsonAdapter(", 20 for "SelfOpenCardResponse" and 1 for ")".
    StringBuilder stringBuilder = new StringBuilder(42);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("SelfOpenCardResponse");
    stringBuilder.append(')');
    String str = stringBuilder.toString();
    be.k.e(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }
  
  public SelfOpenCardResponse fromJson(JsonReader reader) throws IOException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
    reader.c();
    // The flags separate a missing key from one read as null: only keys that were seen call a
    // setter. A duplicate key overwrites the earlier value, so the last one wins.
    boolean cardNoSet = false;
    boolean cardStatusSet = false;
    boolean cardTypeSet = false;
    boolean channelIdSet = false;
    boolean codeStatusSet = false;
    boolean userIdSet = false;
    boolean xiaomaAppIdSet = false;
    Integer cardStatus = null;
    String cardType = null;
    String channelId = null;
    Integer codeStatus = null;
    String userId = null;
    String xiaomaAppId = null;
    String cardNo = null;
    while (reader.j()) {
      switch (reader.K(this.options)) {
        case 0:
          cardNo = this.nullableStringAdapter.fromJson(reader);
          cardNoSet = true;
          continue;
        case 1:
          cardStatus = this.nullableIntAdapter.fromJson(reader);
          cardStatusSet = true;
          continue;
        case 2:
          cardType = this.nullableStringAdapter.fromJson(reader);
          cardTypeSet = true;
          continue;
        case 3:
          channelId = this.nullableStringAdapter.fromJson(reader);
          channelIdSet = true;
          continue;
        case 4:
          codeStatus = this.nullableIntAdapter.fromJson(reader);
          codeStatusSet = true;
          continue;
        case 5:
          userId = this.nullableStringAdapter.fromJson(reader);
          userIdSet = true;
          continue;
        case 6:
          xiaomaAppId = this.nullableStringAdapter.fromJson(reader);
          xiaomaAppIdSet = true;
          continue;
        case -1:
          reader.O();
          reader.P();
          continue;
      } 
    } 
    reader.f();
    SelfOpenCardResponse selfOpenCardResponse = new SelfOpenCardResponse();
    if (cardNoSet)
      selfOpenCardResponse.setCardNo(cardNo); 
    if (cardStatusSet)
      selfOpenCardResponse.setCardStatus(cardStatus); 
    if (cardTypeSet)
      selfOpenCardResponse.setCardType(cardType); 
    if (channelIdSet)
      selfOpenCardResponse.setChannelId(channelId); 
    if (codeStatusSet)
      selfOpenCardResponse.setCodeStatus(codeStatus); 
    if (userIdSet)
      selfOpenCardResponse.setUserId(userId); 
    if (xiaomaAppIdSet)
      selfOpenCardResponse.setXiaomaAppId(xiaomaAppId); 
    return selfOpenCardResponse;
  }
  
  public void toJson(JsonWriter writer, SelfOpenCardResponse selfOpenCardResponse) throws IOException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
    // Writes all seven keys in list order, nulls included. A null response throws
    // NullPointerException.
    if (selfOpenCardResponse != null) {
      writer.c();
      writer.r("cardNo");
      this.nullableStringAdapter.toJson(writer, selfOpenCardResponse.getCardNo());
      writer.r("cardStatus");
      this.nullableIntAdapter.toJson(writer, selfOpenCardResponse.getCardStatus());
      writer.r("cardType");
      this.nullableStringAdapter.toJson(writer, selfOpenCardResponse.getCardType());
      writer.r("channelId");
      this.nullableStringAdapter.toJson(writer, selfOpenCardResponse.getChannelId());
      writer.r("codeStatus");
      this.nullableIntAdapter.toJson(writer, selfOpenCardResponse.getCodeStatus());
      writer.r("userId");
      this.nullableStringAdapter.toJson(writer, selfOpenCardResponse.getUserId());
      writer.r("xiaomaAppId");
      this.nullableStringAdapter.toJson(writer, selfOpenCardResponse.getXiaomaAppId());
      writer.i();
      return;
    } 
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }
}
