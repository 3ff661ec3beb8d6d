/*
 * Stand-in backend endpoints of the user center (api.UserApiService, ICommonApi's certification query) and of the bicycle service
 * (app.bicycle.api.BicycleApi); not part of the app. Data: stubs/data/usercenter.json.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class UsercenterEndpoints implements StubServer.Module {
    private final SecureRandom random = new SecureRandom();
    private StubServer s;

    @Override
    public void register(StubServer server) {
        s = server;
        String u = "app/common/v2/user/";
        s.register(u + "alipay/authInfo", r -> "app_id=" + str(s.data.getAsJsonObject("usercenterAlipay"), "appId")
                + "&pid=" + str(s.data.getAsJsonObject("usercenterAlipay"), "pid")
                + "&target_id=" + r.param("deviceId") + "&scope=kuaijie&auth_type=AUTHACCOUNT");
        s.register(u + "sendVerifyCode", r -> {
            String mobile = r.param("mobile");
            if (mobile == null || mobile.isEmpty()) return new StubServer.Failure("1001", "手机号不能为空");
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
            smsCodes().addProperty(plain(mobile), code);
            return null;
        });
        s.register(u + "login", r -> {
            String loginName = r.param("loginName");
            StubServer.Failure bad = useCode(loginName, r.param("verifyCode"));
            if (bad != null) return bad;
            JsonObject user = userFor(plain(loginName));
            String thirdId = r.param("userId");
            if (thirdId != null && !thirdId.isEmpty()) {
                JsonObject third = new JsonObject();
                third.addProperty("userId", thirdId);
                third.addProperty("channelType", r.param("channelType"));
                user.getAsJsonArray("thirdUsers").add(third);
            }
            return loginInfo(user);
        });
        // One-tap login: the number token the one-tap SDK's server handed out, used once.
        s.register("app/common/v2/ext/oneClick/login", r -> {
            JsonElement phone = null;
            synchronized (s.data) {
                JsonObject tokens = s.data.getAsJsonObject("onekeyTokens");
                if (tokens != null && r.param("token") != null) phone = tokens.remove(r.param("token"));
            }
            if (phone == null) return new StubServer.Failure("2003", "一键登录失败");
            return loginInfo(userFor(phone.getAsString()));
        });
        s.register(u + "queryBindStatus", r -> {
            JsonObject user = current(r);
            return user == null ? notLoggedIn() : null;
        });
        s.register(u + "thirdPartyLogin", r -> {
            String code = r.param("authCode");
            String channel = r.param("channelType");
            if (code == null || code.isEmpty()) return new StubServer.Failure("2002", "授权失败");
            // The auth code names the third-party account before its first '.'.
            String thirdId = code.contains(".") ? code.substring(0, code.indexOf('.')) : code;
            for (JsonElement e : users()) {
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("thirdUsers")) {
                    JsonObject third = t.getAsJsonObject();
                    if (thirdId.equals(str(third, "userId")) && String.valueOf(channel).equals(str(third, "channelType"))) {
                        return loginInfo(e.getAsJsonObject());
                    }
                }
            }
            // Not bound to a phone yet: no token, the third-party account only.
            JsonObject info = new JsonObject();
            info.addProperty("status", 0);
            JsonArray list = new JsonArray();
            JsonObject third = new JsonObject();
            third.addProperty("userId", thirdId);
            third.addProperty("channelType", channel);
            list.add(third);
            info.add("thridUserList", thirdUserList(list));
            return info;
        });
        s.register(u + "certification/validate", r -> certify(r));
        s.register(u + "certification/submit", r -> certify(r));
        // The recorded certification as the app reads it: name and ID number encrypted with the IC key.
        s.register("app/v2/bicycle/realName/validateAes", r -> {
            JsonObject user = current(r);
            if (user == null) return notLoggedIn();
            JsonObject cert = new JsonObject();
            cert.addProperty("certNo", icEncrypted(str(user, "certNo")));
            cert.addProperty("channelUserId", str(user, "loginAccountId"));
            cert.addProperty("certName", icEncrypted(str(user, "certName")));
            cert.addProperty("cert", user.has("certNo"));
            JsonObject info = new JsonObject();
            if (user.has("certNo")) info.addProperty("certStatus", "4003");
            info.add("certData", cert);
            return info;
        });
        s.register(u + "updateUserInfo", r -> {
            JsonObject user = current(r);
            if (user == null) return notLoggedIn();
            for (String key : new String[]{"avatar", "nickName", "gender", "signature"}) {
                if (r.param(key) != null) user.addProperty(key, r.param(key));
            }
            return true;
        });
        s.register(u + "uploadAvatar", r -> {
            String id = multipartField(r, "loginAccountId");
            JsonObject user = null;
            for (JsonElement e : users()) {
                if (id != null && id.equals(str(e.getAsJsonObject(), "loginAccountId"))) user = e.getAsJsonObject();
            }
            if (user == null || !r.text().contains("name=\"imageFile\"")) return new StubServer.Failure("3001", "上传失败");
            String url = s.url() + "/avatars/" + id + "_" + s.hits("/" + u + "uploadAvatar") + ".png";
            user.addProperty("avatar", url);
            return url;
        });
        s.register(u + "mobile/checkOld", r -> {
            StubServer.Failure bad = useCode(r.param("loginName"), r.param("verifyCode"));
            if (bad != null) return bad;
            JsonObject info = new JsonObject();
            JsonObject user = userByName(r.param("loginName"));
            info.addProperty("canRebind", user != null);
            info.addProperty("oldMobile", user == null ? "" : str(user, "loginName"));
            return info;
        });
        s.register(u + "mobile/rebind", r -> {
            String mobile = r.param("mobile");
            StubServer.Failure bad = useCode(mobile, r.param("verifyCode"));
            if (bad != null) return bad;
            JsonObject user = userByName(r.param("loginName"));
            boolean taken = userByName(mobile) != null;
            JsonObject info = new JsonObject();
            info.addProperty("bindRes", user != null && !taken);
            if (user != null && !taken) user.addProperty("loginName", plain(mobile));
            return info;
        });

        String b = "app/v2/bicycle/";
        s.register(b + "deposit/search/cardInfo", r -> {
            JsonObject user = current(r);
            if (user == null) return notLoggedIn();
            return card(user);
        });
        s.register(b + "deposit/pay", r -> {
            JsonObject user = current(r);
            if (user == null) return notLoggedIn();
            String channel = r.param("channelId");
            String amount = r.param("amount");
            if (amount == null || !amount.matches("\\d+(\\.\\d{1,2})?")) return new StubServer.Failure("4001", "金额有误");
            JsonObject card = card(user);
            card.addProperty("cardStatus", "2");
            card.addProperty("amount", Math.round(Double.parseDouble(amount) * 100));
            String orderNo = "D" + str(user, "loginAccountId") + "-" + s.hits("/" + b + "deposit/pay");
            JsonObject answer = new JsonObject();
            if ("3".equals(channel)) {
                answer.addProperty("tn", orderNo);
            } else {
                answer.addProperty("rechargePageParam", "channel=" + channel + "&orderNo=" + orderNo + "&amount=" + amount);
            }
            return answer;
        });
        s.register(b + "deposit/refund", r -> {
            JsonObject user = current(r);
            if (user == null) return notLoggedIn();
            JsonObject card = card(user);
            if (!"1".equals(str(card, "cardStatus"))) return new StubServer.Failure("4002", "未缴纳押金");
            card.addProperty("cardStatus", "0");
            card.addProperty("amount", 0);
            return null;
        });
        s.register(b + "trip/saveCost", r -> {
            JsonObject user = current(r);
            if (user == null) return notLoggedIn();
            int rides = 0;
            long saved = 0;
            for (JsonElement e : s.list("bicycleTrips")) {
                JsonObject trip = e.getAsJsonObject();
                if (str(user, "loginAccountId").equals(str(trip, "userId"))) {
                    rides++;
                    saved += trip.has("saveCost") ? trip.get("saveCost").getAsLong() : 0;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", String.valueOf(rides));
            answer.addProperty("saveCost", String.valueOf(saved));
            return answer;
        });
        s.register(b + "trip/detail", r -> {
            JsonObject user = current(r);
            if (user == null) return notLoggedIn();
            for (JsonElement e : s.list("bicycleTrips")) {
                JsonObject trip = e.getAsJsonObject();
                if (String.valueOf(r.param("tripId")).equals(str(trip, "tripId"))
                        && str(user, "loginAccountId").equals(str(trip, "userId"))) {
                    return trip;
                }
            }
            return new StubServer.Failure("5001", "行程不存在");
        });
        s.register(b + "pile/search/site", r -> {
            String[] at = String.valueOf(r.param("coordinate")).split(",");
            if (at.length != 2) return new StubServer.Failure("5002", "坐标有误");
            double lng = Double.parseDouble(at[0].trim()), lat = Double.parseDouble(at[1].trim());
            double range = r.param("range") == null ? 1000 : Double.parseDouble(r.param("range"));
            JsonArray near = new JsonArray();
            for (JsonElement e : s.list("bicycleSites")) {
                String[] p = str(e.getAsJsonObject(), "coordinate").split(",");
                if (meters(lat, lng, Double.parseDouble(p[1].trim()), Double.parseDouble(p[0].trim())) <= range) near.add(e);
            }
            return near;
        });
    }

    private Object certify(StubServer.Request r) {
        JsonObject user = current(r);
        if (user == null) return notLoggedIn();
        String name = r.param("certName"), no = r.param("certNo");
        if (name == null || name.isEmpty() || no == null || no.isEmpty()) return new StubServer.Failure("6001", "证件信息不完整");
        user.addProperty("certName", plain(name));
        user.addProperty("certNo", plain(no));
        return null;
    }

    private JsonObject card(JsonObject user) {
        if (!user.has("bicycleCard")) {
            JsonObject card = new JsonObject();
            card.addProperty("amount", 0);
            card.addProperty("cardNumber", String.format(Locale.ROOT, "%08d", Math.abs(str(user, "loginAccountId").hashCode()) % 100_000_000));
            card.addProperty("cardStatus", "0");
            card.addProperty("cardType", "1");
            card.addProperty("createTime", "");
            user.add("bicycleCard", card);
        }
        return user.getAsJsonObject("bicycleCard");
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Codes are kept by the plain number: the app sends it encrypted, but its ParameterInterceptor
     * puts the logged-in user's plain loginName over the body's.
     */
    private StubServer.Failure useCode(String mobile, String code) {
        JsonObject codes = smsCodes();
        String key = mobile == null ? null : plain(mobile);
        if (key == null || code == null || !codes.has(key) || !codes.get(key).getAsString().equals(code)) {
            return new StubServer.Failure("2001", "验证码错误");
        }
        codes.remove(key);
        return null;
    }

    private JsonObject loginInfo(JsonObject user) {
        String token = "t" + Long.toHexString(random.nextLong());
        user.addProperty("loginToken", token);
        // The backend holds the session the login opens (the other services check it: CommonEndpoints).
        s.list("commonSessions").add(token);
        JsonObject account = new JsonObject();
        for (String key : new String[]{"loginAccountId", "loginName", "nickName", "gender", "avatar", "signature"}) {
            if (user.has(key)) account.add(key, user.get(key));
        }
        account.addProperty("real", user.has("certNo"));
        account.addProperty("status", 1);
        JsonObject info = new JsonObject();
        info.addProperty("status", 1);
        info.addProperty("loginToken", token);
        info.add("loginAccount", account);
        info.add("thridUserList", thirdUserList(user.getAsJsonArray("thirdUsers")));
        return info;
    }

    /** The accounts' list as the app's LoginInfo reads it (the API's key "thridUserList", channel as channelId). */
    private static JsonArray thirdUserList(JsonArray thirdUsers) {
        JsonArray list = new JsonArray();
        for (JsonElement e : thirdUsers) {
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", str(e.getAsJsonObject(), "userId"));
            String channel = str(e.getAsJsonObject(), "channelType");
            entry.addProperty("channelId", channel.matches("\\d+") ? Integer.parseInt(channel) : 0);
            list.add(entry);
        }
        return list;
    }

    private JsonObject current(StubServer.Request r) {
        String token = r.param("loginToken");
        for (JsonElement e : users()) {
            if (token != null && token.equals(str(e.getAsJsonObject(), "loginToken"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user of a (plain) phone number, registered at its first login. */
    private JsonObject userFor(String name) {
        for (JsonElement e : users()) {
            if (name.equals(str(e.getAsJsonObject(), "loginName"))) return e.getAsJsonObject();
        }
        JsonObject user = new JsonObject();
        user.addProperty("loginAccountId", "u" + (users().size() + 1));
        user.addProperty("loginName", name);
        user.addProperty("gender", "3");
        user.add("thirdUsers", new JsonArray());
        users().add(user);
        return user;
    }

    private JsonObject userByName(String encrypted) {
        if (encrypted == null) return null;
        String name = plain(encrypted);
        for (JsonElement e : users()) {
            if (name.equals(str(e.getAsJsonObject(), "loginName"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static StubServer.Failure notLoggedIn() {
        return new StubServer.Failure("1003", "请先登录");
    }

    private JsonArray users() {
        return s.list("usercenterUsers");
    }

    private synchronized JsonObject smsCodes() {
        if (!s.data.has("usercenterSmsCodes")) s.data.add("usercenterSmsCodes", new JsonObject());
        return s.data.getAsJsonObject("usercenterSmsCodes");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A field of a multipart/form-data body. */
    private static String multipartField(StubServer.Request r, String name) {
        String text = new String(r.body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("name=\"" + name + "\"");
        if (at < 0) return null;
        int start = text.indexOf("\r\n\r\n", at) + 4;
        int end = text.indexOf("\r\n--", start);
        return start < 4 || end < 0 ? null : new String(text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /** A field the app AES-decrypts (ECB, Base64) with the key app.AES_IC_KEY. */
    static String icEncrypted(String text) {
        String key = System.getProperty("app.AES_IC_KEY");
        if (key == null) return text;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text of a field the app AES-encrypts (ECB, Base64) with the key app.AES_KEY, else app.AES_DEFAULT_KEY. */
    static String plain(String encrypted) {
        String key = System.getProperty("app.AES_KEY", System.getProperty("app.AES_DEFAULT_KEY"));
        if (key == null) return encrypted;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return encrypted;
        }
    }
}
