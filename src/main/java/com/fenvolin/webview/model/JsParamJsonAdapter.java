/*
 * Moshi adapter that reads and writes JsParam as a JSON object with a string apiName and a map
 * param. The constructor resolves the field adapters and the Options table once. fromJson matches
 * names against that table by index, so the order of names in Options must match the case numbers
 * in the switch. Both fields are required and must be non-null when reading, and toJson refuses a
 * null JsParam.
 */
package com.fenvolin.webview.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Map;

import kotlin.collections.SetsKt;

public final class JsParamJsonAdapter extends JsonAdapter<JsParam> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<Map<String, Object>> mapOfStringAnyAdapter;

  public JsParamJsonAdapter(Moshi moshi) {
    super();
    JsonReader.Options of = JsonReader.Options.of("apiName", "param");
    this.options = of;

    JsonAdapter<String> adapterString = moshi.adapter(String.class, SetsKt.emptySet(), "apiName");
    this.stringAdapter = adapterString;

    JsonAdapter<Map<String, Object>> adapterMapOfStringAny =
        moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), SetsKt.emptySet(), "param");
    this.mapOfStringAnyAdapter = adapterMapOfStringAny;
  }

  @Override
  public String toString() {
    // The capacity of 29 fits the 21-character prefix, the 7-character name and the closing
    // parenthesis exactly.
    String sb = new StringBuilder(29).append("GeneratedJsonAdapter(").append("JsParam").append(')').toString();
    return sb;
  }

  @Override
  public JsParam fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String apiName = null;
    Map<String, Object> param = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Unknown keys are skipped, both name and value, so extra fields in the JSON are ignored.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          apiName = this.stringAdapter.fromJson(reader);
          // An explicit JSON null for apiName is rejected here, separately from a missing key,
          // which is checked after the object ends.
          if (apiName == null) {
            JsonDataException unexpectedNullAt = Util.unexpectedNull("apiName", "apiName", reader);
            throw unexpectedNullAt;
          }
          break;
        case 1:
          param = this.mapOfStringAnyAdapter.fromJson(reader);
          if (param == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("param_", "param", reader);
            throw unexpectedNull;
          }
          break;
      }
    }
    reader.endObject();
    // This check runs after endObject, so a key that never appeared is reported as missing. For
    // example, {"apiName":"x"} passes this check but fails at the param check below.
    if (apiName == null) {
      JsonDataException missingKey = Util.missingProperty("apiName", "apiName", reader);
      throw missingKey;
    }
    if (param != null) {
      return new JsParam(apiName, param);
    }
    JsonDataException missingKey = Util.missingProperty("param_", "param", reader);
    throw missingKey;
  }

  @Override
  public void toJson(JsonWriter writer, JsParam jsParam) throws IOException {
    if (jsParam == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("apiName");
    this.stringAdapter.toJson(writer, jsParam.getApiName());
    writer.name("param");
    this.mapOfStringAnyAdapter.toJson(writer, jsParam.getParam());
    writer.endObject();
  }
}
