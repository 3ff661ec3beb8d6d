/*
 * Stand-in backend endpoints of route planning (not part of the app): api.LinePlanApi and
 * com.fenvolin.ralnoto.api.RenteVoApi. The app's lines are those of the real-time bus part ("busliveLines"
 * in stubs/data/buslive.json, whose stops are these stations), each naming the map line direction it runs
 * as, over the stations of "ralnotoMapStations"/"ralnotoMapLines" in stubs/data/ralnoto.json, the data the
 * map stand-in plans with; commonly used
 * addresses are kept per login account in "ralnotoAddresses". Live buses are computed from the
 * time of day: a bus leaves the first stop every headway minutes and runs at a fixed speed.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;

final class RalnotoEndpoints implements StubServer.Module {
    static final int HEADWAY_MINUTES = 10;
    static final int MINUTES_PER_STOP = 3;

    private StubServer s;

    @Override
    public void register(StubServer server) {
        s = server;
        s.register("app/v2/linePlan/realLineId", r -> {
            JsonObject line = lineByMapId(r.param("amapId"));
            JsonObject res = new JsonObject();
            res.addProperty("realLineId", line == null ? "" : line.get("lineId").getAsString());
            return res;
        });
        s.register("app/v2/linePlan/realLineIds", r -> {
            JsonObject ids = new JsonObject();
            JsonArray amapIds = r.json().getAsJsonArray("amapIds");
            if (amapIds != null) {
                for (JsonElement id : amapIds) {
                    JsonObject line = lineByMapId(id.getAsString());
                    ids.addProperty(id.getAsString(), line == null ? "" : line.get("lineId").getAsString());
                }
            }
            JsonObject res = new JsonObject();
            res.add("realLineIds", ids);
            return res;
        });
        s.register("app/v2/linePlan/lineDetail", r -> {
            JsonObject line = line(r.param("lineCode"));
            return line == null ? new StubServer.Failure("1", "线路不存在") : detail(line, -1);
        });
        s.register("app/v2/linePlan/lineDetailList", r -> {
            JsonObject datas = new JsonObject();
            JsonArray list = r.json().getAsJsonArray("list");
            if (list != null) {
                for (JsonElement e : list) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject line = line(item.has("lineCode") ? item.get("lineCode").getAsString() : null);
                    if (line == null) continue;
                    int stopNo = item.has("stopNo") && !item.get("stopNo").isJsonNull() ? item.get("stopNo").getAsInt() : -1;
                    datas.add(line.get("lineId").getAsString(), detail(line, stopNo));
                }
            }
            JsonObject res = new JsonObject();
            res.add("datas", datas);
            return res;
        });
        s.register("app/v2/linePlan/stopLines", r -> {
            JsonObject line = line(r.param("lineId"));
            if (line == null) return new StubServer.Failure("1", "线路不存在");
            JsonObject res = new JsonObject();
            res.add("lineBusDtoList", buses(line, Integer.parseInt(r.param("stopNo"))));
            // the forecasts: the same buses, each with its minutes to the stop
            res.add("lineDetailDto", res.get("lineBusDtoList"));
            return res;
        });
        s.register("app/v2/linePlan/address/list", r -> {
            JsonArray mine = new JsonArray();
            String owner = r.param("loginAccountId");
            // pinned ("1") addresses first, each group in the order added
            for (String top : new String[]{"1", null}) {
                for (JsonElement e : s.list("ralnotoAddresses")) {
                    JsonObject a = e.getAsJsonObject();
                    boolean pinned = a.has("topStatus") && "1".equals(a.get("topStatus").getAsString());
                    if (owner != null && owner.equals(a.get("loginAccountId").getAsString()) && pinned == (top != null)) {
                        mine.add(a);
                    }
                }
            }
            return mine;
        });
        s.register("app/v2/linePlan/address/add", r -> {
            if (r.param("loginAccountId") == null) return new StubServer.Failure("60001", "请先登录");
            JsonObject a = address(new JsonObject(), r.json());
            JsonArray all = s.list("ralnotoAddresses");
            int id = 1;
            for (JsonElement e : all) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            a.addProperty("id", id);
            a.addProperty("loginAccountId", r.param("loginAccountId"));
            all.add(a);
            return null;
        });
        s.register("app/v2/linePlan/address/update", r -> {
            JsonObject a = own(r);
            if (a == null) return new StubServer.Failure("1", "常用地址不存在");
            address(a, r.json());
            return null;
        });
        s.register("app/v2/linePlan/address/delete", r -> {
            JsonObject a = own(r);
            if (a == null) return new StubServer.Failure("1", "常用地址不存在");
            s.list("ralnotoAddresses").remove(a);
            return null;
        });
    }

    /** The address of the request's id, when it belongs to the request's account. */
    private JsonObject own(StubServer.Request r) {
        String owner = r.param("loginAccountId");
        for (JsonElement e : s.list("ralnotoAddresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsString().equals(r.param("id")) && a.get("loginAccountId").getAsString().equals(owner)) return a;
        }
        return null;
    }

    private static JsonObject address(JsonObject a, JsonObject from) {
        for (String k : new String[]{"locationName", "longitudeInfo", "latitudeInfo", "cityName", "cityCode", "locationDetail", "labelText", "topStatus"}) {
            if (from.has(k) && !from.get(k).isJsonNull()) a.add(k, from.get(k));
        }
        return a;
    }

    private JsonObject line(String lineId) {
        for (JsonElement e : s.list("busliveLines")) {
            if (e.getAsJsonObject().get("lineId").getAsString().equals(lineId)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject lineByMapId(String amapId) {
        for (JsonElement e : s.list("busliveLines")) {
            if (e.getAsJsonObject().get("amapId").getAsString().equals(amapId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The stations of a line: those of the map line direction it runs as. */
    private JsonArray stations(JsonObject line) {
        String amapId = line.get("amapId").getAsString();
        for (JsonElement e : s.list("ralnotoMapLines")) {
            JsonObject m = e.getAsJsonObject();
            boolean back = m.get("backId").getAsString().equals(amapId);
            if (back || m.get("id").getAsString().equals(amapId)) {
                JsonArray ids = m.getAsJsonArray("stations");
                JsonArray out = new JsonArray();
                for (int i = 0; i < ids.size(); i++) {
                    String id = ids.get(back ? ids.size() - 1 - i : i).getAsString();
                    for (JsonElement st : s.list("ralnotoMapStations")) {
                        if (st.getAsJsonObject().get("id").getAsString().equals(id)) out.add(st);
                    }
                }
                return out;
            }
        }
        return new JsonArray();
    }

    private JsonObject detail(JsonObject line, int stopNo) {
        JsonArray stations = stations(line);
        JsonObject base = new JsonObject();
        base.add("lineId", line.get("lineId"));
        base.add("lineName", line.get("lineName"));
        base.add("earlyHour", line.get("earlyHour"));
        base.add("lastHour", line.get("lastHour"));
        base.add("price", line.get("price"));
        base.addProperty("startStop", stations.get(0).getAsJsonObject().get("name").getAsString());
        base.addProperty("endStop", stations.get(stations.size() - 1).getAsJsonObject().get("name").getAsString());
        JsonArray stops = new JsonArray();
        for (int i = 0; i < stations.size(); i++) {
            JsonObject st = stations.get(i).getAsJsonObject();
            JsonObject stop = new JsonObject();
            stop.add("stopId", st.get("id"));
            stop.add("stopName", st.get("name"));
            stop.addProperty("stopNo", i + 1);
            stop.addProperty("latitude", st.get("lat").getAsString());
            stop.addProperty("longitude", st.get("lng").getAsString());
            stops.add(stop);
        }
        JsonObject res = new JsonObject();
        res.add("lineDetailBaseDto", base);
        res.add("stopDetailList", stops);
        res.add("lineBusDtoList", buses(line, stopNo < 0 ? stations.size() : stopNo));
        res.add("planList", new JsonArray());
        return res;
    }

    /**
     * The buses on their way to stop stopNo (1 = first stop) now: a bus that left the first stop t
     * minutes ago is at stop 1 + t / MINUTES_PER_STOP; preTime is its minutes to stopNo. Outside the
     * service hours there is none.
     */
    private JsonArray buses(JsonObject line, int stopNo) {
        JsonArray out = new JsonArray();
        LocalTime now = LocalTime.now();
        LocalTime early = LocalTime.parse(line.get("earlyHour").getAsString());
        LocalTime last = LocalTime.parse(line.get("lastHour").getAsString());
        if (now.isBefore(early) || now.isAfter(last)) return out;
        JsonArray stations = stations(line);
        int sinceStart = (now.toSecondOfDay() - early.toSecondOfDay()) / 60;
        for (int t = sinceStart % HEADWAY_MINUTES; t <= sinceStart; t += HEADWAY_MINUTES) {
            int at = 1 + t / MINUTES_PER_STOP;
            if (at > stopNo || at > stations.size()) continue;
            JsonObject st = stations.get(at - 1).getAsJsonObject();
            JsonObject bus = new JsonObject();
            String busId = line.get("lineId").getAsString() + "-" + (sinceStart - t) / HEADWAY_MINUTES;
            bus.addProperty("busId", busId);
            bus.addProperty("busNo", busId);
            bus.addProperty("busOrder", at);
            bus.addProperty("arrived", 1);
            bus.add("latitude", st.get("lat"));
            bus.add("longitude", st.get("lng"));
            bus.addProperty("preTime", (stopNo - 1) * MINUTES_PER_STOP - t);
            out.add(bus);
        }
        return out;
    }
}
