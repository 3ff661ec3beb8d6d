/*
 * Converts BindCardInfo to and from a JSON object with five string members, each of which may be
 * null or absent. One shared nullable string adapter handles every member. fromJson tracks which
 * names it has seen in a bitmask: it calls the public constructor when all five appear, and
 * otherwise a defaults constructor that it finds by reflection and caches in constructorRef. Any
 * failure during reading, checked or not, leaves fromJson unwrapped through sneakyThrow.
 */
package com.fenvolin.code.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BindCardInfoJsonAdapter extends JsonAdapter<BindCardInfo> {
  /**
   * selectName returns an index into this list, so the order here must match the case numbers in
   * fromJson.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Filled lazily on the first read that lacks a member. It is volatile so other threads see the
   * cached constructor; a race only repeats the lookup.
   */
  private volatile Constructor<BindCardInfo> constructorRef;

  public BindCardInfoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    options = JsonReader.Options.of("outId", "createTime", "bindTime", "lostTime", "cardTypeName");
    Intrinsics.checkNotNullExpressionValue(options, "of(...)");
    Set emptySet = SetsKt.emptySet();
    JsonAdapter jsonAdapter = moshi.adapter(String.class, emptySet, "outId");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "adapter(...)");
    nullableStringAdapter = jsonAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, BindCardInfo value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value == null) {
      throw new NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Writes every member name even when its value is null; whether a null pair actually appears
    // in the output depends on the writer's serializeNulls setting.
    writer.beginObject();
    writer.name("outId");
    nullableStringAdapter.toJson(writer, value.getOutId());
    writer.name("createTime");
    nullableStringAdapter.toJson(writer, value.getCreateTime());
    writer.name("bindTime");
    nullableStringAdapter.toJson(writer, value.getBindTime());
    writer.name("lostTime");
    nullableStringAdapter.toJson(writer, value.getLostTime());
    writer.name("cardTypeName");
    nullableStringAdapter.toJson(writer, value.getCardTypeName());
    writer.endObject();
  }

  @Override
  public BindCardInfo fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String outId = null;
      String createTime = null;
      String bindTime = null;
      String lostTime = null;
      String cardTypeName = null;

      // Starts with all 32 bits set, and reading the member at index i clears bit i. This happens
      // even when the JSON value is null, so an explicit null is passed on as null rather than
      // replaced by a default. A repeated name just overwrites the earlier value.
      int mask = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            outId = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFFE;
            break;
          case 1:
            createTime = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFFD;
            break;
          case 2:
            bindTime = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFFB;
            break;
          case 3:
            lostTime = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFF7;
            break;
          case 4:
            cardTypeName = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFEF;
            break;
        }
      }

      reader.endObject();
      // 0xFFFFFFE0 is -1 with the low five bits cleared, which means all five names were read.
      if (mask == 0xFFFFFFE0) {
        // All parameters with reflection defaults are assigned, invoke the constructor
        return new BindCardInfo(outId, createTime, bindTime, lostTime, cardTypeName);
      }

      // Reflectively invoke the synthetic defaults constructor
      Constructor<BindCardInfo> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        localConstructor = BindCardInfo.class.getDeclaredConstructor(
                String.class, String.class, String.class, String.class, String.class,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        );

        constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "also(...)");
      }

      // Set bits in mask mark parameters that take their defaults. For example, JSON with only
      // outId and lostTime leaves mask = -1 & ~1 & ~8 = 0xFFFFFFF6, so bits 1, 2 and 4 make
      // createTime, bindTime and cardTypeName default. The trailing null fills the marker
      // parameter.
      Object newInstance = localConstructor.newInstance(
              outId, createTime, bindTime, lostTime, cardTypeName, mask, null
      );
      Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
      return (BindCardInfo) newInstance;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String toString() {
    // Capacity 34 is the exact length: 21 for the prefix, 12 for the class name and 1 for the
    // closing parenthesis.
    String sb = new StringBuilder(34).append("GeneratedJsonAdapter(").append("BindCardInfo").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
    return sb;
  }

  // Rethrows any throwable, checked ones included, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
