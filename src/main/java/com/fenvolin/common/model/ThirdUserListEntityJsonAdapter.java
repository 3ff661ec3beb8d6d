/*
 * Reads and writes ThirdUserListEntity as a JSON object with four keys: an integer channelId, two
 * nullable strings, and a nested "user" object. That nested object is handled by the UserEntity
 * adapter fetched from Moshi. fromJson walks the keys through a chain of index tests, keeps each
 * value in a local, then copies the values onto a new entity. toJson emits the four keys in list
 * order.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class ThirdUserListEntityJsonAdapter extends JsonAdapter<ThirdUserListEntity> {
  private final JsonReader.Options options;

  /**
   * Fetched for primitive int, so unlike the boxed adapters in the other classes it does not
   * accept a JSON null.
   */
  private final JsonAdapter<Integer> intAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Hands the nested "user" object to whatever adapter Moshi supplies for UserEntity, so that
   * object's rules live there.
   */
  private final JsonAdapter<UserEntity> nullableUserEntityAdapter;

  public ThirdUserListEntityJsonAdapter(Moshi moshi) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Index 0 is "channelId", 1 "createTime", 2 "user" and 3 "userId"; the nested tests in
    // fromJson depend on this order.
    JsonReader.Options keys = JsonReader.Options.of("channelId", "createTime", "user", "userId");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keys, "of(...)");
    this.options = keys;
    JsonAdapter<Integer> primitiveIntAdapter = moshi.adapter(int.class, SetsKt.emptySet(), "channelId");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(primitiveIntAdapter, "adapter(...)");
    this.intAdapter = primitiveIntAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "createTime");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
    this.nullableStringAdapter = stringAdapter;
    JsonAdapter<UserEntity> userEntityAdapter = moshi.adapter(UserEntity.class, SetsKt.emptySet(), "user");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userEntityAdapter, "adapter(...)");
    this.nullableUserEntityAdapter = userEntityAdapter;
  }
  
  public String toString() {
    // 41 is 21 characters for "GeneratedJsonAdapter(", 19 for "ThirdUserListEntity" and 1 for ")".
    StringBuilder stringBuilder = new StringBuilder(41);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("ThirdUserListEntity");
    stringBuilder.append(')');
    String str = stringBuilder.toString();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }
  
  public ThirdUserListEntity fromJson(JsonReader reader) throws IOException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    boolean userIdSet = false;
    boolean userSet = false;
    boolean createTimeSet = false;
    // channelId has no flag; a non-null value here is itself the sign that the key appeared.
    Integer channelId = null;
    UserEntity userEntity = null;
    String createTime = null;
    String userId = null;
    while (reader.hasNext()) {
      // Each test peels off one index: -1 falls through to the skip at the bottom, 0 reaches the
      // channelId read, 1 createTime, 2 user and 3 userId.
      int index = reader.selectName(this.options);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              if (index != 3)
                continue; 
              userId = this.nullableStringAdapter.fromJson(reader);
              userIdSet = true;
              continue;
            } 
            userEntity = this.nullableUserEntityAdapter.fromJson(reader);
            userSet = true;
            continue;
          } 
          createTime = this.nullableStringAdapter.fromJson(reader);
          createTimeSet = true;
          continue;
        } 
        channelId = this.intAdapter.fromJson(reader);
        // A null from the int adapter becomes a JsonDataException that names channelId and the
        // reader's path, so null is never stored for it.
        if (channelId == null) {
          JsonDataException unexpectedNull = Util.unexpectedNull("channelId", "channelId", reader);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
          throw unexpectedNull;
        } 
        continue;
      } 
      reader.skipName();
      reader.skipValue();
    } 
    reader.endObject();
    ThirdUserListEntity thirdUserListEntity = new ThirdUserListEntity();
    // For {"createTime":"x"}, channelId stays null and the entity's own getChannelId() is written
    // back, keeping its initial value; for {"channelId":7} it becomes 7.
    thirdUserListEntity.setChannelId((channelId != null) ? channelId.intValue() : thirdUserListEntity.getChannelId());
    if (createTimeSet)
      thirdUserListEntity.setCreateTime(createTime); 
    if (userSet)
      thirdUserListEntity.setUser(userEntity); 
    if (userIdSet)
      thirdUserListEntity.setUserId(userId); 
    return thirdUserListEntity;
  }
  
  public void toJson(JsonWriter writer, ThirdUserListEntity thirdUserListEntity) throws IOException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
    if (thirdUserListEntity != null) {
      writer.beginObject();
      writer.name("channelId");
      // The int is boxed only to fit the adapter, so channelId is always written as a number,
      // never null.
      this.intAdapter.toJson(writer, Integer.valueOf(thirdUserListEntity.getChannelId()));
      writer.name("createTime");
      this.nullableStringAdapter.toJson(writer, thirdUserListEntity.getCreateTime());
      writer.name("user");
      this.nullableUserEntityAdapter.toJson(writer, thirdUserListEntity.getUser());
      writer.name("userId");
      this.nullableStringAdapter.toJson(writer, thirdUserListEntity.getUserId());
      writer.endObject();
      return;
    } 
    // A null entity is refused; wrap the adapter with nullSafe() if null must be written.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }
}
