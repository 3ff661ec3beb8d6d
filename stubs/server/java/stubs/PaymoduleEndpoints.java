/*
 * Stand-in for the older pay module's bus-pay server (not part of the app): the self-issued card's
 * real-name certification; and the ride-code vendor's account calls that only the pay module makes
 * (pay channels and their charge order). Answers use the app's envelope.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PaymoduleEndpoints implements StubServer.Module {
    @Override
    public void register(StubServer server) {
        // A certification is saved for a known user when every field is given; the ID number must
        // not be bound to another user already.
        server.register("/app/v2/user/certification/save", r -> {
            JsonObject body = r.json();
            for (String field : new String[]{"userId", "name", "idCard", "bankCard"}) {
                if (!body.has(field) || body.get(field).isJsonNull() || body.get(field).getAsString().isEmpty()) {
                    return new StubServer.Failure("00011", field + " is required");
                }
            }
            JsonArray users = server.data.getAsJsonArray("paymoduleUsers");
            String userId = body.get("userId").getAsString();
            String idCard = body.get("idCard").getAsString();
            JsonObject known = null;
            for (int i = 0; i < users.size(); i++) {
                JsonObject u = users.get(i).getAsJsonObject();
                if (u.get("userId").getAsString().equals(userId)) known = u;
                else if (u.has("idCard") && u.get("idCard").getAsString().equalsIgnoreCase(idCard)) {
                    return new StubServer.Failure("00012", "该身份证已被其他用户认证");
                }
            }
            if (known == null) return new StubServer.Failure("00010", "unknown user");
            known.addProperty("idCard", idCard);
            known.addProperty("name", body.get("name").getAsString());
            JsonObject saved = new JsonObject();
            saved.addProperty("userId", userId);
            saved.addProperty("name", body.get("name").getAsString());
            saved.addProperty("certified", true);
            return saved;
        });

        server.register("tqr/account/openWithhold", r -> openWithhold(server, r));
        server.register("tqr/account/againPay", r -> againPay(server, r));
        server.register("tqr/coupon/queryCouponList", r -> coupons(server, r));
        // An account's pay channels, in the order its rides are charged.
        server.register("tqr/account/channelInfo", r -> {
            List<JsonObject> mine = channels(server, r.param("accountNo"));
            if (mine.isEmpty()) return new StubServer.Failure("30012", "未开通乘车码账户");
            JsonArray out = new JsonArray();
            for (JsonObject c : mine) {
                JsonObject o = c.deepCopy();
                o.remove("accountNo");
                out.add(o);
            }
            return out;
        });
        // "2:1": the named channels go first in that order, the others keep theirs after them.
        server.register("tqr/account/channelOrder", r -> {
            List<JsonObject> mine = channels(server, r.param("accountNo"));
            if (mine.isEmpty()) return new StubServer.Failure("30012", "未开通乘车码账户");
            List<JsonObject> ordered = new ArrayList<>();
            for (String id : r.param("order").split(":")) {
                JsonObject found = null;
                for (JsonObject c : mine) if (c.get("channelId").getAsString().equals(id)) found = c;
                if (found == null || ordered.contains(found)) return new StubServer.Failure("00011", "渠道不存在");
                ordered.add(found);
            }
            for (JsonObject c : mine) if (!ordered.contains(c)) ordered.add(c);
            JsonArray all = server.list("paymoduleChannels");
            synchronized (server) {
                for (JsonObject c : mine) all.remove(c);
                for (JsonObject c : ordered) all.add(c);
            }
            return null;
        });
    }

    // Password-free pay sign-up of an account with a vendor pay way: a pending agreement, handed to
    // the channel as a link (Alipay "1") or a UnionPay order number ("3").
    private static Object openWithhold(StubServer server, StubServer.Request r) {
        String accountNo = r.param("accountNo");
        boolean known = false;
        for (JsonElement e : server.list("code_accounts")) {
            known |= e.getAsJsonObject().get("accountNo").getAsString().equals(accountNo);
        }
        if (!known) return new StubServer.Failure("30012", "未开通乘车码账户");
        String channelId = r.param("channelId");
        if (!"1".equals(channelId) && !"3".equals(channelId)) {
            return new StubServer.Failure("30070", "该支付方式暂不支持免密支付");
        }
        String agreementNo = "W" + System.nanoTime();
        JsonObject sign = new JsonObject();
        sign.addProperty("accountNo", accountNo);
        sign.addProperty("channelId", channelId);
        sign.addProperty("agreementNo", agreementNo);
        sign.addProperty("status", "PENDING");
        server.list("paymoduleWithholds").add(sign);
        if ("1".equals(channelId)) {
            return new com.google.gson.JsonPrimitive("alipays://withhold/sign?agreementNo=" + agreementNo
                    + "&returnUrl=" + java.net.URLEncoder.encode(r.param("returnUrl"), java.nio.charset.StandardCharsets.UTF_8));
        }
        JsonObject order = new JsonObject();
        order.addProperty("tn", agreementNo);
        return order;
    }

    // A failed ride is charged again to one of the account's channels, which needs a signed
    // password-free agreement of that channel; the ride is then paid.
    static Object againPay(StubServer server, StubServer.Request r) {
        String accountNo = r.param("accountNo");
        JsonObject ride = null;
        for (JsonElement e : server.list("code_rideRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("outTradeNo").getAsString().equals(r.param("outTradeNo"))
                    && o.get("userId").getAsString().equals(accountNo)) ride = o;
        }
        if (ride == null) return new StubServer.Failure("30081", "订单不存在");
        if (ride.get("status").getAsInt() != 13) return new StubServer.Failure("30080", "订单无需重新支付");
        String channelId = r.param("payWay");
        boolean mine = false;
        for (JsonObject c : channels(server, accountNo)) mine |= c.get("channelId").getAsString().equals(channelId);
        if (!mine) return new StubServer.Failure("00011", "渠道不存在");
        boolean signed = false;
        for (JsonElement e : server.list("paymoduleWithholds")) {
            JsonObject w = e.getAsJsonObject();
            signed |= w.get("accountNo").getAsString().equals(accountNo) && w.get("channelId").getAsString().equals(channelId)
                    && "SIGNED".equals(w.get("status").getAsString());
        }
        if (!signed) return new StubServer.Failure("30071", "未开通免密支付，支付未完成");
        ride.addProperty("status", 100);
        JsonObject paid = new JsonObject();
        paid.addProperty("outTradeNo", ride.get("outTradeNo").getAsString());
        paid.addProperty("status", 100);
        return paid;
    }

    // The coupon server's own answer (not the app's envelope): a user's coupon groups of a status
    // ("1" usable, "2" used or expired), a page at a time, soonest to expire first.
    private static Object coupons(StubServer server, StubServer.Request r) {
        JsonObject answer = new JsonObject();
        String userId = r.param("userId");
        int pageNum, pageSize;
        try {
            pageNum = Integer.parseInt(r.param("pageNum"));
            pageSize = Integer.parseInt(r.param("pageSize"));
        } catch (NumberFormatException | NullPointerException e) {
            pageNum = pageSize = 0;
        }
        if (userId == null || userId.isEmpty() || pageNum < 1 || pageSize < 1) {
            answer.addProperty("responseCode", "0011");
            answer.addProperty("responseMsg", "传入参数不合法");
        } else {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : server.list("paymoduleCoupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("userId").getAsString().equals(userId) && c.get("status").getAsString().equals(r.param("status"))) {
                    mine.add(c);
                }
            }
            mine.sort((a, b) -> a.get("overdueTime").getAsString().compareTo(b.get("overdueTime").getAsString()));
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) list.add(mine.get(i));
            JsonObject body = new JsonObject();
            body.add("resultList", list);
            body.addProperty("total", mine.size());
            answer.addProperty("responseCode", "0000");
            answer.addProperty("responseMsg", "成功");
            answer.add("responseBody", body);
        }
        return new StubServer.Raw(200, "application/json", answer.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static List<JsonObject> channels(StubServer server, String accountNo) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : server.list("paymoduleChannels")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals(accountNo)) mine.add(e.getAsJsonObject());
        }
        return mine;
    }
}
