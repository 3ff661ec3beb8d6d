/*
 * Stand-in backend endpoints of the real-time bus part (api.ApiService), not part of the app.
 * Lines, stops, buses and addresses come from stubs/data/buslive.json; every answer is computed
 * from the request: a bus's position is its order on its line, 2 minutes a stop.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BusliveEndpoints implements StubServer.Module {
    static final int MINUTES_PER_STOP = 2;
    private StubServer s;

    @Override
    public void register(StubServer server) {
        s = server;
        s.register("app/v2/bus/line/detail", r -> {
            JsonObject line = line(r.param("lineCode"));
            if (line == null) return new StubServer.Failure("404", "线路不存在");
            JsonObject out = new JsonObject();
            out.add("lineDetailBaseDto", lineBase(line));
            JsonArray stops = new JsonArray();
            JsonArray ids = line.getAsJsonArray("stops");
            for (int i = 0; i < ids.size(); i++) {
                JsonObject stop = stop(ids.get(i).getAsString());
                JsonObject st = new JsonObject();
                st.addProperty("stopId", stop.get("stopId").getAsString());
                st.addProperty("stopName", stop.get("stopName").getAsString());
                st.addProperty("stopNo", i + 1);
                st.addProperty("latitude", stop.get("latitude").getAsString());
                st.addProperty("longitude", stop.get("longitude").getAsString());
                st.addProperty("weidu", stop.get("latitude").getAsDouble());
                st.addProperty("jingdu", stop.get("longitude").getAsDouble());
                st.addProperty("mAsLast", i == ids.size() - 1);
                stops.add(st);
            }
            out.add("stopDetailList", stops);
            out.add("lineBusDtoList", busLives(line, Integer.MAX_VALUE));
            return out;
        });
        s.register("app/v2/bus/line/realBus", r -> {
            JsonObject line = line(r.param("lineId"));
            if (line == null) return new StubServer.Failure("404", "线路不存在");
            int stopNo = parseInt(r.param("stopNo"), 1);
            JsonObject out = new JsonObject();
            out.add("lineBusDtoList", busLives(line, stopNo));
            out.add("allBusList", busLives(line, Integer.MAX_VALUE));
            return out;
        });
        s.register("app/v2/bus/station/nearby", r -> {
            double lat = parseDouble(r.param("latitude"));
            double lng = parseDouble(r.param("longitude"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : s.list("busliveStops")) {
                JsonObject stop = e.getAsJsonObject();
                if (distance(lat, lng, stop.get("latitude").getAsDouble(), stop.get("longitude").getAsDouble()) <= 3000) near.add(stop);
            }
            near.sort((a, b) -> Double.compare(
                    distance(lat, lng, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()),
                    distance(lat, lng, b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble())));
            JsonArray out = new JsonArray();
            for (JsonObject stop : near) {
                JsonObject st = stationBase(stop);
                st.add("lineList", stationLines(stop.get("stopId").getAsString()));
                out.add(st);
            }
            return out;
        });
        s.register("app/v2/bus/station/detail", r -> {
            JsonObject stop = stop(r.param("stopId"));
            if (stop == null) return new StubServer.Failure("404", "站点不存在");
            JsonObject out = new JsonObject();
            out.add("stopDto", stationBase(stop));
            out.add("lineList", stationLines(stop.get("stopId").getAsString()));
            return out;
        });
        s.register("app/v2/bus/search", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim();
            JsonArray lines = new JsonArray();
            JsonArray stops = new JsonArray();
            if (!keyword.isEmpty()) {
                for (JsonElement e : s.list("busliveLines")) {
                    JsonObject line = e.getAsJsonObject();
                    if (line.get("lineName").getAsString().contains(keyword)) {
                        JsonObject l = new JsonObject();
                        l.addProperty("lineId", line.get("lineId").getAsString());
                        l.addProperty("lineName", line.get("lineName").getAsString());
                        l.addProperty("startStop", firstStopName(line));
                        l.addProperty("endStop", lastStopName(line));
                        l.addProperty("earlyHour", line.get("earlyHour").getAsString());
                        l.addProperty("lastHour", line.get("lastHour").getAsString());
                        l.addProperty("price", line.get("price").getAsString());
                        lines.add(l);
                    }
                }
                for (JsonElement e : s.list("busliveStops")) {
                    JsonObject stop = e.getAsJsonObject();
                    if (stop.get("stopName").getAsString().contains(keyword)) stops.add(stationBase(stop));
                }
            }
            // Nothing found: the answer carries no data.
            if (lines.size() == 0 && stops.size() == 0) return null;
            JsonObject out = new JsonObject();
            out.add("lineDetailList", lines);
            out.add("stopDetailList", stops);
            return out;
        });
        s.register("app/v2/bus/car/search", r -> {
            String key = r.param("busNo") == null ? "" : r.param("busNo").trim();
            JsonArray out = new JsonArray();
            if (key.isEmpty()) return out;
            for (JsonElement e : s.list("busliveBuses")) {
                JsonObject bus = e.getAsJsonObject();
                if (!bus.get("busNo").getAsString().contains(key)) continue;
                JsonObject line = line(bus.get("lineId").getAsString());
                double[] p = position(line, bus);
                JsonObject c = new JsonObject();
                c.addProperty("busNo", bus.get("busNo").getAsString());
                c.addProperty("busId", bus.get("busId").getAsString());
                c.addProperty("lineId", line.get("lineId").getAsString());
                c.addProperty("lineName", line.get("lineName").getAsString());
                c.addProperty("latitude", p[0]);
                c.addProperty("longitude", p[1]);
                out.add(c);
            }
            return out;
        });
        s.register("app/v2/common/address/list", r -> s.list("busliveAddresses"));
        s.register("app/v2/bus/line/favorite/realTime", r -> {
            JsonArray out = new JsonArray();
            JsonElement favorites = r.json().get("favorites");
            if (favorites == null || !favorites.isJsonArray()) return out;
            for (JsonElement f : favorites.getAsJsonArray()) {
                JsonObject fav = f.getAsJsonObject();
                JsonObject line = line(fav.has("l") ? fav.get("l").getAsString() : null);
                String stopId = fav.has("s") ? fav.get("s").getAsString() : null;
                if (line == null || stopId == null) continue;
                int order = orderOf(line, stopId);
                if (order < 0) continue;
                JsonObject stop = stop(stopId);
                int[] next = nearestBuses(line, order + 1);
                JsonObject d = new JsonObject();
                d.addProperty("lineId", line.get("lineId").getAsString());
                d.addProperty("lineName", line.get("lineName").getAsString());
                d.addProperty("stopId", stopId);
                d.addProperty("stopName", stop.get("stopName").getAsString());
                d.addProperty("startStop", firstStopName(line));
                d.addProperty("endStop", lastStopName(line));
                d.addProperty("earlyHour", line.get("earlyHour").getAsString());
                d.addProperty("lastHour", line.get("lastHour").getAsString());
                d.addProperty("price", line.get("price").getAsString());
                d.addProperty("latitude", stop.get("latitude").getAsDouble());
                d.addProperty("longitude", stop.get("longitude").getAsDouble());
                d.addProperty("nearBus", next[0]);
                d.addProperty("nextNearBus", next[1]);
                d.addProperty("preTime", next[0] >= 0 ? next[0] * MINUTES_PER_STOP : -1);
                out.add(d);
            }
            return out;
        });
    }

    private JsonObject line(String id) {
        for (JsonElement e : s.list("busliveLines")) {
            if (e.getAsJsonObject().get("lineId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject stop(String id) {
        for (JsonElement e : s.list("busliveStops")) {
            if (e.getAsJsonObject().get("stopId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private String firstStopName(JsonObject line) {
        return stop(line.getAsJsonArray("stops").get(0).getAsString()).get("stopName").getAsString();
    }

    private String lastStopName(JsonObject line) {
        JsonArray ids = line.getAsJsonArray("stops");
        return stop(ids.get(ids.size() - 1).getAsString()).get("stopName").getAsString();
    }

    /** The 0-based index of the stop on the line, or -1. */
    private static int orderOf(JsonObject line, String stopId) {
        JsonArray ids = line.getAsJsonArray("stops");
        for (int i = 0; i < ids.size(); i++) if (ids.get(i).getAsString().equals(stopId)) return i;
        return -1;
    }

    private JsonObject lineBase(JsonObject line) {
        JsonObject b = new JsonObject();
        b.addProperty("lineId", line.get("lineId").getAsString());
        b.addProperty("direction", line.get("reverseId").getAsString());
        b.addProperty("lineName", line.get("lineName").getAsString());
        b.addProperty("startStop", firstStopName(line));
        b.addProperty("endStop", lastStopName(line));
        b.addProperty("startStationName", firstStopName(line));
        b.addProperty("earlyHour", line.get("earlyHour").getAsString());
        b.addProperty("lastHour", line.get("lastHour").getAsString());
        b.addProperty("price", line.get("price").getAsString());
        return b;
    }

    private static JsonObject stationBase(JsonObject stop) {
        JsonObject st = new JsonObject();
        st.addProperty("stopId", stop.get("stopId").getAsString());
        st.addProperty("stopName", stop.get("stopName").getAsString());
        st.addProperty("latitude", stop.get("latitude").getAsDouble());
        st.addProperty("longitude", stop.get("longitude").getAsDouble());
        return st;
    }

    private List<JsonObject> buses(JsonObject line) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("busliveBuses")) {
            if (e.getAsJsonObject().get("lineId").getAsString().equals(line.get("lineId").getAsString())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Where a bus is: at its stop when arrived, else half way to the next one. */
    private double[] position(JsonObject line, JsonObject bus) {
        JsonArray ids = line.getAsJsonArray("stops");
        int order = bus.get("busOrder").getAsInt();
        JsonObject at = stop(ids.get(Math.min(order, ids.size()) - 1).getAsString());
        double lat = at.get("latitude").getAsDouble(), lng = at.get("longitude").getAsDouble();
        if (bus.get("arrived").getAsInt() == 0 && order < ids.size()) {
            JsonObject next = stop(ids.get(order).getAsString());
            lat = (lat + next.get("latitude").getAsDouble()) / 2;
            lng = (lng + next.get("longitude").getAsDouble()) / 2;
        }
        return new double[]{lat, lng};
    }

    /** The buses of the line at or before stop number stopNo (1-based), with minutes to reach it. */
    private JsonArray busLives(JsonObject line, int stopNo) {
        JsonArray out = new JsonArray();
        for (JsonObject bus : buses(line)) {
            int order = bus.get("busOrder").getAsInt();
            if (order > stopNo) continue;
            double[] p = position(line, bus);
            JsonObject b = new JsonObject();
            b.addProperty("busNo", bus.get("busNo").getAsString());
            b.addProperty("busId", bus.get("busId").getAsString());
            b.addProperty("busOrder", order);
            b.addProperty("arrived", bus.get("arrived").getAsInt());
            b.addProperty("busType", bus.get("busType").getAsString());
            b.addProperty("latitude", p[0]);
            b.addProperty("longitude", p[1]);
            if (stopNo != Integer.MAX_VALUE) b.addProperty("preTime", (stopNo - order) * MINUTES_PER_STOP);
            out.add(b);
        }
        return out;
    }

    /**
     * Stops between the nearest two buses and stop number stopNo (1-based): 0 = at the stop,
     * -1 = left the stop before, n = n stops away, -2 = no bus on the way.
     */
    private int[] nearestBuses(JsonObject line, int stopNo) {
        List<Integer> codes = new ArrayList<>();
        for (JsonObject bus : buses(line)) {
            int order = bus.get("busOrder").getAsInt();
            boolean arrived = bus.get("arrived").getAsInt() == 1;
            if (order > stopNo || (order == stopNo && !arrived)) continue;
            codes.add(order == stopNo ? 0 : (!arrived && order == stopNo - 1) ? -1 : stopNo - order);
        }
        codes.sort((a, b) -> Integer.compare(a < 0 ? 0 : a, b < 0 ? 0 : b));
        return new int[]{codes.size() > 0 ? codes.get(0) : -2, codes.size() > 1 ? codes.get(1) : -2};
    }

    private JsonArray busTimes(JsonObject line, int stopNo) {
        JsonArray out = new JsonArray();
        for (JsonElement e : busLives(line, stopNo)) {
            JsonObject b = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("busId", b.get("busId").getAsString());
            t.addProperty("busOrder", b.get("busOrder").getAsString());
            t.addProperty("arrived", b.get("arrived").getAsString());
            t.addProperty("busType", b.get("busType").getAsString());
            t.addProperty("latitude", b.get("latitude").getAsString());
            t.addProperty("longitude", b.get("longitude").getAsString());
            t.addProperty("preTime", b.get("preTime").getAsInt());
            out.add(t);
        }
        return out;
    }

    /** One entry a line name through the stop: the -0 line as positive, its reverse as negative. */
    private JsonArray stationLines(String stopId) {
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonElement e : s.list("busliveLines")) {
            JsonObject line = e.getAsJsonObject();
            int idx = orderOf(line, stopId);
            if (idx < 0) continue;
            String name = line.get("lineName").getAsString();
            JsonObject info = byName.computeIfAbsent(name, n -> {
                JsonObject o = new JsonObject();
                o.addProperty("lineName", n);
                o.addProperty("earlyHour", line.get("earlyHour").getAsString());
                o.addProperty("lastHour", line.get("lastHour").getAsString());
                return o;
            });
            String side = line.get("lineId").getAsString().endsWith("-0") ? "positive" : "negative";
            JsonArray ids = line.getAsJsonArray("stops");
            int[] next = nearestBuses(line, idx + 1);
            info.addProperty(side + "LineId", line.get("lineId").getAsString());
            info.addProperty(side + "EndStationName", lastStopName(line));
            info.addProperty(side + "NextStationName", idx + 1 < ids.size() ? stop(ids.get(idx + 1).getAsString()).get("stopName").getAsString() : "终点站");
            info.addProperty(side + "StopsFromCurrentStation", next[0]);
            info.addProperty(side + "StopsFromNextStation", next[1]);
            info.addProperty(side + "EarlyTime", line.get("earlyHour").getAsString());
            info.addProperty(side + "LastTime", line.get("lastHour").getAsString());
            info.add(side + "BusList", busTimes(line, idx + 1));
        }
        JsonArray out = new JsonArray();
        byName.values().forEach(out::add);
        return out;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static int parseInt(String v, int dflt) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static double parseDouble(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
