package com.zt.publicmodule.core.util;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Answers and beans as org.json values. */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** A JSONObject (or JSONArray) of a JSON text or of a bean; JSON text stays as it is read. */
    public static Object toJson(Object value) throws JSONException {
        String json = value instanceof String ? (String) value : new Gson().toJson(value);
        Object parsed = new JSONTokener(json).nextValue();
        return parsed instanceof JSONObject || parsed instanceof JSONArray ? parsed : new JSONObject();
    }

    /** A map of pay fields as a JSONObject. */
    public static JSONObject mapToJson(Map<String, ?> map) throws JSONException {
        return new JSONObject(new Gson().toJson(map));
    }
}
