/*
 * Converts ICCardInfo to and from a JSON object with seven string members; six are required and
 * contactinfo is optional. Two string adapters are obtained from moshi with the same type and
 * annotations, so the required-or-optional rule is enforced by this class's own checks, not by the
 * adapters. fromJson rejects a required member that is null as soon as it is read, and one that
 * never appears once the object has closed. It builds the object only through the public
 * constructor, with no defaults path. Errors leave fromJson unwrapped through sneakyThrow.
 */
package com.fenvolin.code.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ICCardInfoJsonAdapter extends JsonAdapter<ICCardInfo> {
  /**
   * selectName returns the position of a name in this list, so the order must match the case
   * numbers in fromJson.
   */
  private final JsonReader.Options options;

  /**
   * Serves all six required members; nulls from it are rejected by the checks in fromJson.
   */
  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  public ICCardInfoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    options = JsonReader.Options.of("bindFlag", "detailname", "idcardno", "name", "oddfarelasttime", "contactinfo", "outid");
    Intrinsics.checkNotNullExpressionValue(options, "of(...)");
    Set emptySet = SetsKt.emptySet();
    JsonAdapter jsonAdapter = moshi.adapter(String.class, emptySet, "bindFlag");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "adapter(...)");
    stringAdapter = jsonAdapter;
    Set emptySet2 = SetsKt.emptySet();
    JsonAdapter jsonAdapter2 = moshi.adapter(String.class, emptySet2, "contactinfo");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter2, "adapter(...)");
    nullableStringAdapter = jsonAdapter2;
  }

  @Override
  public void toJson(JsonWriter writer, ICCardInfo value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value == null) {
      throw new NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Writes all seven names in a fixed order. Required members go through stringAdapter and
    // contactinfo through nullableStringAdapter, matching the read side.
    writer.beginObject();
    writer.name("bindFlag");
    stringAdapter.toJson(writer, value.getBindFlag());
    writer.name("detailname");
    stringAdapter.toJson(writer, value.getDetailname());
    writer.name("idcardno");
    stringAdapter.toJson(writer, value.getIdcardno());
    writer.name("name");
    stringAdapter.toJson(writer, value.getName());
    writer.name("oddfarelasttime");
    stringAdapter.toJson(writer, value.getOddfarelasttime());
    writer.name("contactinfo");
    nullableStringAdapter.toJson(writer, value.getContactinfo());
    writer.name("outid");
    stringAdapter.toJson(writer, value.getOutid());
    writer.endObject();
  }

  @Override
  public ICCardInfo fromJson(JsonReader reader) {
    // The signature declares no IOException, yet one thrown by the reader still escapes, because
    // sneakyThrow rethrows it unchecked.
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String bindFlag = null;
      String detailname = null;
      String idcardno = null;
      String name = null;
      String oddfarelasttime = null;
      String contactinfo = null;
      String outid = null;
      while (reader.hasNext()) {
        // For input {"outid":"x","extra":1}, selectName yields 6 for outid and -1 for extra, which
        // is skipped. The missing bindFlag then fails in the checks after endObject.
        switch (reader.selectName(options)) {
          case -1:
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // A JSON null for a required member fails at once with unexpectedNull, which names the
            // member and the reader's path; cases 1 to 4 and 6 repeat this check.
            bindFlag = stringAdapter.fromJson(reader);
            if (bindFlag == null) {
              JsonDataException exception = Util.unexpectedNull("bindFlag", "bindFlag", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
              throw exception;
            }
            break;
          case 1:
            detailname = stringAdapter.fromJson(reader);
            if (detailname == null) {
              JsonDataException exception = Util.unexpectedNull("detailname", "detailname", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
              throw exception;
            }
            break;
          case 2:
            idcardno = stringAdapter.fromJson(reader);
            if (idcardno == null) {
              JsonDataException exception = Util.unexpectedNull("idcardno", "idcardno", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
              throw exception;
            }
            break;
          case 3:
            name = stringAdapter.fromJson(reader);
            if (name == null) {
              JsonDataException exception = Util.unexpectedNull("name", "name", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
              throw exception;
            }
            break;
          case 4:
            oddfarelasttime = stringAdapter.fromJson(reader);
            if (oddfarelasttime == null) {
              JsonDataException exception = Util.unexpectedNull("oddfarelasttime", "oddfarelasttime", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
              throw exception;
            }
            break;
          case 5:
            // contactinfo is the only member accepted as null, and it also stays null when absent.
            contactinfo = nullableStringAdapter.fromJson(reader);
            break;
          case 6:
            outid = stringAdapter.fromJson(reader);
            if (outid == null) {
              JsonDataException exception = Util.unexpectedNull("outid", "outid", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
              throw exception;
            }
            break;
        }
      }

      reader.endObject();
      // These checks run only after the object closes, in the order bindFlag, detailname,
      // idcardno, name, oddfarelasttime, outid, so when several members are absent only the first
      // in that order is reported. A null here can only mean the name never appeared, because
      // explicit nulls already threw.
      if (bindFlag == null) {
        JsonDataException exception = Util.missingProperty("bindFlag", "bindFlag", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
      }
      if (detailname == null) {
        JsonDataException exception = Util.missingProperty("detailname", "detailname", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
      }
      if (idcardno == null) {
        JsonDataException exception = Util.missingProperty("idcardno", "idcardno", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
      }
      if (name == null) {
        JsonDataException exception = Util.missingProperty("name", "name", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
      }
      if (oddfarelasttime == null) {
        JsonDataException exception = Util.missingProperty("oddfarelasttime", "oddfarelasttime", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
      }
      if (outid == null) {
        JsonDataException exception = Util.missingProperty("outid", "outid", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
      }
      // All six required values are non-null at this point; only contactinfo can still be null.
      return new ICCardInfo(
          bindFlag, detailname, idcardno, name, oddfarelasttime, contactinfo,
          outid
      );
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String toString() {
    // Capacity 32 is the exact length: 21 for the prefix, 10 for the class name and 1 for the
    // closing parenthesis.
    String sb = new StringBuilder(32).append("GeneratedJsonAdapter(").append("ICCardInfo").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
    return sb;
  }

  // Rethrows any throwable, checked ones included, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
