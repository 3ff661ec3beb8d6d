/*
 * Reads and writes UserCertInfo as a JSON object with the keys certStatus and certData, passing
 * each value to an adapter obtained from Moshi at construction. While reading, it tracks which
 * keys appeared in a bit mask. When both keys appear it calls the two-argument constructor
 * directly; otherwise it reflectively calls the Kotlin synthetic default-argument constructor and
 * caches that lookup for later reads. Writing emits both keys in the same fixed order.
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

public final class UserCertInfoJsonAdapter extends JsonAdapter<UserCertInfo> {
    /**
     * Filled on the first read that lacks a key; volatile so a reference cached by one thread is
     * seen by others.
     */
    private volatile Constructor<UserCertInfo> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<CertData> nullableCertDataAdapter;

    public UserCertInfoJsonAdapter(Moshi moshi) {
        JsonReader.Options names = JsonReader.Options.of("certStatus", "certData");
        this.options = names;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "certStatus");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter<CertData> certDataAdapter = moshi.adapter(CertData.class, SetsKt.emptySet(), "certData");
        this.nullableCertDataAdapter = certDataAdapter;
    }

    @Override
    public String toString() {
        // Capacity 34 matches the output length: 21 chars for the prefix, 12 for the class name
        // and 1 for the closing parenthesis.
        String result = new StringBuilder(34).append("GeneratedJsonAdapter(").append("UserCertInfo").append(')').toString();
        return result;
    }

    @Override
    public UserCertInfo fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Each property read clears its bit; remaining bits tell the synthetic constructor which defaults to apply.
        int mask = -1;
        String certStatus = null;
        CertData certData = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        certData = this.nullableCertDataAdapter.fromJson(reader);
                        mask &= -3;
                    }
                } else {
                    certStatus = this.nullableStringAdapter.fromJson(reader);
                    mask &= -2;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // -4 means bits 0 and 1 are both cleared, so both keys were read; for example, a payload
        // with only certStatus leaves -2, bit 1 stays set and the constructor applies certData's
        // default.
        if (mask == -4) {
            return new UserCertInfo(certStatus, certData);
        }
        try {
            Constructor<UserCertInfo> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = UserCertInfo.class.getDeclaredConstructor(String.class, CertData.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // The trailing null fills the marker parameter that distinguishes the synthetic
            // constructor from the public one.
            UserCertInfo newInstance = constructor.newInstance(certStatus, certData, Integer.valueOf(mask), null);
            return newInstance;
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UserCertInfo userCertInfo) throws IOException {
        //noinspection ConstantConditions
        if (userCertInfo == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("certStatus");
        this.nullableStringAdapter.toJson(writer, userCertInfo.getCertStatus());
        writer.name("certData");
        this.nullableCertDataAdapter.toJson(writer, userCertInfo.getCertData());
        writer.endObject();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
