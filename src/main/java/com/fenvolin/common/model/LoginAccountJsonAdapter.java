/*
 * Converts LoginAccount objects to and from JSON objects through Moshi. The constructor builds a
 * table of fifteen JSON key names and gets one delegate adapter for each value type (String,
 * Integer, Boolean), shared by every property of that type. fromJson reads keys in any order into
 * locals and records which keys appeared. It then creates an empty LoginAccount and calls a setter
 * only for those keys. toJson writes all fifteen keys in table order, and both directions map the
 * JSON key "real" to the realName property.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class LoginAccountJsonAdapter extends JsonAdapter<LoginAccount> {
  /**
   * Key table whose positions are the case numbers in fromJson: selectName returns 0 for "appkey"
   * up to 14 for "status", and -1 for any other key, so inserting or reordering a name means
   * renumbering the switch.
   */
  private final JsonReader.Options options;

  /**
   * Shared by all twelve String properties, so the lookup happens once in the constructor instead
   * of once per read.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Boxed Integer adapter, so a JSON null comes back as null where a primitive int would fail;
   * used for deviceType and status.
   */
  private final JsonAdapter<Integer> nullableIntAdapter;

  /**
   * Boxed Boolean adapter, read and written under the JSON key "real" and mapped to the realName
   * property.
   */
  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  public LoginAccountJsonAdapter(Moshi moshi) {
    JsonReader.Options optionNames = JsonReader.Options.of("appkey", "avatar", "defaultPayChannel", "deviceType", "gender", "real", "level", "loginAccountId", "loginName", "nickName", "remark", "selfUserId", "signature", "source", "status");
    this.options = optionNames;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "appkey");
    this.nullableStringAdapter = stringAdapter;
    JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "deviceType");
    this.nullableIntAdapter = intAdapter;
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "isRealName");
    this.nullableBooleanAdapter = booleanAdapter;
  }

  @Override
  public String toString() {
    // The prefix has 21 characters, "LoginAccount" has 12 and ')' has 1, which adds up to 34, so
    // the builder never grows.
    int capacity = 34;
    StringBuilder sb = new StringBuilder(capacity).append("GeneratedJsonAdapter(").append("LoginAccount").append(')');
    return sb.toString();
  }

  @Override
  public LoginAccount fromJson(JsonReader reader) throws IOException {
    // Fails unless the next token starts an object, so the reader must already be positioned at
    // the object.
    reader.beginObject();
    String appkey = null;
    String avatar = null;
    String defaultPayChannel = null;
    Integer deviceType = null;
    String gender = null;
    Boolean __isRealName = null;
    String level = null;
    String loginAccountId = null;
    String loginName = null;
    String nickName = null;
    String remark = null;
    String selfUserId = null;
    String signature = null;
    String source = null;
    Integer status = null;
    // Each flag becomes 1 when its key appears, even with a JSON null, which keeps an absent key
    // apart from an explicit null: an absent key leaves whatever the LoginAccount constructor set,
    // while a null overwrites it.
    int __appkey_set = 0;
    int __avatar_set = 0;
    int __defaultPayChannel_set = 0;
    int __deviceType_set = 0;
    int __gender_set = 0;
    int __isRealName_set = 0;
    int __level_set = 0;
    int __loginAccountId_set = 0;
    int __loginName_set = 0;
    int __nickName_set = 0;
    int __remark_set = 0;
    int __selfUserId_set = 0;
    int __signature_set = 0;
    int __source_set = 0;
    int __status_set = 0;
    while(reader.hasNext()) {
      switch(reader.selectName(this.options)) {
        // An unmatched key is dropped by skipName, and skipValue then discards its whole value,
        // nested objects included, so extra fields do not break parsing.
        case    -1:
             reader.skipName();
             reader.skipValue();
             break;
        case  0://"appkey"
             // If a key repeats, it is read again and the later value wins.
             appkey = this.nullableStringAdapter.fromJson(reader);
             __appkey_set = 1;
             break;
        case  1://"avatar"
             avatar = this.nullableStringAdapter.fromJson(reader);
             __avatar_set = 1;
             break;
        case  2://"defaultPayChannel"
             defaultPayChannel = this.nullableStringAdapter.fromJson(reader);
             __defaultPayChannel_set = 1;
             break;
        case  3://"deviceType"
             deviceType = this.nullableIntAdapter.fromJson(reader);
             __deviceType_set = 1;
             break;
        case  4://"gender"
             gender = this.nullableStringAdapter.fromJson(reader);
             __gender_set = 1;
             break;
        case  5://"real"
             __isRealName = this.nullableBooleanAdapter.fromJson(reader);
             __isRealName_set = 1;
             break;
        case  6://"level"
             level = this.nullableStringAdapter.fromJson(reader);
             __level_set = 1;
             break;
        case  7://"loginAccountId"
             loginAccountId = this.nullableStringAdapter.fromJson(reader);
             __loginAccountId_set = 1;
             break;
        case  8://"loginName"
             loginName = this.nullableStringAdapter.fromJson(reader);
             __loginName_set = 1;
             break;
        case  9://"nickName"
             nickName = this.nullableStringAdapter.fromJson(reader);
             __nickName_set = 1;
             break;
        case  10://"remark"
             remark = this.nullableStringAdapter.fromJson(reader);
             __remark_set = 1;
             break;
        case  11://"selfUserId"
             selfUserId = this.nullableStringAdapter.fromJson(reader);
             __selfUserId_set = 1;
             break;
        case  12://"signature"
             signature = this.nullableStringAdapter.fromJson(reader);
             __signature_set = 1;
             break;
        case  13://"source"
             source = this.nullableStringAdapter.fromJson(reader);
             __source_set = 1;
             break;
        case  14://"status"
             status = this.nullableIntAdapter.fromJson(reader);
             __status_set = 1;
             break;
      }
    }
    // Consumes the closing brace; it has to follow the loop, which stops once hasNext sees the end
    // of the object.
    reader.endObject();
    // The object is created only after the whole JSON object has been read, so a parse failure
    // partway through throws before any LoginAccount exists.
    LoginAccount result = new LoginAccount();
    if (__appkey_set != 0) {
      result.setAppkey(appkey);
    }
    if (__avatar_set != 0) {
      result.setAvatar(avatar);
    }
    if (__defaultPayChannel_set != 0) {
      result.setDefaultPayChannel(defaultPayChannel);
    }
    if (__deviceType_set != 0) {
      result.setDeviceType(deviceType);
    }
    if (__gender_set != 0) {
      result.setGender(gender);
    }
    // Example: {"real": true} sets realName to true, {"real": null} sets it to null, and a body
    // with no "real" key leaves it untouched.
    if (__isRealName_set != 0) {
      result.setRealName(__isRealName);
    }
    if (__level_set != 0) {
      result.setLevel(level);
    }
    if (__loginAccountId_set != 0) {
      result.setLoginAccountId(loginAccountId);
    }
    if (__loginName_set != 0) {
      result.setLoginName(loginName);
    }
    if (__nickName_set != 0) {
      result.setNickName(nickName);
    }
    if (__remark_set != 0) {
      result.setRemark(remark);
    }
    if (__selfUserId_set != 0) {
      result.setSelfUserId(selfUserId);
    }
    if (__signature_set != 0) {
      result.setSignature(signature);
    }
    if (__source_set != 0) {
      result.setSource(source);
    }
    if (__status_set != 0) {
      result.setStatus(status);
    }
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, LoginAccount value_) throws IOException {
    // A null top-level value is rejected here; a caller writing a nullable LoginAccount must wrap
    // this adapter with nullSafe(), which writes the null itself.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Every key is written, in the same order as the options table. Null property values go to the
    // delegate adapters, which emit a JSON null that JsonWriter drops together with its name
    // unless serializeNulls is enabled.
    writer.beginObject();
    writer.name("appkey");
    this.nullableStringAdapter.toJson(writer, value_.getAppkey());
    writer.name("avatar");
    this.nullableStringAdapter.toJson(writer, value_.getAvatar());
    writer.name("defaultPayChannel");
    this.nullableStringAdapter.toJson(writer, value_.getDefaultPayChannel());
    writer.name("deviceType");
    this.nullableIntAdapter.toJson(writer, value_.getDeviceType());
    writer.name("gender");
    this.nullableStringAdapter.toJson(writer, value_.getGender());
    // Written back under "real" so that the output reads back through fromJson into realName.
    writer.name("real");
    this.nullableBooleanAdapter.toJson(writer, value_.isRealName());
    writer.name("level");
    this.nullableStringAdapter.toJson(writer, value_.getLevel());
    writer.name("loginAccountId");
    this.nullableStringAdapter.toJson(writer, value_.getLoginAccountId());
    writer.name("loginName");
    this.nullableStringAdapter.toJson(writer, value_.getLoginName());
    writer.name("nickName");
    this.nullableStringAdapter.toJson(writer, value_.getNickName());
    writer.name("remark");
    this.nullableStringAdapter.toJson(writer, value_.getRemark());
    writer.name("selfUserId");
    this.nullableStringAdapter.toJson(writer, value_.getSelfUserId());
    writer.name("signature");
    this.nullableStringAdapter.toJson(writer, value_.getSignature());
    writer.name("source");
    this.nullableStringAdapter.toJson(writer, value_.getSource());
    writer.name("status");
    this.nullableIntAdapter.toJson(writer, value_.getStatus());
    writer.endObject();
  }
}
