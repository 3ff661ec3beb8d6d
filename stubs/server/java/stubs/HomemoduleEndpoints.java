/*
 * Stand-in backend endpoints of the older home and me modules (arrival reminders, lines at a stop,
 * the message centre's notices, SMS codes and profile), not part of the app. Data from stubs/data/homemodule.json: "homemoduleStops" (id to name and place),
 * "homemoduleLines" (id, backId of the way back, name, stops in order; the way back runs them
 * reversed) and "homemoduleBuses" (line id to buses with their stop order, from 1). Answers are
 * computed: the buses that have not yet passed a stop, and how many stops the nearest is away.
 * From stubs/data/memodule.json: notices ("memoduleNotices"), newest first, a page at a time, and
 * the me module's accounts ("memoduleUsers": SMS codes for valid numbers, registration check,
 * nickname changes, picture codes drawn from the request id; the codes texted, "memoduleSmsCodes", are
 * kept until registration or a password reset with the code uses them; a password login answers the
 * account).
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class HomemoduleEndpoints implements StubServer.Module {

    @Override
    public void register(StubServer s) {
        s.register("homemodule/bus/realtime", r -> {
            JsonObject lines = s.data.getAsJsonObject("homemoduleBuses");
            String lineId = r.param("lineId");
            if (lineId == null || !lines.has(lineId)) return new StubServer.Failure("404", "线路不存在");
            int order;
            try {
                order = Integer.parseInt(r.param("order"));
            } catch (NumberFormatException | NullPointerException e) {
                return new StubServer.Failure("400", "站序错误");
            }
            JsonArray coming = new JsonArray();
            for (JsonElement bus : lines.getAsJsonArray(lineId)) {
                if (bus.getAsJsonObject().get("busOrder").getAsInt() <= order) coming.add(bus);
            }
            JsonObject out = new JsonObject();
            out.add("lineBusDtoList", coming);
            return out;
        });
        s.register("memodule/notice/list", r -> {
            int type, page, size;
            try {
                type = Integer.parseInt(r.param("type"));
                page = Integer.parseInt(r.param("page"));
                size = Integer.parseInt(r.param("size"));
            } catch (NumberFormatException | NullPointerException e) {
                return new StubServer.Failure("400", "参数错误");
            }
            if (page < 1 || size < 1) return new StubServer.Failure("400", "参数错误");
            List<JsonElement> ofType = new ArrayList<>();
            for (JsonElement n : s.data.getAsJsonArray("memoduleNotices")) {
                if (n.getAsJsonObject().get("type").getAsInt() == type) ofType.add(n);
            }
            ofType.sort((a, b) -> Long.compare(b.getAsJsonObject().get("createTime").getAsLong(),
                    a.getAsJsonObject().get("createTime").getAsLong()));
            JsonArray list = new JsonArray();
            int from = (page - 1) * size;
            for (int i = from; i < Math.min(from + size, ofType.size()); i++) list.add(ofType.get(i));
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("hasMore", from + size < ofType.size());
            return out;
        });
        s.register("memodule/user/checkPhone", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("registered", user(s, "loginName", r.param("phone")) != null);
            return out;
        });
        s.register("memodule/sms/code", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) return new StubServer.Failure("400", "手机号码格式错误");
            JsonObject out = new JsonObject();
            out.addProperty("phone", phone);
            out.addProperty("operation", r.param("operation"));
            // the code texted to the phone, kept until its operation uses it
            JsonObject sent = out.deepCopy();
            sent.addProperty("code", String.format("%06d", new java.util.Random().nextInt(1000000)));
            s.list("memoduleSmsCodes").add(sent);
            return out;
        });
        s.register("memodule/user/password", r -> {
            String phone = r.param("phone"), operation = r.param("operation"), password = r.param("password");
            JsonElement sent = null;
            for (JsonElement e : s.list("memoduleSmsCodes")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("phone").getAsString().equals(phone) && c.get("operation").getAsString().equals(operation)
                        && c.get("code").getAsString().equals(r.param("code"))) sent = e;
            }
            if (sent == null) return new StubServer.Failure("400", "验证码错误");
            if (password == null || password.length() < 6 || password.length() > 14) return new StubServer.Failure("400", "密码字符数需在6-14位之间");
            JsonObject user = user(s, "loginName", phone);
            if ("register".equals(operation)) {
                if (user != null) return new StubServer.Failure("400", "该手机号已注册");
                user = new JsonObject();
                user.addProperty("loginAccountId", "m" + (s.list("memoduleUsers").size() + 1));
                user.addProperty("loginName", phone);
                user.addProperty("nickName", "");
                user.addProperty("avatar", "");
                s.list("memoduleUsers").add(user);
            } else if (user == null) {
                return new StubServer.Failure("404", "该手机号未注册");
            }
            user.addProperty("password", password);
            s.list("memoduleSmsCodes").remove(sent);
            JsonObject out = new JsonObject();
            out.addProperty("phone", phone);
            return out;
        });
        s.register("memodule/user/login", r -> {
            JsonObject user = user(s, "loginName", r.param("phone"));
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(r.param("password"))) {
                return new StubServer.Failure("401", "手机号或密码错误");
            }
            JsonObject account = user.deepCopy();
            account.remove("password");
            return account;
        });
        s.register("memodule/user/update", r -> {
            JsonObject user = user(s, "loginAccountId", r.param("loginAccountId"));
            if (user == null) return new StubServer.Failure("404", "用户不存在");
            String nickName = r.param("nickName");
            if (nickName == null || nickName.trim().isEmpty()) return new StubServer.Failure("400", "昵称不能为空");
            if (nickName.length() > 10) return new StubServer.Failure("400", "昵称不能超过10个字");
            user.addProperty("nickName", nickName.trim());
            return user;
        });
        s.register("memodule/captcha", r -> {
            String id = r.param("requestId");
            if (id == null) return new StubServer.Failure("400", "参数错误");
            return new StubServer.Raw(200, "image/png", captcha(id));
        });
        s.register("homemodule/bus/stop/lines", r -> {
            String stopId = r.param("stopId");
            JsonObject stops = s.data.getAsJsonObject("homemoduleStops");
            if (stopId == null || !stops.has(stopId)) return new StubServer.Failure("404", "站点不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("homemoduleLines")) {
                JsonObject line = e.getAsJsonObject();
                List<String> ids = new ArrayList<>();
                line.getAsJsonArray("stops").forEach(id -> ids.add(id.getAsString()));
                if (!ids.contains(stopId)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("lineName", line.get("name").getAsString());
                direction(s, row, "positive", line.get("id").getAsString(), ids, stopId);
                List<String> back = new ArrayList<>(ids);
                Collections.reverse(back);
                direction(s, row, "negative", line.get("backId").getAsString(), back, stopId);
                out.add(row);
            }
            return out;
        });
    }

    private static JsonObject user(StubServer s, String key, String value) {
        for (JsonElement u : s.data.getAsJsonArray("memoduleUsers")) {
            if (u.getAsJsonObject().get(key).getAsString().equals(value)) return u.getAsJsonObject();
        }
        return null;
    }

    /** A picture of the request's four-digit code. */
    private static byte[] captcha(String requestId) throws java.io.IOException {
        String code = String.format("%04d", Math.floorMod(requestId.hashCode(), 10000));
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 80, 32);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.drawString(code, 20, 22);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One way of a line at the stop: its id, end, next stop and the stops to the nearest coming bus (-1: none). */
    private static void direction(StubServer s, JsonObject row, String way, String lineId, List<String> ids, String stopId) {
        JsonObject stops = s.data.getAsJsonObject("homemoduleStops");
        int order = ids.indexOf(stopId) + 1;
        int nearest = -1;
        JsonArray buses = s.data.getAsJsonObject("homemoduleBuses").getAsJsonArray(lineId);
        if (buses != null) {
            for (JsonElement b : buses) {
                int d = order - b.getAsJsonObject().get("busOrder").getAsInt();
                if (d >= 0 && (nearest < 0 || d < nearest)) nearest = d;
            }
        }
        row.addProperty(way + "LineId", lineId);
        row.addProperty(way + "EndStationName", name(stops, ids.get(ids.size() - 1)));
        row.addProperty(way + "NextStationName", order < ids.size() ? name(stops, ids.get(order)) : null);
        row.addProperty(way + "StopsFromCurrentStation", nearest);
    }

    private static String name(JsonObject stops, String id) {
        return stops.getAsJsonObject(id).get("name").getAsString();
    }
}
