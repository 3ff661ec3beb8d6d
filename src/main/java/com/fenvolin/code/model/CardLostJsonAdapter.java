/*
 * Converts CardLost to and from a JSON object with twelve string members, each of which may be
 * null or absent. A single nullable string adapter reads and writes every member. While reading,
 * fromJson clears one mask bit per member seen. It uses the public constructor only when all
 * twelve were present; otherwise it passes the mask to a defaults constructor, which it looks up
 * by reflection once and keeps in constructorRef. Exceptions from reading or reflection leave
 * fromJson unchanged through sneakyThrow.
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

public final class CardLostJsonAdapter extends JsonAdapter<CardLost> {
  /**
   * selectName returns the position of a name in this list, so the case numbers in fromJson depend
   * on this exact order.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Stays null until a read arrives with at least one member missing. Being volatile, it is
   * visible across threads once set, and concurrent first reads at worst look the constructor up
   * twice.
   */
  private volatile Constructor<CardLost> constructorRef;

  public CardLostJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    options = JsonReader.Options.of("cardNo", "cardType", "createTime", "id", "idNo", "name", "replacedStatus", "status", "updateTime", "userId", "lastOrderNo", "lostTime");
    Intrinsics.checkNotNullExpressionValue(options, "of(...)");
    Set emptySet = SetsKt.emptySet();
    JsonAdapter jsonAdapter = moshi.adapter(String.class, emptySet, "cardNo");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "adapter(...)");
    nullableStringAdapter = jsonAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, CardLost value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value == null) {
      throw new NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Members are always written in this fixed order with every name present; the writer's
    // serializeNulls setting decides whether null values are kept.
    writer.beginObject();
    writer.name("cardNo");
    nullableStringAdapter.toJson(writer, value.getCardNo());
    writer.name("cardType");
    nullableStringAdapter.toJson(writer, value.getCardType());
    writer.name("createTime");
    nullableStringAdapter.toJson(writer, value.getCreateTime());
    writer.name("id");
    nullableStringAdapter.toJson(writer, value.getId());
    writer.name("idNo");
    nullableStringAdapter.toJson(writer, value.getIdNo());
    writer.name("name");
    nullableStringAdapter.toJson(writer, value.getName());
    writer.name("replacedStatus");
    nullableStringAdapter.toJson(writer, value.getReplacedStatus());
    writer.name("status");
    nullableStringAdapter.toJson(writer, value.getStatus());
    writer.name("updateTime");
    nullableStringAdapter.toJson(writer, value.getUpdateTime());
    writer.name("userId");
    nullableStringAdapter.toJson(writer, value.getUserId());
    writer.name("lastOrderNo");
    nullableStringAdapter.toJson(writer, value.getLastOrderNo());
    writer.name("lostTime");
    nullableStringAdapter.toJson(writer, value.getLostTime());
    writer.endObject();
  }

  @Override
  public CardLost fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String cardNo = null;
      String cardType = null;
      String createTime = null;
      String id = null;
      String idNo = null;
      String name = null;
      String replacedStatus = null;
      String status = null;
      String updateTime = null;
      String userId = null;
      String lastOrderNo = null;
      String lostTime = null;

      // All bits start set; each member read clears its own bit, whether its value is a string or
      // null, so only members that never appear keep their bit and get defaulted. A duplicate name
      // overwrites the earlier value and clears the same bit again.
      int mask = -1;
      while (reader.hasNext()) {
        // Case k handles the k-th name in options and clears bit k, that is mask &= ~(1 << k). For
        // example, case 8 (updateTime) clears 0x100, giving 0xFFFFFEFF.
        switch (reader.selectName(options)) {
          case -1:
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            cardNo = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFFE;
            break;
          case 1:
            cardType = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFFD;
            break;
          case 2:
            createTime = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFFB;
            break;
          case 3:
            id = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFF7;
            break;
          case 4:
            idNo = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFEF;
            break;
          case 5:
            name = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFDF;
            break;
          case 6:
            replacedStatus = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFBF;
            break;
          case 7:
            status = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFF7F;
            break;
          case 8:
            updateTime = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFEFF;
            break;
          case 9:
            userId = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFDFF;
            break;
          case 10:
            lastOrderNo = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFBFF;
            break;
          case 11:
            lostTime = nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFF7FF;
            break;
        }
      }

      reader.endObject();
      // 0xFFFFF000 is -1 with the low twelve bits cleared, reached only when all twelve names were
      // read at least once.
      if (mask == 0xFFFFF000) {
        // All parameters with reflection defaults are assigned, invoke the constructor
        return new CardLost(
            cardNo, cardType, createTime, id, idNo, name, replacedStatus,
            status, updateTime, userId, lastOrderNo, lostTime
        );
      }

      // Reflectively invoke the synthetic defaults constructor
      Constructor<CardLost> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        // The signature looked up is twelve Strings, then the int mask, then the marker type. If
        // it does not match a constructor of CardLost exactly, getDeclaredConstructor throws
        // NoSuchMethodException, which sneakyThrow passes out unwrapped.
        localConstructor = CardLost.class.getDeclaredConstructor(
                String.class, String.class, String.class, String.class, String.class,
                String.class, String.class, String.class, String.class, String.class,
                String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        );

        constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "also(...)");
      }

      // For example, JSON holding only cardNo and status leaves mask = -1 & ~0x1 & ~0x80 =
      // 0xFFFFFF7E. Every other parameter's bit stays set, so those ten take their defaults. The
      // final null fills the marker parameter.
      Object newInstance = localConstructor.newInstance(
              cardNo, cardType, createTime, id, idNo, name, replacedStatus,
              status, updateTime, userId, lastOrderNo, lostTime,
              mask, null
      );
      Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
      return (CardLost) newInstance;
    } catch (Throwable thrown) {
      // Rethrows whatever was caught as it is, so an IOException from the reader and any
      // reflective exception reach the caller without wrapping.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String toString() {
    // Capacity 30 is the exact length: 21 for the prefix, 8 for the class name and 1 for the
    // closing parenthesis.
    String sb = new StringBuilder(30).append("GeneratedJsonAdapter(").append("CardLost").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
    return sb;
  }

  // Rethrows any throwable, checked ones included, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
