/*
 * Reads and writes ApiResponse.Msg as a JSON object with "code" and "message" string fields. A
 * single String adapter, obtained in the constructor, handles both fields. Keys it does not know
 * are skipped, and a field is set only when its key appears.
 */
package com.fenvolin.common.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class ApiResponse_MsgJsonAdapter extends JsonAdapter<ApiResponse.Msg> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public ApiResponse_MsgJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("code", "message");
        // This one adapter, looked up with the field name "code", is reused for "message" as well.
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "code");
    }

    @Override
    public String toString() {
        // The capacity 37 equals the length of "GeneratedJsonAdapter(ApiResponse.Msg)": 21 + 15 +
        // 1 characters.
        String name = new StringBuilder(37).append("GeneratedJsonAdapter(").append("ApiResponse.Msg").append(')').toString();
        return name;
    }

    @Override
    public ApiResponse.Msg fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String message = null;
        // Each set flag pairs with the like-named value (codeSet with code, messageSet with
        // message), so a missing key leaves that Msg field null.
        boolean codeSet = false;
        String code = null;
        boolean messageSet = false;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown names return -1 and are skipped together with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    code = this.nullableStringAdapter.fromJson(reader);
                    codeSet = true;
                    break;
                case 1:
                    message = this.nullableStringAdapter.fromJson(reader);
                    messageSet = true;
                    break;
            }
        }
        reader.endObject();
        ApiResponse.Msg msg = new ApiResponse.Msg();
        if (codeSet) {
            msg.setCode(code);
        }
        if (messageSet) {
            msg.setMessage(message);
        }
        return msg;
    }

    @Override
    public void toJson(JsonWriter writer, ApiResponse.Msg msg) throws IOException {
        // Null is refused here; wrap with nullSafe() to write a JSON null instead.
        if (msg == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("code");
        this.nullableStringAdapter.toJson(writer, msg.getCode());
        writer.name("message");
        this.nullableStringAdapter.toJson(writer, msg.getMessage());
        writer.endObject();
    }
}
