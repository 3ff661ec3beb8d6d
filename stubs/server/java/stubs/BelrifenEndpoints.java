/*
 * Stand-in for the gold-card account service (not part of the app), the calls of com.belrifen.lib's
 * AccountRequester that no other part serves: ride charges and their repayment, the pay mode, and
 * the bank's (CMB) password-free pay. Repayments answer with an order to pay only (unpaid).
 * Also the ride host's card issuer information of the library's RidingCode and the bus-pay
 * server's gold-card real name (RealNameActivity through BusApiClient.realNameAuth).
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class BelrifenEndpoints implements StubServer.Module {
    private StubServer s;

    @Override
    public void register(StubServer server) {
        s = server;
        // Newest first; a non-empty condition keeps the charges whose date starts with it.
        s.register("tqr/account/transactions", r -> {
            if (account(r.param("accountNo")) == null) return new StubServer.Failure("30012", "未开通乘车码账户");
            String condition = r.param("condition") == null ? "" : r.param("condition");
            List<JsonObject> mine = mine("belrifen_transactions", r.param("accountNo"));
            mine.removeIf(t -> !t.get("tranDate").getAsString().startsWith(condition));
            mine.sort((a, b) -> b.get("tranDate").getAsString().compareTo(a.get("tranDate").getAsString()));
            int pageNum = Integer.parseInt(r.param("pageNum"));
            int pageSize = Integer.parseInt(r.param("pageSize"));
            JsonArray rows = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i >= 0 && i < Math.min(mine.size(), pageNum * pageSize); i++) {
                JsonObject row = mine.get(i).deepCopy();
                row.remove("accountNo");
                rows.add(row);
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageNo", String.valueOf(pageNum));
            page.addProperty("pageSize", String.valueOf(pageSize));
            page.addProperty("total", String.valueOf(mine.size()));
            page.add("tranInfos", rows);
            return page;
        });
        // "0" charges rides to the stored balance, "6" to the agreed pay channel afterwards.
        s.register("tqr/account/payMode", r -> {
            JsonObject account = account(r.param("accountNo"));
            if (account == null) return new StubServer.Failure("30012", "未开通乘车码账户");
            String payWay = r.param("payWay");
            if (!"0".equals(payWay) && !"6".equals(payWay)) return new StubServer.Failure("00011", "支付模式不合法");
            account.addProperty("payConf", payWay);
            return null;
        });
        // The issuer's information for an account's ride codes: in service for belrifen_issuerDays
        // days, signed (HMAC-SHA256 with the issuer secret) over user, organisation and deadline.
        s.register("tqr/belrifen/cardIssuer", r -> {
            if (account(r.param("userId")) == null) return new StubServer.Failure("30012", "未开通乘车码账户");
            String deadline = java.time.LocalDate.now().plusDays(s.data.get("belrifen_issuerDays").getAsLong())
                    .format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            JsonObject info = new JsonObject();
            info.addProperty("cardInstitutionCode", s.data.get("belrifen_issuerCode").getAsString());
            info.addProperty("serviceDeadline", deadline);
            info.addProperty("sign", hmac(r.param("userId") + "|" + r.param("appOrgCode") + "|" + deadline));
            return info;
        });
        // The bus-pay server's real name of a gold-card user (the answer is the server's
        // {code, result, data}): the name must go with the ID number in belrifen_persons; the data
        // repeats the request's sequence number and user, with state "1".
        s.register("app/v2/belrifen/realNameAuth", r -> {
            JsonObject body = r.json();
            JsonObject answer = new JsonObject();
            boolean known = false;
            for (JsonElement e : s.list("belrifen_persons")) {
                JsonObject p = e.getAsJsonObject();
                known |= p.get("custName").getAsString().equals(str(body, "custName"))
                        && p.get("idNumber").getAsString().equalsIgnoreCase(str(body, "idNumber"));
            }
            if (!known) {
                answer.addProperty("code", "10012");
                answer.addProperty("result", "姓名与身份证号不符");
            } else {
                JsonObject data = new JsonObject();
                for (String k : new String[]{"reqSeq", "appUserId", "custName", "custPhone", "bankCardNo", "idType", "idNumber"}) {
                    data.addProperty(k, str(body, k));
                }
                data.addProperty("codeUserId", str(body, "appUserId"));
                data.addProperty("state", "1");
                s.list("belrifen_realNames").add(data.deepCopy());
                answer.addProperty("code", "00000");
                answer.addProperty("result", "成功");
                answer.addProperty("data", data.toString());
            }
            return new StubServer.Raw(200, "application/json; charset=utf-8", answer.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // The ride host's real name of a user (as the bus-pay server recorded it).
        s.register("tqr/belrifen/realName", r -> {
            JsonObject found = null;
            for (JsonElement e : s.list("belrifen_realNames")) {
                if (str(e.getAsJsonObject(), "appUserId").equals(r.param("userId"))) found = e.getAsJsonObject();
            }
            return found == null ? new StubServer.Failure("30020", "用户未实名") : found;
        });
        // Gold-card registration (the card claimed): an account with an empty stored balance.
        s.register("tqr/belrifen/register", r -> {
            String userId = r.param("userId");
            if (userId == null || userId.isEmpty()) return new StubServer.Failure("00011", "传入参数不合法");
            JsonObject account = account(userId);
            if (account == null) {
                account = new JsonObject();
                account.addProperty("accountNo", userId);
                account.addProperty("codeUserId", userId);
                account.addProperty("balance", "0.00");
                account.addProperty("payConf", "0");
                account.addProperty("paymentStat", "1");
                account.addProperty("status", "1");
                s.list("code_accounts").add(account);
            }
            JsonObject user = new JsonObject();
            user.addProperty("codeUserId", userId);
            return user;
        });
        s.register("tqr/account/againPay", this::againPay);
        s.register("tqr/account/openWithholdCmb", r -> {
            if (account(r.param("accountNo")) == null) return new StubServer.Failure("30012", "未开通乘车码账户");
            String agreementNo = "C" + System.nanoTime();
            JsonObject sign = new JsonObject();
            sign.addProperty("accountNo", r.param("accountNo"));
            sign.addProperty("agreementNo", agreementNo);
            sign.addProperty("status", "PENDING");
            s.list("belrifen_withholds").add(sign);
            JsonObject page = new JsonObject();
            page.addProperty("h5url", s.url() + "/cmb/withhold?agreementNo=" + agreementNo + "&returnUrl="
                    + java.net.URLEncoder.encode(String.valueOf(r.param("returnUrl")), java.nio.charset.StandardCharsets.UTF_8));
            return page;
        });
        s.register("tqr/account/closeWithhold", r -> {
            List<JsonObject> signs = mine("belrifen_withholds", r.param("accountNo"));
            if (signs.isEmpty()) return new StubServer.Failure("30071", "未开通免密支付");
            synchronized (s) {
                for (JsonObject o : signs) s.list("belrifen_withholds").remove(o);
            }
            return null;
        });
    }

    // A charge that failed ("3") is paid again through the pay way asked for; the ride-code SDK's
    // re-pay of a ride (outTradeNo, no rechargeId) shares the path and goes to the pay module's.
    private Object againPay(StubServer.Request r) {
        if (r.param("rechargeId") == null) return PaymoduleEndpoints.againPay(s, r);
        JsonObject charge = null;
        for (JsonObject t : mine("belrifen_transactions", r.param("accountNo"))) {
            if (t.get("tranSno").getAsString().equals(r.param("rechargeId"))) charge = t;
        }
        if (charge == null || !"3".equals(charge.get("tranStat").getAsString())) {
            return new StubServer.Failure("30080", "订单不存在或无需补缴");
        }
        String orderNo = "P" + System.nanoTime();
        String amount = charge.get("tranAmtYuan").getAsString();
        JsonObject body = new JsonObject();
        switch (r.param("payWay")) {
            case "1":
                return new JsonPrimitive("out_trade_no=" + orderNo + "&total_amount=" + amount);
            case "2":
                body.addProperty("prepayid", orderNo);
                body.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                body.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                return vo(body);
            case "2H5":
                body.addProperty("mwebUrl", s.url() + "/wxpay/h5?prepayid=" + orderNo + "&amount=" + amount);
                return vo(body);
            default:
                body.addProperty("h5url", s.url() + "/cmb/pay?orderNo=" + orderNo + "&amount=" + amount);
                return body;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private String hmac(String text) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(s.data.get("code_issuerSecret").getAsString().getBytes("UTF-8"), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes("UTF-8"))) hex.append(String.format("%02X", b & 0xFF));
        return hex.toString();
    }

    private static JsonObject vo(JsonObject body) {
        JsonObject vo = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(body);
        vo.addProperty("resultCode", "00000");
        vo.addProperty("resultCount", "1");
        vo.add("body", list);
        return vo;
    }

    private JsonObject account(String accountNo) {
        List<JsonObject> found = mine("code_accounts", accountNo);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<JsonObject> mine(String list, String accountNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(list)) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals(accountNo)) out.add(e.getAsJsonObject());
        }
        return out;
    }
}
