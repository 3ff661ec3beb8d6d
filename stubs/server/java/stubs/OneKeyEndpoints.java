/*
 * Stand-in for the one-tap login SDK's own server (not part of the app): the cloud config, the
 * cache server's number tokens, server tokens and event reports, reached through the setting
 * app.YJYZ_HOST.
 */
package stubs;

import com.google.gson.JsonObject;

import java.util.UUID;

final class OneKeyEndpoints implements StubServer.Module {
    @Override
    public void register(StubServer s) {
        // The config kept for the app key; an unknown key is refused.
        s.register("config", r -> {
            JsonObject apps = s.data.getAsJsonObject("onekeyApps");
            String key = r.param("appkey") == null ? "" : r.param("appkey");
            if (apps == null || !apps.has(key)) return new StubServer.Failure("6119101", "unknown appkey");
            return apps.getAsJsonObject(key).getAsJsonObject("config");
        });
        // A number token for the operator's cached number, if the app has one for it.
        s.register("cache", r -> {
            JsonObject apps = s.data.getAsJsonObject("onekeyApps");
            String key = r.param("appkey") == null ? "" : r.param("appkey");
            JsonObject app = apps == null ? null : apps.getAsJsonObject(key);
            if (app == null || !String.valueOf(r.param("appSecret")).equals(app.get("secret").getAsString())) {
                return new StubServer.Failure("6119146", "app secret refused");
            }
            JsonObject numbers = app.getAsJsonObject("cachedNumbers");
            String operator = r.param("operator");
            if (numbers == null || operator == null || !numbers.has(operator)) {
                return new StubServer.Failure("6119145", "No cache");
            }
            String phone = numbers.get(operator).getAsString();
            JsonObject out = new JsonObject();
            String token = UUID.randomUUID().toString();
            // The app's backend trades the token for the number once (UsercenterEndpoints, one-tap login).
            synchronized (s.data) {
                if (!s.data.has("onekeyTokens")) s.data.add("onekeyTokens", new JsonObject());
                s.data.getAsJsonObject("onekeyTokens").addProperty(token, phone);
            }
            out.addProperty("token", token);
            out.addProperty("phone", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
            out.addProperty("expire", app.get("cacheExpireMs").getAsLong());
            return out;
        });
        s.register("token", r -> {
            JsonObject apps = s.data.getAsJsonObject("onekeyApps");
            String key = r.param("appkey") == null ? "" : r.param("appkey");
            if (apps == null || !apps.has(key)) return new StubServer.Failure("6119101", "unknown appkey");
            JsonObject out = new JsonObject();
            out.addProperty("token", UUID.randomUUID().toString());
            return out;
        });
        // Event reports (a list each upload) are kept in the data, in arrival order.
        s.register("log", r -> {
            com.google.gson.JsonElement list = r.json().get("list");
            if (list == null || !list.isJsonArray()) return new StubServer.Failure("6119107", "no list");
            com.google.gson.JsonArray reports = s.list("onekeyReports");
            synchronized (reports) {
                for (com.google.gson.JsonElement e : list.getAsJsonArray()) reports.add(e);
            }
            return null;
        });
    }
}
