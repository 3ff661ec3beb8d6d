/*
 * Converts NfcCardInfo to and from a JSON object of seven string keys. NfcCardInfo is built
 * through a constructor rather than setters, so fromJson tracks present keys as cleared bits in an
 * int mask. If all seven keys appeared, it calls the seven-argument constructor directly.
 * Otherwise it uses reflection to call the Kotlin default-argument constructor, which takes the
 * mask and a marker and fills in defaults for absent parameters. That constructor is looked up
 * once and cached in a volatile field.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

public final class NfcCardInfoJsonAdapter extends JsonAdapter<NfcCardInfo> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Filled lazily on the first incomplete object. Two racing threads may both look it up, and each
   * stores an equivalent Constructor, so no lock is used.
   */
  private volatile Constructor<NfcCardInfo> constructorRef;

  public NfcCardInfoJsonAdapter(Moshi moshi) {
    JsonReader.Options optionNames = JsonReader.Options.of("cardno", "detailname", "elecoddfare", "name", "outid", "status", "wallettype");
    this.options = optionNames;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "cardno");
    this.nullableStringAdapter = stringAdapter;
  }

  @Override
  public String toString() {
    // 21 + 11 ("NfcCardInfo") + 1 = 33 characters.
    int capacity = 33;
    StringBuilder sb = new StringBuilder(capacity).append("GeneratedJsonAdapter(").append("NfcCardInfo").append(')');
    return sb.toString();
  }

  @Override
  public NfcCardInfo fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // All 32 bits start set, and key n clears bit n, so bits 0 to 6 record presence while the
    // upper 25 bits stay set. Example: with only cardno (bit 0) and name (bit 3), mask0 is -1 & ~1
    // & ~8 = -10.
    int mask0 = -1;
    String cardno = null;
    String detailname = null;
    String elecoddfare = null;
    String name = null;
    String outid = null;
    String status = null;
    String wallettype = null;
    while(reader.hasNext()) {
      switch(reader.selectName(this.options)) {
        case    -1:
             reader.skipName();
             reader.skipValue();
             break;
        case  0:
             cardno = this.nullableStringAdapter.fromJson(reader);
             mask0 = mask0 & 0xFFFFFFFE;
             break;
        case  1:
             detailname = this.nullableStringAdapter.fromJson(reader);
             mask0 = mask0 & 0xFFFFFFFD;
             break;
        case  2:
             elecoddfare = this.nullableStringAdapter.fromJson(reader);
             mask0 = mask0 & 0xFFFFFFFB;
             break;
        case  3:
             name = this.nullableStringAdapter.fromJson(reader);
             mask0 = mask0 & 0xFFFFFFF7;
             break;
        case  4:
             outid = this.nullableStringAdapter.fromJson(reader);
             mask0 = mask0 & 0xFFFFFFEF;
             break;
        case  5:
             status = this.nullableStringAdapter.fromJson(reader);
             mask0 = mask0 & 0xFFFFFFDF;
             break;
        case  6:
             wallettype = this.nullableStringAdapter.fromJson(reader);
             mask0 = mask0 & 0xFFFFFFBF;
             break;
      }
    }
    reader.endObject();
    // Every property was present: the primary constructor suffices; otherwise the synthetic one applies defaults by mask.
    if(mask0 == -128) {
      // Clearing the low seven bits of -1 leaves 0xFFFFFF80, which is -128 as a signed int.
      return new NfcCardInfo(cardno, detailname, elecoddfare, name, outid, status, wallettype);
    }
    try {
      Constructor<NfcCardInfo> localConstructor = this.constructorRef;
      // getDeclaredConstructor reaches the default-argument constructor, whose parameters are the
      // seven strings, the int mask and the marker type; each set mask bit makes it use that
      // parameter's default instead of the null passed in.
      if (localConstructor == null) {
        localConstructor = NfcCardInfo.class.getDeclaredConstructor(String.class, String.class, String.class,
            String.class, String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
      }
      // The trailing null fills the marker parameter, and mask0 is boxed because newInstance takes
      // Object arguments.
      NfcCardInfo result = localConstructor.newInstance(cardno, detailname, elecoddfare, name, outid, status, wallettype, Integer.valueOf(mask0), null);
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, NfcCardInfo value_) throws IOException {
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // All seven keys are written every time; whether null values appear depends on the writer's
    // serializeNulls setting.
    writer.beginObject();
    writer.name("cardno");
    this.nullableStringAdapter.toJson(writer, value_.getCardno());
    writer.name("detailname");
    this.nullableStringAdapter.toJson(writer, value_.getDetailname());
    writer.name("elecoddfare");
    this.nullableStringAdapter.toJson(writer, value_.getElecoddfare());
    writer.name("name");
    this.nullableStringAdapter.toJson(writer, value_.getName());
    writer.name("outid");
    this.nullableStringAdapter.toJson(writer, value_.getOutid());
    writer.name("status");
    this.nullableStringAdapter.toJson(writer, value_.getStatus());
    writer.name("wallettype");
    this.nullableStringAdapter.toJson(writer, value_.getWallettype());
    writer.endObject();
  }

  // Rethrows any throwable unchanged, including checked reflection exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased and checks nothing, so the original throwable is thrown as it is;
    // the RuntimeException return type lets callers write "throw sneakyThrow(...)", which ends the
    // branch for the compiler.
    throw (T) thrown;
  }
}
