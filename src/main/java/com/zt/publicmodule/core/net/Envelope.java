package com.zt.publicmodule.core.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the app backend's answer envelope {success, msg{code, message}, data} for the older modules' own HTTP calls.
 */
public final class Envelope {
    private Envelope() {
    }

    /** The server's refusal (success false), carrying its message. */
    public static final class Refused extends IOException {
        Refused(String message) {
            super(message);
        }
    }

    /** The answer's data; a refusal throws {@link Refused} with the server's message. */
    public static JsonElement read(InputStream in) throws IOException {
        JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!body.get("success").getAsBoolean()) {
            throw new Refused(body.getAsJsonObject("msg").get("message").getAsString());
        }
        return body.get("data");
    }
}
