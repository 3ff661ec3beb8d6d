/*
 * Converts ApiResponse<T> to and from JSON for Moshi by splitting the work across three delegate
 * adapters: one for the concrete payload type, one for Msg and one for boolean. The constructor
 * resolves these once from the Moshi instance and the type arguments it is given. fromJson walks
 * the object and applies only the keys it actually saw. toJson always writes all three keys.
 */
package com.fenvolin.common.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Type;

import kotlin.collections.SetsKt;

public final class ApiResponseJsonAdapter<T> extends JsonAdapter<ApiResponse<T>> {
    private final JsonReader.Options options;
    private final JsonAdapter<T> nullableTNullableAnyAdapter;
    private final JsonAdapter<ApiResponse.Msg> nullableMsgAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;

    public ApiResponseJsonAdapter(Moshi moshi, Type[] types) {
        // Exactly one type argument is accepted, the one bound to T; for ApiResponse<User>, types
        // is {User}, and any other length throws.
        if (!(types.length == 1)) {
            throw new IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.length);
        }
        // The order of these names fixes the indexes that selectName returns: 0 for data, 1 for
        // msg, 2 for success, matching the switch cases below.
        this.options = JsonReader.Options.of("data", "msg", "success");
        this.nullableTNullableAnyAdapter = moshi.adapter(types[0], SetsKt.emptySet(), "data");
        this.nullableMsgAdapter = moshi.adapter(ApiResponse.Msg.class, SetsKt.emptySet(), "msg");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "success");
    }

    @Override
    public String toString() {
        // The capacity 33 equals the length of "GeneratedJsonAdapter(ApiResponse)": 21 + 11 + 1
        // characters.
        String name = new StringBuilder(33).append("GeneratedJsonAdapter(").append("ApiResponse").append(')').toString();
        return name;
    }

    @Override
    public ApiResponse<T> fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        T data = null;
        // The set flags tell an absent key apart from an explicit JSON null, so a setter runs only
        // for keys that appeared.
        boolean dataSet = false;
        ApiResponse.Msg msg = null;
        boolean msgSet = false;
        Boolean success = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // A name not in options returns -1; both the name and its value are skipped so the
                // reader stays aligned on the next field.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    data = this.nullableTNullableAnyAdapter.fromJson(reader);
                    dataSet = true;
                    break;
                case 1:
                    msg = this.nullableMsgAdapter.fromJson(reader);
                    msgSet = true;
                    break;
                case 2:
                    Boolean value = this.booleanAdapter.fromJson(reader);
                    // A JSON null for "success" is rejected with a JsonDataException naming the
                    // field, whereas a missing key is allowed.
                    if (value == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("success", "success", reader);
                        throw unexpectedNull;
                    }
                    success = value;
                    break;
            }
        }
        reader.endObject();
        ApiResponse<T> response = new ApiResponse<>();
        if (dataSet) {
            response.setData(data);
        }
        if (msgSet) {
            response.setMsg(msg);
        }
        // With no "success" key, the freshly built response's own value (false) is written back.
        response.setSuccess(success != null ? success.booleanValue() : response.getSuccess());
        return response;
    }

    @Override
    public void toJson(JsonWriter writer, ApiResponse<T> apiResponse) throws IOException {
        // A null response is not written as JSON null; callers must wrap this adapter with
        // nullSafe() for that.
        if (apiResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("data");
        this.nullableTNullableAnyAdapter.toJson(writer, apiResponse.getData());
        writer.name("msg");
        this.nullableMsgAdapter.toJson(writer, apiResponse.getMsg());
        writer.name("success");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(apiResponse.getSuccess()));
        writer.endObject();
    }
}
