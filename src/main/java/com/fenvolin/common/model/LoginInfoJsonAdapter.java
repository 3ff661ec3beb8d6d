/*
 * Converts LoginInfo objects to and from JSON through Moshi, using the same read-then-set pattern
 * as LoginAccountJsonAdapter. Its five keys hold a nested LoginAccount, a token string, two
 * integers and a list of ThirdUserListEntity. The nested object and the list are handed to
 * adapters that Moshi resolves for those types. The key "thridUserList" is used both when reading
 * and when writing the thirdUserList property.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class LoginInfoJsonAdapter extends JsonAdapter<LoginInfo> {
  /**
   * Indices 0 to 4 match the switch cases in fromJson, and selectName gives -1 for any key not
   * listed.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<LoginAccount> nullableLoginAccountAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<List<ThirdUserListEntity>> nullableListOfNullableThirdUserListEntityAdapter;

  public LoginInfoJsonAdapter(Moshi moshi) {
    JsonReader.Options optionNames = JsonReader.Options.of("loginAccount", "loginToken", "newUserFlag", "status", "thridUserList");
    this.options = optionNames;
    JsonAdapter<LoginAccount> loginAccountAdapter = moshi.adapter(LoginAccount.class, SetsKt.emptySet(), "loginAccount");
    this.nullableLoginAccountAdapter = loginAccountAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "loginToken");
    this.nullableStringAdapter = stringAdapter;
    JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "newUserFlag");
    this.nullableIntAdapter = intAdapter;
    // Types.newParameterizedType keeps the element type of List<ThirdUserListEntity>, which
    // erasure would lose with a plain List.class lookup, so each element is decoded as
    // ThirdUserListEntity.
    JsonAdapter<List<ThirdUserListEntity>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, ThirdUserListEntity.class), SetsKt.emptySet(), "thirdUserList");
    this.nullableListOfNullableThirdUserListEntityAdapter = listAdapter;
  }

  @Override
  public String toString() {
    // 21 characters of prefix, 9 for "LoginInfo" and 1 for ')' make 31.
    int capacity = 31;
    StringBuilder sb = new StringBuilder(capacity).append("GeneratedJsonAdapter(").append("LoginInfo").append(')');
    return sb.toString();
  }

  @Override
  public LoginInfo fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    LoginAccount loginAccount = null;
    String loginToken = null;
    Integer newUserFlag = null;
    Integer status = null;
    List<ThirdUserListEntity> thirdUserList = null;
    // Presence flags: a key that appears, even as null, triggers its setter, while a missing key
    // leaves LoginInfo's own default in place.
    int __loginAccount_set = 0;
    int __loginToken_set = 0;
    int __newUserFlag_set = 0;
    int __status_set = 0;
    int __thirdUserList_set = 0;
    while(reader.hasNext()) {
      switch(reader.selectName(this.options)) {
        // An unmatched key is skipped together with its whole value.
        case    -1:
             reader.skipName();
             reader.skipValue();
             break;
        case  0:
             loginAccount = this.nullableLoginAccountAdapter.fromJson(reader);
             __loginAccount_set = 1;
             break;
        case  1:
             loginToken = this.nullableStringAdapter.fromJson(reader);
             __loginToken_set = 1;
             break;
        case  2:
             newUserFlag = this.nullableIntAdapter.fromJson(reader);
             __newUserFlag_set = 1;
             break;
        case  3:
             status = this.nullableIntAdapter.fromJson(reader);
             __status_set = 1;
             break;
        case  4:
             // A JSON null gives a null list, and an empty array gives an empty list.
             thirdUserList = this.nullableListOfNullableThirdUserListEntityAdapter.fromJson(reader);
             __thirdUserList_set = 1;
             break;
      }
    }
    reader.endObject();
    LoginInfo result = new LoginInfo();
    if (__loginAccount_set != 0) {
      result.setLoginAccount(loginAccount);
    }
    if (__loginToken_set != 0) {
      result.setLoginToken(loginToken);
    }
    if (__newUserFlag_set != 0) {
      result.setNewUserFlag(newUserFlag);
    }
    if (__status_set != 0) {
      result.setStatus(status);
    }
    if (__thirdUserList_set != 0) {
      result.setThirdUserList(thirdUserList);
    }
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, LoginInfo value_) throws IOException {
    // A null LoginInfo is rejected; wrap this adapter with nullSafe() to write one.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("loginAccount");
    this.nullableLoginAccountAdapter.toJson(writer, value_.getLoginAccount());
    writer.name("loginToken");
    this.nullableStringAdapter.toJson(writer, value_.getLoginToken());
    writer.name("newUserFlag");
    this.nullableIntAdapter.toJson(writer, value_.getNewUserFlag());
    writer.name("status");
    this.nullableIntAdapter.toJson(writer, value_.getStatus());
    // Must stay identical to the name at index 4 of the options table, or written output would no
    // longer read back into thirdUserList.
    writer.name("thridUserList");
    this.nullableListOfNullableThirdUserListEntityAdapter.toJson(writer, value_.getThirdUserList());
    writer.endObject();
  }
}
