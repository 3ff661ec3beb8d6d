/*
 * Maps SelfOpenCardResponse to and from a JSON object with seven keys. Five are read as nullable
 * strings and two, cardStatus and codeStatus, as nullable integers. In fromJson, a key's position
 * in the options list picks the local its value lands in. The values are copied onto a fresh
 * object through its setters only once the object closes, and toJson writes the same keys in the
 * same order.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class SelfOpenCardResponseJsonAdapter extends JsonAdapter<SelfOpenCardResponse> {
  private final JsonReader.Options options;

  /**
   * Serves both cardStatus and codeStatus; asking Moshi for boxed Integer gives an adapter that
   * accepts a JSON null.
   */
  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  public SelfOpenCardResponseJsonAdapter(Moshi moshi) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Indices run from 0 for "cardNo" to 6 for "xiaomaAppId" and must stay aligned with the case
    // labels in fromJson.
    JsonReader.Options keys = JsonReader.Options.of("cardNo", "cardStatus", "cardType", "channelId", "codeStatus", "userId", "xiaomaAppId");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keys, "of(...)");
    this.options = keys;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "cardNo");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
    this.nullableStringAdapter = stringAdapter;
    JsonAdapter<Integer> integerAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "cardStatus");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(integerAdapter, "adapter(...)");
    this.nullableIntAdapter = integerAdapter;
  }
  
  public String toString() {
    // 42 is 21 characters for "GeneratedJsonAdapter(", 20 for "SelfOpenCardResponse" and 1 for
    // ")".
    StringBuilder stringBuilder = new StringBuilder(42);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("SelfOpenCardResponse");
    stringBuilder.append(')');
    String str = stringBuilder.toString();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }
  
  public SelfOpenCardResponse fromJson(JsonReader reader) throws IOException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Only keys that appeared reach a setter. Every field of SelfOpenCardResponse starts as null,
    // so an absent key and an explicit null end the same way here.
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
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case 0:
          cardNo = this.nullableStringAdapter.fromJson(reader);
          cardNoSet = true;
          continue;
        case 1:
          // A JSON number that is not a whole value within int range, such as 1.5, makes the
          // integer adapter throw rather than truncate.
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
        // An unmatched key is skipped whole, nested objects or arrays in its value included, so
        // the loop resumes at the next key.
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
      } 
    } 
    reader.endObject();
    // Built only after endObject, so a read error leaves no partly filled object behind.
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
  
  /**
   * Writes all seven keys on each call; null values go to the writer, whose serializeNulls setting
   * decides whether those keys appear.
   */
  public void toJson(JsonWriter writer, SelfOpenCardResponse selfOpenCardResponse) throws IOException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
    if (selfOpenCardResponse != null) {
      writer.beginObject();
      writer.name("cardNo");
      this.nullableStringAdapter.toJson(writer, selfOpenCardResponse.getCardNo());
      writer.name("cardStatus");
      this.nullableIntAdapter.toJson(writer, selfOpenCardResponse.getCardStatus());
      writer.name("cardType");
      this.nullableStringAdapter.toJson(writer, selfOpenCardResponse.getCardType());
      writer.name("channelId");
      this.nullableStringAdapter.toJson(writer, selfOpenCardResponse.getChannelId());
      writer.name("codeStatus");
      this.nullableIntAdapter.toJson(writer, selfOpenCardResponse.getCodeStatus());
      writer.name("userId");
      this.nullableStringAdapter.toJson(writer, selfOpenCardResponse.getUserId());
      writer.name("xiaomaAppId");
      this.nullableStringAdapter.toJson(writer, selfOpenCardResponse.getXiaomaAppId());
      writer.endObject();
      return;
    } 
    // A null response object is refused; wrap the adapter with nullSafe() to write JSON null
    // instead.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }
}
