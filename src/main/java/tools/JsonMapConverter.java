package tools;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** JSON to and from HashMap / ArrayList (numbers as Integer or Long where they fit). */
public class JsonMapConverter {
    public static HashMap<String, Object> toMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            map.put(k, unwrap(json.opt(k)));
        }
        return map;
    }

    public static ArrayList<Object> toList(JSONArray array) {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(unwrap(array.opt(i)));
        return list;
    }

    private static Object unwrap(Object v) {
        if (v instanceof JSONObject) return toMap((JSONObject) v);
        if (v instanceof JSONArray) return toList((JSONArray) v);
        if (v == JSONObject.NULL) return null;
        return v;
    }

    public static String toJson(Object value) {
        return wrap(value).toString();
    }

    private static Object wrap(Object v) {
        if (v instanceof Map) {
            JSONObject o = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                try {
                    o.put(String.valueOf(e.getKey()), wrap(e.getValue()));
                } catch (Exception ignored) {
                }
            }
            return o;
        }
        if (v instanceof List) {
            JSONArray a = new JSONArray();
            for (Object x : (List<?>) v) a.put(wrap(x));
            return a;
        }
        return v == null ? JSONObject.NULL : v;
    }

    public HashMap<String, Object> fromJson(String json) {
        try {
            return toMap(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    /** A JSON array as an ArrayList, or an object as a HashMap; null when it is not that. */
    @SuppressWarnings("unchecked")
    public <T> T fromJson(String json, Class<T> type) {
        try {
            Object value = type == ArrayList.class ? toList(new JSONArray(json)) : toMap(new JSONObject(json));
            return type.isInstance(value) ? (T) value : null;
        } catch (Exception e) {
            return null;
        }
    }
}
