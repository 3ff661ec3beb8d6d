package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

/**
 * channelId is a primitive int on the entity, so it gets a non-null adapter and no presence flag.
 * The other three fields may be null.
 */
public final class ThirdUserListEntityJsonAdapter extends JsonAdapter<ThirdUserListEntity> {
  private final JsonReader.a_2 options;

  private final JsonAdapter<Integer> intAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<UserEntity> nullableUserEntityAdapter;

  public ThirdUserListEntityJsonAdapter(Moshi moshi) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.a_2 keys = JsonReader.a_2.a("channelId", "createTime", "user", "userId");
    be.k.e(keys, "of(...)");
    this.options = keys;
    JsonAdapter<Integer> primitiveIntAdapter = moshi.f(int.class, SetsKt.e(), "channelId");
    be.k.e(primitiveIntAdapter, "adapter(...)");
    this.intAdapter = primitiveIntAdapter;
    JsonAdapter<String> stringAdapter = moshi.f(String.class, SetsKt.e(), "createTime");
    be.k.e(stringAdapter, "adapter(...)");
    this.nullableStringAdapter = stringAdapter;
    JsonAdapter<UserEntity> userEntityAdapter = moshi.f(UserEntity.class, SetsKt.e(), "user");
    be.k.e(userEntityAdapter, "adapter(...)");
    this.nullableUserEntityAdapter = userEntityAdapter;
  }
  
  public String toString() {
    // Capacity 41 is 21 for "GeneratedJsonAdapter(", 19 for "ThirdUserListEntity" and 1 for ")".
    StringBuilder stringBuilder = new StringBuilder(41);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("ThirdUserListEntity");
    stringBuilder.append(')');
    String str = stringBuilder.toString();
    be.k.e(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }
  
  public ThirdUserListEntity fromJson(JsonReader reader) throws IOException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
    reader.c();
    boolean userIdSet = false;
    boolean userSet = false;
    boolean createTimeSet = false;
    Integer channelId = null;
    UserEntity userEntity = null;
    String createTime = null;
    String userId = null;
    while (reader.j()) {
      // The nested ifs test positions in the key list: 0 is channelId, 1 createTime, 2 user and 3
      // userId.
      int index = reader.K(this.options);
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
        // A null read for channelId fails the whole object here rather than storing 0.
        if (channelId == null) {
          JsonDataException unexpectedNull = Util.v("channelId", "channelId", reader);
          be.k.e(unexpectedNull, "unexpectedNull(...)");
          throw unexpectedNull;
        } 
        continue;
      } 
      reader.O();
      reader.P();
    } 
    reader.f();
    ThirdUserListEntity thirdUserListEntity = new ThirdUserListEntity();
    // If the channelId key was missing, channelId is still null, so the entity's own initial value
    // is written back unchanged.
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
      writer.c();
      writer.r("channelId");
      // Boxed only to pass through the Integer adapter; channelId is always written, even when it
      // was never read.
      this.intAdapter.toJson(writer, Integer.valueOf(thirdUserListEntity.getChannelId()));
      writer.r("createTime");
      this.nullableStringAdapter.toJson(writer, thirdUserListEntity.getCreateTime());
      writer.r("user");
      this.nullableUserEntityAdapter.toJson(writer, thirdUserListEntity.getUser());
      writer.r("userId");
      this.nullableStringAdapter.toJson(writer, thirdUserListEntity.getUserId());
      writer.i();
      return;
    } 
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }
}
