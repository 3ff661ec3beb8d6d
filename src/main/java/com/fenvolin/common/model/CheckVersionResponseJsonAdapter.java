/*
 * Converts CheckVersionResponse to and from a JSON object with Moshi. fromJson reads each known
 * key into a local and raises a matching flag. It then builds the object with the no-argument
 * constructor and applies setters only for flagged keys, so absent keys keep the constructor
 * defaults. toJson writes all nine keys in a fixed order. One string adapter and one Integer
 * adapter, both built in the constructor, serve every field.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class CheckVersionResponseJsonAdapter extends JsonAdapter<CheckVersionResponse> {
    /**
     * Boxed Integer adapter, so a JSON null is accepted and stored as null rather than rejected.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;

    public CheckVersionResponseJsonAdapter(Moshi moshi) {
        // The names are listed in the same order as the switch cases in fromJson; inserting or
        // reordering one shifts every later index.
        JsonReader.Options fieldOptions = JsonReader.Options.of("extVersion", "forceUpdate", "message", "oldVersionStatus", "promptUpdate", "state", "temp", "url", "version");
        this.options = fieldOptions;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "extVersion");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "forceUpdate");
        this.nullableIntAdapter = intAdapter;
    }

    public String toString() {
        // Capacity 42 is the exact result length: 21 for the prefix, 20 for the class name and 1
        // for the parenthesis.
        StringBuilder sb = new StringBuilder(42);
        StringBuilder withPrefix = sb.append("GeneratedJsonAdapter(");
        StringBuilder withName = withPrefix.append("CheckVersionResponse");
        StringBuilder withSuffix = withName.append(')');
        String result = withSuffix.toString();
        return result;
    }

    public CheckVersionResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String extVersion = null;
        Integer forceUpdate = null;
        String message = null;
        Integer oldVersionStatus = null;
        Integer promptUpdate = null;
        Integer state = null;
        String temp = null;
        String url = null;
        Integer version = null;
        // These flags tell a missing key apart from one given as null: both leave the local null,
        // but only the second sets its flag.
        int extVersionSet = 0;
        int forceUpdateSet = 0;
        int messageSet = 0;
        int oldVersionStatusSet = 0;
        int promptUpdateSet = 0;
        int stateSet = 0;
        int tempSet = 0;
        int urlSet = 0;
        int versionSet = 0;
        // Duplicate keys are allowed; a later value simply overwrites the earlier one.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unrecognized keys are skipped along with their values, so extra fields in the
                // input cause no error.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    extVersion = this.nullableStringAdapter.fromJson(reader);
                    extVersionSet = 1;
                    break;
                case 1:
                    // A non-numeric value makes the Integer adapter throw, which ends fromJson and
                    // aborts the whole read.
                    forceUpdate = this.nullableIntAdapter.fromJson(reader);
                    forceUpdateSet = 1;
                    break;
                case 2:
                    message = this.nullableStringAdapter.fromJson(reader);
                    messageSet = 1;
                    break;
                case 3:
                    oldVersionStatus = this.nullableIntAdapter.fromJson(reader);
                    oldVersionStatusSet = 1;
                    break;
                case 4:
                    promptUpdate = this.nullableIntAdapter.fromJson(reader);
                    promptUpdateSet = 1;
                    break;
                case 5:
                    state = this.nullableIntAdapter.fromJson(reader);
                    stateSet = 1;
                    break;
                case 6:
                    temp = this.nullableStringAdapter.fromJson(reader);
                    tempSet = 1;
                    break;
                case 7:
                    url = this.nullableStringAdapter.fromJson(reader);
                    urlSet = 1;
                    break;
                case 8:
                    version = this.nullableIntAdapter.fromJson(reader);
                    versionSet = 1;
                    break;
            }
        }
        // endObject consumes the closing brace, so the reader is left after this object for any
        // enclosing parse.
        reader.endObject();
        // Starting from the constructor means unflagged Integer fields stay 0. For the input
        // {"forceUpdate": null, "version": 3}, the result has forceUpdate null, version 3, state 0
        // and a null url.
        CheckVersionResponse checkVersionResponse = new CheckVersionResponse();
        if (extVersionSet != 0) {
            checkVersionResponse.setExtVersion(extVersion);
        }
        if (forceUpdateSet != 0) {
            checkVersionResponse.setForceUpdate(forceUpdate);
        }
        if (messageSet != 0) {
            checkVersionResponse.setMessage(message);
        }
        if (oldVersionStatusSet != 0) {
            checkVersionResponse.setOldVersionStatus(oldVersionStatus);
        }
        if (promptUpdateSet != 0) {
            checkVersionResponse.setPromptUpdate(promptUpdate);
        }
        if (stateSet != 0) {
            checkVersionResponse.setState(state);
        }
        if (tempSet != 0) {
            checkVersionResponse.setTemp(temp);
        }
        if (urlSet != 0) {
            checkVersionResponse.setUrl(url);
        }
        if (versionSet != 0) {
            checkVersionResponse.setVersion(version);
        }
        return checkVersionResponse;
    }

    public void toJson(JsonWriter writer, CheckVersionResponse checkVersionResponse) throws IOException {
        // Null fields are handed to the nullable adapters as null; a null response itself is
        // rejected below with a NullPointerException.
        if (checkVersionResponse != null) {
            writer.beginObject();
            writer.name("extVersion");
            this.nullableStringAdapter.toJson(writer, checkVersionResponse.getExtVersion());
            writer.name("forceUpdate");
            this.nullableIntAdapter.toJson(writer, checkVersionResponse.getForceUpdate());
            writer.name("message");
            this.nullableStringAdapter.toJson(writer, checkVersionResponse.getMessage());
            writer.name("oldVersionStatus");
            this.nullableIntAdapter.toJson(writer, checkVersionResponse.getOldVersionStatus());
            writer.name("promptUpdate");
            this.nullableIntAdapter.toJson(writer, checkVersionResponse.getPromptUpdate());
            writer.name("state");
            this.nullableIntAdapter.toJson(writer, checkVersionResponse.getState());
            writer.name("temp");
            this.nullableStringAdapter.toJson(writer, checkVersionResponse.getTemp());
            writer.name("url");
            this.nullableStringAdapter.toJson(writer, checkVersionResponse.getUrl());
            writer.name("version");
            this.nullableIntAdapter.toJson(writer, checkVersionResponse.getVersion());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
