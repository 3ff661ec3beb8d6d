package com.belrifen.lib.e;

import com.google.gson.Gson;

/** Reads a JSON text as the given type; null when the text is no such JSON. */
public final class JsonParser {
    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    public static <T> T a(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
