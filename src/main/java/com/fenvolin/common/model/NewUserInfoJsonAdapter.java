/*
 * Reads and writes NewUserInfo as a JSON object with the keys createTime, loginName and nickName,
 * all strings, through one shared delegate adapter. fromJson collects values and presence flags,
 * then creates a NewUserInfo and calls setters only for the keys that appeared. toJson writes all
 * three keys.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class NewUserInfoJsonAdapter extends JsonAdapter<NewUserInfo> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  public NewUserInfoJsonAdapter(Moshi moshi) {
    // The order fixes the case numbers 0, 1 and 2 below.
    JsonReader.Options optionNames = JsonReader.Options.of("createTime", "loginName", "nickName");
    this.options = optionNames;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "createTime");
    this.nullableStringAdapter = stringAdapter;
  }

  @Override
  public String toString() {
    // 21 for the prefix, 11 for "NewUserInfo" and 1 for ')' give 33.
    int capacity = 33;
    StringBuilder sb = new StringBuilder(capacity).append("GeneratedJsonAdapter(").append("NewUserInfo").append(')');
    return sb.toString();
  }

  @Override
  public NewUserInfo fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String createTime = null;
    String loginName = null;
    String nickName = null;
    // Example: {"loginName": null} sets loginName to null, while createTime and nickName keep the
    // empty strings NewUserInfo starts with, because their flags stay 0.
    int __createTime_set = 0;
    int __loginName_set = 0;
    int __nickName_set = 0;
    while(reader.hasNext()) {
      switch(reader.selectName(this.options)) {
        // Unknown keys are skipped together with their values.
        case    -1:
             reader.skipName();
             reader.skipValue();
             break;
        case  0:
             createTime = this.nullableStringAdapter.fromJson(reader);
             __createTime_set = 1;
             break;
        case  1:
             loginName = this.nullableStringAdapter.fromJson(reader);
             __loginName_set = 1;
             break;
        case  2:
             nickName = this.nullableStringAdapter.fromJson(reader);
             __nickName_set = 1;
             break;
      }
    }
    reader.endObject();
    NewUserInfo result = new NewUserInfo();
    if (__createTime_set != 0) {
      result.setCreateTime(createTime);
    }
    if (__loginName_set != 0) {
      result.setLoginName(loginName);
    }
    if (__nickName_set != 0) {
      result.setNickName(nickName);
    }
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, NewUserInfo value_) throws IOException {
    // Rejects a null object; wrapping this adapter with nullSafe() is the way to write one.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("createTime");
    this.nullableStringAdapter.toJson(writer, value_.getCreateTime());
    writer.name("loginName");
    this.nullableStringAdapter.toJson(writer, value_.getLoginName());
    writer.name("nickName");
    this.nullableStringAdapter.toJson(writer, value_.getNickName());
    writer.endObject();
  }
}
