/*
 * Stand-in for the ride-code vendor's coupon server (not part of the app), the calls of the older
 * pay module's card pack, coupon tab and package purchase: merchant coupons, the coupon tab's list (or icons), a ride-coupon group's detail and a coupon's code, the packages on sale, their
 * templates and prices, the user's purchases, and a purchase up to its (unpaid) order; the
 * purchase's signed fields go to the bus-pay server (app/v2/coupon/signData), served here too. It answers as the coupon server does
 * (responseCode/responseMsg/responseBody, "0000" success), not in the app's envelope. Data:
 * stubs/data/coupons.json (keys "coupons*").
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class CouponEndpoints implements StubServer.Module {
    @Override
    public void register(StubServer server) {
        // a user's merchant coupons of a status ("1" usable, "2" used or expired), soonest to end first
        server.register("tqr/coupon/praiseCouponByUserId", r -> {
            if (empty(r.param("userId"))) return refuse("0011", "传入参数不合法");
            return page(r, select(server, "couponsMerchant",
                    c -> c.get("userId").getAsString().equals(r.param("userId")) && c.get("status").getAsString().equals(r.param("status")),
                    Comparator.comparing(c -> c.get("overTime").getAsString())));
        });
        // the packages on sale, in the order they are kept
        server.register("tqr/coupon/getActivityDetailById", r -> page(r, select(server, "couponsActivities", c -> true, null)));
        // a package's template; it must belong to the activity asked about
        server.register("tqr/coupon/queryTemplateInfo", r -> {
            String activityId = r.param("activityId"), templateId = r.param("templateId");
            List<JsonObject> activity = select(server, "couponsActivities",
                    a -> a.get("activityId").getAsString().equals(activityId) && a.get("templateId").getAsString().equals(templateId), null);
            List<JsonObject> template = select(server, "couponsTemplates", t -> t.get("templateId").getAsString().equals(templateId), null);
            if (empty(r.param("userId")) || activity.isEmpty() || template.isEmpty()) return refuse("0012", "套餐不存在");
            JsonObject body = new JsonObject();
            body.add("resultData", template.get(0));
            return ok(body);
        });
        // a package's price through each channel; sold-out packages have none
        server.register("tqr/coupon/getSalePrice", r -> {
            String activityId = r.param("activityId");
            List<JsonObject> activity = select(server, "couponsActivities", a -> a.get("activityId").getAsString().equals(activityId), null);
            if (activity.isEmpty()) return refuse("0012", "套餐不存在");
            if ("1".equals(activity.get(0).get("soldOut").getAsString())) return refuse("0013", "套餐已售罄");
            JsonArray list = new JsonArray();
            select(server, "couponsSalePrices", p -> p.get("activityId").getAsString().equals(activityId), null).forEach(list::add);
            JsonObject body = new JsonObject();
            body.add("resultList", list);
            body.addProperty("total", list.size());
            return ok(body);
        });
        // a user's purchases, newest first; "date" (yyyy-MM) keeps one month
        server.register("tqr/coupon/purchaseRecord", r -> {
            String userId = r.param("userId"), date = r.param("date");
            if (empty(userId)) return refuse("0011", "传入参数不合法");
            return page(r, select(server, "couponsPurchases",
                    p -> p.get("userId").getAsString().equals(userId) && (empty(date) || p.get("createTime").getAsString().startsWith(date)),
                    Comparator.comparing((JsonObject p) -> p.get("createTime").getAsString()).reversed()));
        });
        // a ride-coupon group of the user (paymoduleCoupons) with its first coupon (couponsCodes) still to use
        server.register("tqr/coupon/queryGroupTemplateInfo", r -> {
            String userId = r.param("userId"), groupId = r.param("groupId");
            List<JsonObject> group = select(server, "paymoduleCoupons",
                    c -> c.get("userId").getAsString().equals(userId) && c.get("groupId").getAsString().equals(groupId), null);
            if (group.isEmpty()) return refuse("0015", "卡券不存在");
            JsonObject detail = group.get(0).deepCopy();
            List<JsonObject> coupons = select(server, "couponsCodes", c -> c.get("groupId").getAsString().equals(groupId), null);
            detail.addProperty("couponId", "1".equals(detail.get("status").getAsString()) && !coupons.isEmpty()
                    ? coupons.get(0).get("couponId").getAsString() : "");
            JsonObject body = new JsonObject();
            body.add("resultData", detail);
            return ok(body);
        });
        // a coupon's code: its id, the user and the time it was made; only for the coupon's owner
        server.register("tqr/coupon/getCouponCode", r -> {
            String userId = r.param("userId"), couponId = r.param("couponId");
            List<JsonObject> coupon = select(server, "couponsCodes", c -> c.get("couponId").getAsString().equals(couponId)
                    && c.get("userId").getAsString().equals(userId), null);
            if (coupon.isEmpty()) return refuse("0016", "券码获取失败");
            JsonObject body = new JsonObject();
            body.addProperty("resultData", "TQRC|" + couponId + "|" + userId + "|" + System.currentTimeMillis() / 1000);
            return ok(body);
        });
        // the user's usable ride-coupon groups, each with its first coupon left; without any, the packages on sale by their icon
        server.register("tqr/coupon/queryCouponListOrIcon", r -> {
            String userId = r.param("userId");
            if (empty(userId)) return refuse("0011", "传入参数不合法");
            JsonArray list = new JsonArray();
            for (JsonObject group : select(server, "paymoduleCoupons", c -> c.get("userId").getAsString().equals(userId)
                    && "1".equals(c.get("status").getAsString()), Comparator.comparing(c -> c.get("overdueTime").getAsString()))) {
                List<JsonObject> coupons = select(server, "couponsCodes", c -> c.get("groupId").equals(group.get("groupId"))
                        && c.get("userId").getAsString().equals(userId), null);
                if (coupons.isEmpty()) continue;
                JsonObject item = group.deepCopy();
                item.add("couponId", coupons.get(0).get("couponId"));
                list.add(item);
            }
            if (list.size() == 0) {
                for (JsonObject activity : select(server, "couponsActivities", a -> !"1".equals(a.get("soldOut").getAsString()), null)) {
                    JsonObject icon = new JsonObject();
                    icon.add("templateName", activity.get("templateName"));
                    icon.add("iconAddr", activity.get("iconAddr"));
                    list.add(icon);
                }
            }
            JsonObject body = new JsonObject();
            body.add("resultList", list);
            body.addProperty("total", list.size());
            return ok(body);
        });
        purchase(server);
    }

    /**
     * The purchase of a coupon face: the coupon server hands the fields to sign (the sign is
     * SHA-256 over them and the message id), the bus-pay server checks them and opens an order
     * (status "0": to pay), and the coupon server turns the order into the recharge page's pay
     * data. No order is paid here.
     */
    private void purchase(StubServer server) {
        server.register("tqr/coupon/getPurchaseCouponsSignData", r -> {
            JsonObject info = new JsonObject();
            String userId = r.param("userId");
            if (empty(userId)) return raw(info);
            JsonObject fields = new JsonObject();
            fields.addProperty("userId", userId);
            fields.addProperty("iconId", r.param("iconId") == null ? "" : r.param("iconId"));
            fields.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            String msgId = "MSG" + server.list("couponsSigned").size();
            info.addProperty("msgId", msgId);
            info.addProperty("sign", sign(msgId, fields));
            info.add("signBodyData", fields);
            return raw(info);
        });
        server.register("app/v2/coupon/signData", r -> {
            JsonObject fields = r.json();
            if (empty(fields.has("userId") ? fields.get("userId").getAsString() : null)) return refuse("0011", "传入参数不合法");
            String msgId = "MSG" + server.list("couponsSigned").size();
            String sign = sign(msgId, fields);
            JsonObject signed = new JsonObject();
            signed.addProperty("msgId", msgId);
            signed.addProperty("sign", sign);
            signed.addProperty("userId", fields.get("userId").getAsString());
            server.list("couponsSigned").add(signed);
            JsonObject body = new JsonObject();
            body.addProperty("status", "0");
            body.addProperty("msgId", msgId);
            body.addProperty("sign", sign);
            JsonObject wrapped = new JsonObject();
            wrapped.addProperty("body", body.toString());
            return ok(wrapped);
        });
        // url: the purchase address ".../<msgId>?<fields>"; the sign must be the one handed for that msgId
        server.register("tqr/coupon/doPurchaseCoupons", r -> {
            String url = r.param("url") == null ? "" : r.param("url");
            String msgId = url.replaceAll("^.*/([^/?]*)\\?.*$", "$1");
            for (JsonElement e : server.list("couponsSigned")) {
                JsonObject signed = e.getAsJsonObject();
                if (signed.get("msgId").getAsString().equals(msgId) && signed.get("sign").getAsString().equals(r.param("sign"))) {
                    JsonObject params = new JsonObject();
                    params.addProperty("rechargePageParam", "out_trade_no=" + msgId + "&pay_channel=" + r.param("payChannelId"));
                    JsonObject body = new JsonObject();
                    body.add("params", params);
                    return ok(body);
                }
            }
            return refuse("0014", "签名校验失败");
        });
    }

    private static String sign(String msgId, JsonObject fields) throws Exception {
        StringBuilder hex = new StringBuilder();
        byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                .digest((msgId + fields.toString()).getBytes(StandardCharsets.UTF_8));
        for (byte b : digest) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static List<JsonObject> select(StubServer server, String key, Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list(key)) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        if (order != null) out.sort(order);
        return out;
    }

    /** The page pageNum (1-based) of pageSize rows, with the total. */
    private static Object page(StubServer.Request r, List<JsonObject> rows) {
        int pageNum, pageSize;
        try {
            pageNum = Integer.parseInt(r.param("pageNum"));
            pageSize = Integer.parseInt(r.param("pageSize"));
        } catch (NumberFormatException | NullPointerException e) {
            pageNum = pageSize = 0;
        }
        if (pageNum < 1 || pageSize < 1) return refuse("0011", "传入参数不合法");
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) list.add(rows.get(i));
        JsonObject body = new JsonObject();
        body.add("resultList", list);
        body.addProperty("total", rows.size());
        return ok(body);
    }

    private static Object ok(JsonElement body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", "0000");
        answer.addProperty("responseMsg", "成功");
        answer.add("responseBody", body);
        return raw(answer);
    }

    private static Object refuse(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", code);
        answer.addProperty("responseMsg", message);
        return raw(answer);
    }

    private static Object raw(JsonObject answer) {
        return new StubServer.Raw(200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
