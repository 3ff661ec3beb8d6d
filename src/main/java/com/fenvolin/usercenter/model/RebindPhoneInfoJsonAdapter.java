/*
 * Converts RebindPhoneInfo to and from JSON for Moshi. The constructor builds the name table and
 * obtains the Boolean and String adapters from the given Moshi once. fromJson matches each object
 * key against that table and collects values in locals, keeping a set flag per field. Only then
 * does it create the object and call the setters for flagged fields. toJson writes the three
 * properties through the same adapters and rejects a null object.
 */
package com.fenvolin.usercenter.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class RebindPhoneInfoJsonAdapter extends JsonAdapter<RebindPhoneInfo> {
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public RebindPhoneInfoJsonAdapter(Moshi moshi) {
        // Names are matched by position: bindRes is index 0, canRebind 1 and oldMobile 2, and the
        // branches in fromJson rely on this, so reordering here means reordering there.
        JsonReader.Options options = JsonReader.Options.of("bindRes", "canRebind", "oldMobile");
        this.options = options;
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "bindRes");
        this.nullableBooleanAdapter = booleanAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "oldMobile");
        this.nullableStringAdapter = stringAdapter;
    }

    @Override
    public String toString() {
        // 37 is exactly the length of GeneratedJsonAdapter(RebindPhoneInfo): 21 characters for the
        // prefix, 15 for the class name and 1 for the closing parenthesis.
        StringBuilder builder = new StringBuilder(37);
        builder.append("GeneratedJsonAdapter(");
        builder.append("RebindPhoneInfo");
        builder.append(')');
        String result = builder.toString();
        return result;
    }

    @Override
    public RebindPhoneInfo fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Boolean bindRes = null;
        Boolean canRebind = null;
        String oldMobile = null;
        boolean bindResSet = false;
        boolean canRebindSet = false;
        boolean oldMobileSet = false;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                // Keys outside the table are skipped together with their values, so extra fields
                // in the payload do not make parsing fail.
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        oldMobile = this.nullableStringAdapter.fromJson(reader);
                        oldMobileSet = true;
                    }
                } else {
                    canRebind = this.nullableBooleanAdapter.fromJson(reader);
                    canRebindSet = true;
                }
            } else {
                bindRes = this.nullableBooleanAdapter.fromJson(reader);
                bindResSet = true;
            }
        }
        reader.endObject();
        RebindPhoneInfo rebindPhoneInfo = new RebindPhoneInfo();
        // The flags separate a missing key from an explicit null: for {} oldMobile keeps its empty
        // default, while for {"oldMobile":null} it becomes null. A repeated key leaves its last
        // value.
        if (bindResSet) {
            rebindPhoneInfo.setBindRes(bindRes);
        }
        if (canRebindSet) {
            rebindPhoneInfo.setCanRebind(canRebind);
        }
        if (oldMobileSet) {
            rebindPhoneInfo.setOldMobile(oldMobile);
        }
        return rebindPhoneInfo;
    }

    @Override
    public void toJson(JsonWriter writer, RebindPhoneInfo rebindPhoneInfo) throws IOException {
        if (rebindPhoneInfo != null) {
            writer.beginObject();
            writer.name("bindRes");
            this.nullableBooleanAdapter.toJson(writer, rebindPhoneInfo.getBindRes());
            writer.name("canRebind");
            this.nullableBooleanAdapter.toJson(writer, rebindPhoneInfo.getCanRebind());
            writer.name("oldMobile");
            this.nullableStringAdapter.toJson(writer, rebindPhoneInfo.getOldMobile());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
