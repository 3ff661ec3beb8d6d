package com.fenvolin.common.model;

import ac.f_2;
import ac.h_2;
import ac.k;
import ac.q_2;
import ac.t_2;

import bc.c_2;

import java.io.IOException;

import od.n0_2;

/**
 * channelId is a primitive int on the entity, so it gets a non-null adapter and no presence flag.
 * The other three fields may be null.
 */
public final class ThirdUserListEntityJsonAdapter extends f_2<ThirdUserListEntity> {
  private final k.a_2 options;

  private final f_2<Integer> intAdapter;

  private final f_2<String> nullableStringAdapter;

  private final f_2<UserEntity> nullableUserEntityAdapter;

  public ThirdUserListEntityJsonAdapter(t_2 moshi) {
    be.k.f(moshi, "moshi");
    k.a_2 keys = k.a_2.a("channelId", "createTime", "user", "userId");
    be.k.e(keys, "of(...)");
    this.options = keys;
    f_2<Integer> primitiveIntAdapter = moshi.f(int.class, n0_2.e(), "channelId");
    be.k.e(primitiveIntAdapter, "adapter(...)");
    this.intAdapter = primitiveIntAdapter;
    f_2<String> stringAdapter = moshi.f(String.class, n0_2.e(), "createTime");
    be.k.e(stringAdapter, "adapter(...)");
    this.nullableStringAdapter = stringAdapter;
    f_2<UserEntity> userEntityAdapter = moshi.f(UserEntity.class, n0_2.e(), "user");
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
  
  public ThirdUserListEntity fromJson(k reader) throws IOException {
    be.k.f(reader, "reader");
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
          h_2 unexpectedNull = c_2.v("channelId", "channelId", reader);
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
  
  public void toJson(q_2 writer, ThirdUserListEntity thirdUserListEntity) throws IOException {
    be.k.f(writer, "writer");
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
