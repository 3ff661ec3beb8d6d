/*
 * Stand-in for the metro operator's ride-code server (not part of the app): the 17 endpoints of
 * org.bridato.zyhmetrosdk.network.Api under platform/connectivity/, and the agreement pages they link to. Each request's "sign" header is
 * checked with the public half of a key pair made at start; the private half is handed to the app
 * through the setting app.METRO_RSA_KEY. Users, pay methods, trips, lines and agreements live in stubs/data/metro.json.
 * Answers use the SDK's envelope {code, msg, data}; code 0 is success.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class MetroEndpoints implements StubServer.Module {

    private static final String BASE = "platform/connectivity/";
    private StubServer server;
    private PublicKey publicKey;
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer s) {
        server = s;
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            KeyPair pair = gen.generateKeyPair();
            publicKey = pair.getPublic();
            System.setProperty("app.METRO_RSA_KEY", Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        route("users/register", (r, user) -> register(r));
        route("users/login", (r, user) -> {
            JsonObject u = findUser("channelUserId", r.param("channelUserId"));
            return u == null ? fail(1200, "该用户没有注册乘车码") : ok(userInfo(u));
        });
        // The agreements are pages of this server: their addresses, and each page from metroAgreementPages.
        route("agreement-url", (r, user) -> {
            JsonObject urls = new JsonObject();
            for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("metroAgreementUrls").entrySet()) {
                urls.addProperty(e.getKey(), s.url() + "/" + e.getValue().getAsString());
            }
            return ok(urls);
        });
        for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("metroAgreementPages").entrySet()) {
            JsonObject page = e.getValue().getAsJsonObject();
            StubServer.Raw html = StubServer.page(page.get("title").getAsString(), page.get("text").getAsString(), null);
            s.register(e.getKey(), r -> html);
        }
        route("users/info", (r, user) -> ok(userInfo(user)));
        route("users/seed", (r, user) -> seed(r, user));
        route("trips/list", (r, user) -> trips(r, user));
        route("trips/stations", (r, user) -> {
            JsonObject data = new JsonObject();
            data.add("stationList", s.data.get("metroLines"));
            return ok(data);
        });
        route("trips/actualizar", (r, user) -> fill(r, user));
        route("users/debt-url", (r, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty(r.param("payMethod") == null ? "" : r.param("payMethod"), s.url() + "/debt?user=" + user.get("channelUserId").getAsString());
            return ok(data);
        });
        route("orders/repay", (r, user) -> {
            JsonObject trip = trip(user, r.param("orderNo"));
            if (trip == null) return fail(3001, "未找到该行程");
            trip.addProperty("payStatus", 3);
            return ok(new JsonObject());
        });
        route("users/entrust-url", (r, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("url", s.url() + "/entrust?payMethod=" + r.param("payMethod") + "&returnUrl=" + r.param("returnUrl"));
            return ok(data);
        });
        route("users/contract-list", (r, user) -> {
            JsonArray list = new JsonArray();
            for (String method : new String[]{"101", "102"}) {
                JsonObject pay = payMethod(user, method);
                JsonObject c = new JsonObject();
                c.addProperty("payMethod", method);
                c.addProperty("payMethodName", "101".equals(method) ? "支付宝" : "微信支付");
                c.addProperty("isActive", pay != null && pay.get("active").getAsBoolean());
                c.addProperty("isLocked", pay != null && pay.get("locked").getAsBoolean());
                c.addProperty("isSigned", pay != null && pay.get("signed").getAsBoolean());
                list.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("contractList", list);
            return ok(data);
        });
        // Signing a pay method happens at the pay provider (billing: never here); check-contract reports it.
        route("users/check-contract", (r, user) -> payMethod(user, r.param("payMethod")) == null
                ? fail(1101, "请开通支付方式") : ok(userInfo(user)));
        route("users/change-payaccount", (r, user) -> {
            JsonObject pay = payMethod(user, r.param("payMethod"));
            if (pay == null) return fail(1104, "更换默认支付方式失败");
            for (JsonElement e : user.getAsJsonArray("payMethods")) e.getAsJsonObject().addProperty("active", e == pay);
            return ok(userInfo(user));
        });
        route("users/delete-contract", (r, user) -> lock(user, r.param("payMethod"), true));
        route("users/cancel-delete-contract", (r, user) -> lock(user, r.param("payMethod"), false));
        route("users/log-off", (r, user) -> {
            for (JsonElement t : user.getAsJsonArray("trips")) {
                if (t.getAsJsonObject().get("payStatus").getAsInt() != 3) return fail(1109, "存在未完结行程，请扫码结束再查看");
            }
            for (JsonElement p : user.getAsJsonArray("payMethods")) {
                if (!p.getAsJsonObject().get("locked").getAsBoolean()) return fail(1108, "请先解约所有支付方式");
            }
            users().remove(user);
            return ok(new JsonObject());
        });
    }

    private interface Handler {
        JsonObject handle(StubServer.Request r, JsonObject user) throws Exception;
    }

    /** Checks the signature, then the token (but for register, login and the agreement links). */
    private void route(String path, Handler handler) {
        boolean open = path.equals("users/register") || path.equals("users/login") || path.equals("agreement-url");
        server.register(BASE + path, r -> {
            JsonObject answer;
            if (!verify(r)) {
                answer = fail(1004, "验签失败");
            } else if (open) {
                answer = handler.handle(r, null);
            } else {
                JsonObject user = findUser("token", r.headers.get("token"));
                answer = user == null ? fail(1003, "token过期") : handler.handle(r, user);
            }
            return new StubServer.Raw(200, "application/json; charset=utf-8",
                    server.gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The SDK signs its parameters (body or query) with appid, version, timestamp, noncestr, platform and token, sorted by name. */
    private boolean verify(StubServer.Request r) throws Exception {
        String sign = r.headers.get("sign");
        if (sign == null || sign.isEmpty()) return false;
        Map<String, String> params = new TreeMap<>(r.query);
        if (r.body.length > 0 && r.headers.getOrDefault("content-type", "").contains("json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.text()).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        }
        for (String h : new String[]{"appid", "version", "timestamp", "noncestr", "platform", "token"}) {
            if (r.headers.containsKey(h)) params.put(h, r.headers.get(h));
        }
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String value = params.get(keys.get(i));
            if (value == null || value.isEmpty()) continue;
            if (i != 0) text.append('&');
            text.append(keys.get(i)).append('=').append(value);
        }
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(publicKey);
        verifier.update(text.toString().getBytes(StandardCharsets.UTF_8));
        try {
            return verifier.verify(Base64.getDecoder().decode(sign));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The sensitive fields come AES-encrypted with the key and iv that make up the nonce. */
    private JsonObject register(StubServer.Request r) throws Exception {
        String nonce = r.headers.get("noncestr");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(nonce.substring(0, 16).getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(nonce.substring(16, 32).getBytes(StandardCharsets.US_ASCII)));
        JsonObject info = JsonParser.parseString(new String(cipher.doFinal(Base64.getDecoder().decode(r.param("encryptInfo"))),
                StandardCharsets.UTF_8)).getAsJsonObject();
        if (!info.has("mobile") || !info.has("certNo")) return fail(1002, "参数错误");
        String id = r.param("channelUserId");
        if (findUser("channelUserId", id) != null) return fail(1002, "用户已注册");
        JsonObject user = new JsonObject();
        user.addProperty("channelUserId", id);
        user.addProperty("mobile", info.get("mobile").getAsString());
        user.add("payMethods", new JsonArray());
        user.add("trips", new JsonArray());
        users().add(user);
        return ok(userInfo(user));
    }

    private JsonObject seed(StubServer.Request r, JsonObject user) {
        JsonObject pay = payMethod(user, r.param("payMethod"));
        if (pay == null || !pay.get("signed").getAsBoolean()) return fail(1101, "请开通支付方式");
        if (pay.get("locked").getAsBoolean()) return fail(1102, "此支付方式已被解除绑定，请重新绑定");
        long now = System.currentTimeMillis();
        JsonObject seed = new JsonObject();
        seed.addProperty("seed", randomBase64(16));
        seed.addProperty("userKey", randomBase64(32));
        seed.addProperty("autoRefreshTime", 30);
        seed.addProperty("clickRefreshTime", 3);
        seed.addProperty("intervalTime", 60);
        seed.addProperty("expireTime", now + 10 * 60 * 1000);
        seed.addProperty("offlineSeedCount", 5);
        seed.addProperty("systemTime", now);
        return ok(seed);
    }

    /**
     * payStatus as the app reads it (0 to fill in, 1 to pay, 2 paying, 3 paid, 4 failed, 99 riding): the paid trips are
     * finished, one page at a time; the rest are the anomalies. tripStatus: 0 whole, 1 exit, 2 entry missing or filled in.
     */
    private JsonObject trips(StubServer.Request r, JsonObject user) {
        int page = Integer.parseInt(r.query.getOrDefault("page", "1"));
        int size = Integer.parseInt(r.query.getOrDefault("pageSize", "10"));
        JsonArray anomaly = new JsonArray();
        JsonArray finish = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("trips")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int total = t.get("mileageAmount").getAsInt() + t.get("timeoutAmount").getAsInt();
            t.addProperty("totalAmount", total);
            t.addProperty("payAmount", t.get("payStatus").getAsInt() == 3 ? total : 0);
            (t.get("payStatus").getAsInt() == 3 ? finish : anomaly).add(t);
        }
        JsonArray pageOfFinished = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(finish.size(), page * size); i++) pageOfFinished.add(finish.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("more", page * size < finish.size());
        data.addProperty("page", page);
        data.addProperty("pageSize", size);
        data.addProperty("totalRecords", finish.size());
        data.add("anomalyTrips", page == 1 ? anomaly : new JsonArray());
        data.add("finishTrips", pageOfFinished);
        return ok(data);
    }

    /** Fills in the missing exit (or entry) of a trip with a station of the given line; its fare is then to pay. */
    private JsonObject fill(StubServer.Request r, JsonObject user) {
        JsonObject trip = trip(user, r.param("orderNo"));
        if (trip == null) return fail(3001, "未找到该单程票进/出站信息");
        for (JsonElement l : server.data.getAsJsonArray("metroLines")) {
            if (!l.getAsJsonObject().get("lineNo").getAsString().equals(r.param("lineNo"))) continue;
            for (JsonElement st : l.getAsJsonObject().getAsJsonArray("stations")) {
                if (st.getAsJsonObject().get("stationNo").getAsString().equals(r.param("stationNo"))) {
                    String side = trip.get("inStationNo").getAsString().isEmpty() ? "in" : "out";
                    trip.addProperty(side + "StationNo", r.param("stationNo"));
                    trip.addProperty(side + "StationName", st.getAsJsonObject().get("stationName").getAsString());
                    trip.addProperty("payStatus", 1);
                    return ok(new JsonObject());
                }
            }
        }
        return fail(1002, "参数错误");
    }

    private JsonObject lock(JsonObject user, String method, boolean locked) {
        JsonObject pay = payMethod(user, method);
        if (pay == null) return fail(1105, "关闭支付方式失败");
        pay.addProperty("locked", locked);
        return ok(userInfo(user));
    }

    private JsonObject userInfo(JsonObject user) {
        if (!user.has("token")) user.addProperty("token", randomBase64(18));
        JsonObject info = new JsonObject();
        info.addProperty("userId", user.get("channelUserId").getAsString());
        info.add("token", user.get("token"));
        JsonArray list = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("payMethods")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.add("payMethod", p.get("payMethod"));
            a.add("active", p.get("active"));
            a.add("locked", p.get("locked"));
            list.add(a);
        }
        info.add("payMethodList", list);
        return info;
    }

    private JsonArray users() {
        return server.list("metroUsers");
    }

    private JsonObject findUser(String key, String value) {
        if (value == null) return null;
        for (JsonElement e : users()) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(key) && value.equals(u.get(key).getAsString())) return u;
        }
        return null;
    }

    private static JsonObject payMethod(JsonObject user, String method) {
        for (JsonElement e : user.getAsJsonArray("payMethods")) {
            if (e.getAsJsonObject().get("payMethod").getAsString().equals(method)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject trip(JsonObject user, String orderNo) {
        for (JsonElement e : user.getAsJsonArray("trips")) {
            if (e.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) return e.getAsJsonObject();
        }
        return null;
    }

    private String randomBase64(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "");
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }
}
