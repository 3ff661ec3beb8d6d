/*
 * Converts PushModel objects to and from JSON objects whose eleven keys all hold nullable strings.
 * The constructor fixes the key list and fetches one string adapter from the given Moshi. fromJson
 * matches each incoming key by its position in that list and keeps the value in a local with a
 * flag. Only after the whole object has been read does it apply the values to a new PushModel.
 * toJson writes every key in the same order, and the Moshi instance, reader and writer passed in
 * must not be null.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class PushModelJsonAdapter extends JsonAdapter<PushModel> {
  /**
   * Holds the accepted JSON keys; selectName returns a key's index in this set, or -1 for a name
   * that is not in it.
   */
  private final JsonReader.Options options;

  /**
   * Shared by all eleven fields, since each of them is a String.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  public PushModelJsonAdapter(Moshi moshi) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Key order fixes the indices, so "content" is 0 and "titleType" is 10, matching the case
    // labels in fromJson; inserting or reordering a key means renumbering those cases. The JSON
    // key "isNeedLogin" is fed to setNeedLogin and written from isNeedLogin().
    JsonReader.Options keys = JsonReader.Options.of("content", "createTime", "detailUrl", "isNeedLogin", "jumpType", "messageId", "messageType", "status", "subwayTag", "title", "titleType");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keys, "of(...)");
    this.options = keys;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "content");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
    this.nullableStringAdapter = stringAdapter;
  }
  
  public String toString() {
    // Capacity 31 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 9
    // for "PushModel" and 1 for the closing parenthesis.
    StringBuilder stringBuilder = new StringBuilder(31);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("PushModel");
    stringBuilder.append(')');
    String str = stringBuilder.toString();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }
  
  /**
   * Reads one JSON object; the reader must be positioned at its opening brace and is left just
   * past the closing one.
   */
  public PushModel fromJson(JsonReader reader) throws IOException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // A flag turns true when its key appears, even with an explicit null, so an absent key leaves
    // the new object's initial value untouched while a JSON null is passed on to the setter.
    boolean contentSet = false;
    boolean titleSet = false;
    boolean createTimeSet = false;
    boolean detailUrlSet = false;
    boolean needLoginSet = false;
    boolean jumpTypeSet = false;
    boolean messageIdSet = false;
    boolean messageTypeSet = false;
    boolean statusSet = false;
    boolean subwayTagSet = false;
    boolean titleTypeSet = false;
    String subwayTag = null;
    String createTime = null;
    String detailUrl = null;
    String needLogin = null;
    String jumpType = null;
    String messageId = null;
    String messageType = null;
    String status = null;
    String title = null;
    String content = null;
    String titleType = null;
    // A repeated key is read again and overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case 0:
          content = this.nullableStringAdapter.fromJson(reader);
          contentSet = true;
          continue;
        case 1:
          createTime = this.nullableStringAdapter.fromJson(reader);
          createTimeSet = true;
          continue;
        case 2:
          detailUrl = this.nullableStringAdapter.fromJson(reader);
          detailUrlSet = true;
          continue;
        case 3:
          needLogin = this.nullableStringAdapter.fromJson(reader);
          needLoginSet = true;
          continue;
        case 4:
          jumpType = this.nullableStringAdapter.fromJson(reader);
          jumpTypeSet = true;
          continue;
        case 5:
          messageId = this.nullableStringAdapter.fromJson(reader);
          messageIdSet = true;
          continue;
        case 6:
          messageType = this.nullableStringAdapter.fromJson(reader);
          messageTypeSet = true;
          continue;
        case 7:
          status = this.nullableStringAdapter.fromJson(reader);
          statusSet = true;
          continue;
        case 8:
          subwayTag = this.nullableStringAdapter.fromJson(reader);
          subwayTagSet = true;
          continue;
        case 9:
          title = this.nullableStringAdapter.fromJson(reader);
          titleSet = true;
          continue;
        case 10:
          titleType = this.nullableStringAdapter.fromJson(reader);
          titleTypeSet = true;
          continue;
        // Unknown keys are consumed, both name and value, so extra fields are ignored instead of
        // failing the read.
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
      } 
    } 
    reader.endObject();
    // The object is created only after endObject, so a malformed or truncated input throws before
    // any PushModel exists.
    PushModel pushModel = new PushModel();
    if (contentSet)
      pushModel.setContent(content); 
    if (createTimeSet)
      pushModel.setCreateTime(createTime); 
    if (detailUrlSet)
      pushModel.setDetailUrl(detailUrl); 
    if (needLoginSet)
      pushModel.setNeedLogin(needLogin); 
    if (jumpTypeSet)
      pushModel.setJumpType(jumpType); 
    if (messageIdSet)
      pushModel.setMessageId(messageId); 
    if (messageTypeSet)
      pushModel.setMessageType(messageType); 
    if (statusSet)
      pushModel.setStatus(status); 
    if (subwayTagSet)
      pushModel.setSubwayTag(subwayTag); 
    if (titleSet)
      pushModel.setTitle(title); 
    if (titleTypeSet)
      pushModel.setTitleType(titleType); 
    return pushModel;
  }
  
  /**
   * Every key is written on each call, null values included; whether a key with a null value shows
   * up in the output depends on the writer's serializeNulls setting.
   */
  public void toJson(JsonWriter writer, PushModel pushModel) throws IOException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
    if (pushModel != null) {
      writer.beginObject();
      writer.name("content");
      this.nullableStringAdapter.toJson(writer, pushModel.getContent());
      writer.name("createTime");
      this.nullableStringAdapter.toJson(writer, pushModel.getCreateTime());
      writer.name("detailUrl");
      this.nullableStringAdapter.toJson(writer, pushModel.getDetailUrl());
      writer.name("isNeedLogin");
      this.nullableStringAdapter.toJson(writer, pushModel.isNeedLogin());
      writer.name("jumpType");
      this.nullableStringAdapter.toJson(writer, pushModel.getJumpType());
      writer.name("messageId");
      this.nullableStringAdapter.toJson(writer, pushModel.getMessageId());
      writer.name("messageType");
      this.nullableStringAdapter.toJson(writer, pushModel.getMessageType());
      writer.name("status");
      this.nullableStringAdapter.toJson(writer, pushModel.getStatus());
      writer.name("subwayTag");
      this.nullableStringAdapter.toJson(writer, pushModel.getSubwayTag());
      writer.name("title");
      this.nullableStringAdapter.toJson(writer, pushModel.getTitle());
      writer.name("titleType");
      this.nullableStringAdapter.toJson(writer, pushModel.getTitleType());
      writer.endObject();
      return;
    } 
    // A null PushModel is refused here; callers that may hold null must wrap this adapter with
    // nullSafe(), which writes JSON null instead.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }
}
