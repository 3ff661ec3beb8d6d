/*
 * Reads and writes CertData as a JSON object with the keys certNo, channelUserId, certName and
 * cert, using Moshi. fromJson records in a bit mask which keys appeared: when all four did, it
 * calls the plain four-argument constructor, and otherwise it calls a defaults-aware constructor
 * found by reflection and cached. toJson always emits all four keys, and both directions share the
 * adapters built once in the constructor.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

public final class CertDataJsonAdapter extends JsonAdapter<CertData> {
    /**
     * Filled lazily the first time a partial object is read; volatile so other threads see the
     * cached constructor, and a race only repeats the lookup.
     */
    private volatile Constructor<CertData> constructorRef;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;

    public CertDataJsonAdapter(Moshi moshi) {
        // The order of these names fixes the indexes that selectName returns, so it must match the
        // switch cases in fromJson.
        JsonReader.Options fieldOptions = JsonReader.Options.of("certNo", "channelUserId", "certName", "cert");
        this.options = fieldOptions;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "certNo");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter<Boolean> boolAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "cert");
        this.booleanAdapter = boolAdapter;
    }

    public String toString() {
        // Capacity 30 fits the result exactly: 21 characters of prefix, 8 of the class name and 1
        // for the closing parenthesis.
        StringBuilder sb = new StringBuilder(30);
        StringBuilder withPrefix = sb.append("GeneratedJsonAdapter(");
        StringBuilder withName = withPrefix.append("CertData");
        StringBuilder withSuffix = withName.append(')');
        String result = withSuffix.toString();
        return result;
    }

    public CertData fromJson(JsonReader reader) {
        try {
            // Placeholder so that a missing cert key still has a value to pass to the reflective
            // constructor.
            Boolean cert = Boolean.FALSE;
            reader.beginObject();
            // All bits start set, and each key read clears its own bit: certNo bit 0,
            // channelUserId bit 1, certName bit 2, cert bit 3.
            int mask = -1;
            String certNo = null;
            String channelUserId = null;
            String certName = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        certNo = this.nullableStringAdapter.fromJson(reader);
                        mask &= -2;
                        continue;
                    case 1:
                        channelUserId = this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        continue;
                    case 2:
                        certName = this.nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                        continue;
                    case 3:
                        cert = this.booleanAdapter.fromJson(reader);
                        // The strings may be null, but a JSON null for the primitive cert becomes
                        // a JsonDataException naming the field.
                        if (cert == null) {
                            JsonDataException error = Util.unexpectedNull("cert", "cert", reader);
                            throw error;
                        }
                        mask &= -9;
                }
            }
            reader.endObject();
            // Clearing the low four bits of -1 gives -16, meaning every key was present. If only
            // certNo and cert arrive, the mask is -1 & -2 & -9 = -10, so this test fails and the
            // reflective path runs.
            if (mask == -16) {
                CertData certData = new CertData(certNo, channelUserId, certName, cert.booleanValue());
                return certData;
            }
            Constructor<CertData> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = CertData.class.getDeclaredConstructor(String.class, String.class, String.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // The mask tells that constructor which parameters were absent; the trailing null
            // fills the marker parameter.
            CertData newInstance = constructor.newInstance(certNo, channelUserId, certName, cert, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, CertData certData) throws IOException {
        if (certData != null) {
            writer.beginObject();
            writer.name("certNo");
            this.nullableStringAdapter.toJson(writer, certData.getCertNo());
            writer.name("channelUserId");
            this.nullableStringAdapter.toJson(writer, certData.getChannelUserId());
            writer.name("certName");
            this.nullableStringAdapter.toJson(writer, certData.getCertName());
            writer.name("cert");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(certData.getCert()));
            writer.endObject();
            return;
        }
        // A null CertData is rejected here, so callers that need null output must use the nullSafe
        // wrapper.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
