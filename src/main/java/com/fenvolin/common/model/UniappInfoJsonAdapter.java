/*
 * Converts UniappInfo to and from a JSON object with nine keys. Six are read as nullable strings,
 * and createTime, id and updateTime as nullable doubles. fromJson records each recognized value
 * and whether its key appeared. After the object closes, it applies only the keys it saw to a new
 * UniappInfo through its setters. toJson writes all nine keys in the order of the options list.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class UniappInfoJsonAdapter extends JsonAdapter<UniappInfo> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Boxed Double, so a JSON null yields null rather than failing; shared by the three numeric
   * fields.
   */
  private final JsonAdapter<Double> nullableDoubleAdapter;

  public UniappInfoJsonAdapter(Moshi moshi) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Indices run from 0 for "appId" to 8 for "versionCode" and match the switch cases, so any
    // reorder must change both together.
    JsonReader.Options keys = JsonReader.Options.of("appId", "appKey", "createTime", "detailUrl", "enable", "id", "mode", "updateTime", "versionCode");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keys, "of(...)");
    this.options = keys;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "appId");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
    this.nullableStringAdapter = stringAdapter;
    JsonAdapter<Double> doubleAdapter = moshi.adapter(Double.class, SetsKt.emptySet(), "createTime");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(doubleAdapter, "adapter(...)");
    this.nullableDoubleAdapter = doubleAdapter;
  }
  
  public String toString() {
    // 32 is 21 characters for "GeneratedJsonAdapter(", 10 for "UniappInfo" and 1 for ")".
    StringBuilder stringBuilder = new StringBuilder(32);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("UniappInfo");
    stringBuilder.append(')');
    String str = stringBuilder.toString();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }
  
  public UniappInfo fromJson(JsonReader reader) throws IOException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // A flag is true once its key is seen, even with a null value; since every UniappInfo field
    // starts as null, an absent key and a null one give the same result.
    boolean updateTimeSet = false;
    boolean versionCodeSet = false;
    boolean modeSet = false;
    boolean idSet = false;
    boolean enableSet = false;
    boolean detailUrlSet = false;
    boolean createTimeSet = false;
    boolean appKeySet = false;
    boolean appIdSet = false;
    String versionCode = null;
    String mode = null;
    Double updateTime = null;
    String enable = null;
    String detailUrl = null;
    Double id = null;
    String appKey = null;
    Double createTime = null;
    String appId = null;
    // A repeated key overwrites its earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case 0:
          appId = this.nullableStringAdapter.fromJson(reader);
          appIdSet = true;
          continue;
        case 1:
          appKey = this.nullableStringAdapter.fromJson(reader);
          appKeySet = true;
          continue;
        case 2:
          createTime = this.nullableDoubleAdapter.fromJson(reader);
          createTimeSet = true;
          continue;
        case 3:
          detailUrl = this.nullableStringAdapter.fromJson(reader);
          detailUrlSet = true;
          continue;
        case 4:
          enable = this.nullableStringAdapter.fromJson(reader);
          enableSet = true;
          continue;
        case 5:
          // Any JSON number is widened to double, so an id sent as 42 is held as 42.0 and is
          // written back out as 42.0 by toJson.
          id = this.nullableDoubleAdapter.fromJson(reader);
          idSet = true;
          continue;
        case 6:
          mode = this.nullableStringAdapter.fromJson(reader);
          modeSet = true;
          continue;
        case 7:
          updateTime = this.nullableDoubleAdapter.fromJson(reader);
          updateTimeSet = true;
          continue;
        case 8:
          versionCode = this.nullableStringAdapter.fromJson(reader);
          versionCodeSet = true;
          continue;
        // Unknown keys are consumed with their values, so extra fields do not stop the read.
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
      } 
    } 
    reader.endObject();
    // Created only after endObject, so a read error leaves no partly filled object.
    UniappInfo uniappInfo = new UniappInfo();
    if (appIdSet)
      uniappInfo.setAppId(appId); 
    if (appKeySet)
      uniappInfo.setAppKey(appKey); 
    if (createTimeSet)
      uniappInfo.setCreateTime(createTime); 
    if (detailUrlSet)
      uniappInfo.setDetailUrl(detailUrl); 
    if (enableSet)
      uniappInfo.setEnable(enable); 
    if (idSet)
      uniappInfo.setId(id); 
    if (modeSet)
      uniappInfo.setMode(mode); 
    if (updateTimeSet)
      uniappInfo.setUpdateTime(updateTime); 
    if (versionCodeSet)
      uniappInfo.setVersionCode(versionCode); 
    return uniappInfo;
  }
  
  /**
   * Writes all nine keys each time; whether keys with null values appear depends on the writer's
   * serializeNulls setting.
   */
  public void toJson(JsonWriter writer, UniappInfo uniappInfo) throws IOException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
    if (uniappInfo != null) {
      writer.beginObject();
      writer.name("appId");
      this.nullableStringAdapter.toJson(writer, uniappInfo.getAppId());
      writer.name("appKey");
      this.nullableStringAdapter.toJson(writer, uniappInfo.getAppKey());
      writer.name("createTime");
      this.nullableDoubleAdapter.toJson(writer, uniappInfo.getCreateTime());
      writer.name("detailUrl");
      this.nullableStringAdapter.toJson(writer, uniappInfo.getDetailUrl());
      writer.name("enable");
      this.nullableStringAdapter.toJson(writer, uniappInfo.getEnable());
      writer.name("id");
      this.nullableDoubleAdapter.toJson(writer, uniappInfo.getId());
      writer.name("mode");
      this.nullableStringAdapter.toJson(writer, uniappInfo.getMode());
      writer.name("updateTime");
      this.nullableDoubleAdapter.toJson(writer, uniappInfo.getUpdateTime());
      writer.name("versionCode");
      this.nullableStringAdapter.toJson(writer, uniappInfo.getVersionCode());
      writer.endObject();
      return;
    } 
    // A null UniappInfo is refused; wrap the adapter with nullSafe() to write JSON null instead.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }
}
