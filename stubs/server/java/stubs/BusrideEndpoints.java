/*
 * Stand-in backend endpoints of the older route planning (not part of the app): the saved home (1),
 * company (2) and other (3) addresses of busride's LocationApi and TrafficPlanApi. They are kept per
 * login account (the "loginAccountId" the app's ParameterInterceptor adds; "" for a guest) in
 * "busrideLocations" of stubs/data/busride.json. A user has at most one home and one company: saving
 * another replaces it.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BusrideEndpoints implements StubServer.Module {
    private static final String[] FIELDS = {"locationType", "locationName", "locationDetail", "longitudeInfo",
            "latitudeInfo", "cityCode", "cityName"};

    private StubServer s;

    @Override
    public void register(StubServer server) {
        s = server;
        s.register("app/v2/trafficPlan/location/list", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.list("busrideLocations")) {
                if (owner(r).equals(e.getAsJsonObject().get("owner").getAsString())) mine.add(e);
            }
            return mine;
        });
        s.register("app/v2/trafficPlan/location/add", r -> {
            JsonObject from = r.json();
            if (!from.has("locationName") || from.get("locationName").isJsonNull()) {
                return new StubServer.Failure("1", "地址不能为空");
            }
            int type = from.has("locationType") ? from.get("locationType").getAsInt() : 3;
            JsonArray all = s.list("busrideLocations");
            int id = 1;
            for (JsonElement e : all) {
                JsonObject a = e.getAsJsonObject();
                id = Math.max(id, a.get("id").getAsInt() + 1);
            }
            if (type == 1 || type == 2) {
                // home and company are single: the new one takes the old one's place
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject a = all.get(i).getAsJsonObject();
                    if (owner(r).equals(a.get("owner").getAsString()) && a.get("locationType").getAsInt() == type) all.remove(i);
                }
            }
            JsonObject a = copy(new JsonObject(), from);
            a.addProperty("id", id);
            a.addProperty("owner", owner(r));
            all.add(a);
            return a;
        });
        s.register("app/v2/trafficPlan/location/update", r -> {
            JsonObject a = own(r);
            return a == null ? new StubServer.Failure("1", "常用地址不存在") : copy(a, r.json());
        });
        s.register("app/v2/trafficPlan/location/delete", r -> {
            JsonObject a = own(r);
            if (a == null) return new StubServer.Failure("1", "常用地址不存在");
            s.list("busrideLocations").remove(a);
            return null;
        });
    }

    private static String owner(StubServer.Request r) {
        String owner = r.param("loginAccountId");
        return owner == null ? "" : owner;
    }

    /** The address of the request's id, when it belongs to the request's account. */
    private JsonObject own(StubServer.Request r) {
        for (JsonElement e : s.list("busrideLocations")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsString().equals(r.param("id")) && a.get("owner").getAsString().equals(owner(r))) return a;
        }
        return null;
    }

    private static JsonObject copy(JsonObject a, JsonObject from) {
        for (String k : FIELDS) {
            if (from.has(k) && !from.get(k).isJsonNull()) a.add(k, from.get(k));
        }
        return a;
    }
}
