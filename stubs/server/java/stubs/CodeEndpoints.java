/*
 * Stand-in backend endpoints of the ride-code, card and wallet part (not part of the app): the
 * app's own api.BusCardService / BindCardService / CodeApiService / ApiService requests on HOST,
 * and the ride-code vendor's account and key requests on TQR_ACCOUNT_CODE_HOST / TQR_RIDE_CODE_HOST
 * (all served here). Everything is read from and written to the "code_*" lists of stubs/data/code.json.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class CodeEndpoints implements StubServer.Module {
    private final Random random = new Random();
    private StubServer s;

    @Override
    public void register(StubServer server) {
        s = server;
        // --- app backend: ride tab ---
        s.register("app/v2/qrcode/user/cardIssuerSign", this::cardIssuerSign);
        s.register("app/v2/qrcode/user/selfOpenCard", this::selfOpenCard);
        s.register("app/v2/qrcode/user/cardStatus", r -> {
            JsonObject account = account(user(r));
            if (account != null && "0".equals(str(account, "status"))) {
                return new StubServer.Failure("90001", "账户已注销，请重新登录");
            }
            return account == null ? null : account.get("status");
        });
        s.register("app/v2/qrcode/activity/current", r -> {
            String today = day(new Date());
            for (JsonElement e : s.list("code_rideActivities")) {
                JsonObject a = e.getAsJsonObject();
                if ("1".equals(str(a, "isEnable")) && str(a, "activityStartTime").compareTo(today) <= 0
                        && str(a, "activityEndTime").compareTo(today) >= 0) {
                    return a;
                }
            }
            return null;
        });
        s.register("app/v2/qrcode/order/list", this::rideRecords);
        // --- app backend: cards ---
        s.register("app/v2/iccard/user/bindCardList", r -> cards(user(r), "bound"));
        s.register("app/v2/iccard/user/lostCardList", r -> cards(user(r), "lost"));
        s.register("app/v2/iccard/user/icCardList", r -> filter(s.list("code_icCards"), c -> user(r).equals(str(c, "userId"))));
        s.register("app/v2/iccard/user/sendSmsCode", r -> {
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            JsonObject sms = new JsonObject();
            sms.addProperty("userId", user(r));
            sms.addProperty("mobile", r.param("cardMobile"));
            sms.addProperty("code", code);
            s.list("code_smsCodes").add(sms);
            return null;
        });
        // With an outId, a passed code unbinds that card of the user (the unbind dialog).
        s.register("app/v2/iccard/user/checkSmsCode", r -> {
            if (!smsMatches(r)) return new StubServer.Failure("40001", "验证码错误");
            if (r.param("outId") != null) {
                s.list("code_cards").remove(cards(user(r), "bound").stream()
                        .filter(c -> r.param("outId").equals(str(c, "outId"))).findFirst().orElse(null));
            }
            return null;
        });
        s.register("app/v2/iccard/user/bindCard", this::bindCard);
        s.register("app/v2/iccard/user/applyLost", this::applyLost);
        // --- ride-code vendor: account and keys ---
        s.register("tqr/account/info", r -> {
            JsonObject account = account(r.param("accountNo"));
            return account == null ? new StubServer.Failure("30012", "未开通乘车码账户") : account;
        });
        s.register("tqr/account/payWays", r -> {
            JsonObject vo = new JsonObject();
            vo.add("body", s.list("code_payWays"));
            return vo;
        });
        s.register("tqr/account/recharge", this::recharge);
        s.register("tqr/account/withdrawChannels", r -> s.list("code_withdrawChannels"));
        s.register("tqr/account/withdrawAccounts", r -> filter(s.list("code_withdrawAccounts"),
                a -> r.param("accountNo").equals(str(a, "accountNo")) && r.param("channelId").equals(str(a, "channelId"))));
        s.register("tqr/account/refund", this::refund);
        s.register("tqr/account/refundBackOut", this::refundBackOut);
        s.register("tqr/account/records", r -> {
            List<JsonObject> mine = filter(s.list("code_balanceRecords"), b -> r.param("accountNo").equals(str(b, "accountNo")));
            mine.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            JsonObject page = new JsonObject();
            page.add("rechargeInfos", s.gson.toJsonTree(page(mine, Integer.parseInt(r.param("pageNum")),
                    Integer.parseInt(r.param("pageSize")))));
            return page;
        });
        s.register("tqr/ridingcode/updateKey", this::updateKey);
    }

    private Object cardIssuerSign(StubServer.Request r) throws Exception {
        String body = r.param("body");
        if (body == null || !body.matches("[0-9A-F]{64}") || account(r.param("userId")) == null) {
            return new StubServer.Failure("30010", "签名数据无效");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("sign", issuerSign(body));
        return answer;
    }

    /** The card issuer's signature over a sign body: HMAC-SHA256 with the issuer secret, as hex. */
    String issuerSign(String body) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(s.data.get("code_issuerSecret").getAsString().getBytes("UTF-8"), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(body.getBytes("UTF-8"))) hex.append(String.format("%02X", b & 0xFF));
        return hex.toString();
    }

    private Object selfOpenCard(StubServer.Request r) {
        String userId = r.param("userId");
        JsonObject account = account(userId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("accountNo", userId);
            account.addProperty("codeUserId", userId);
            account.addProperty("ecardNo", String.format(Locale.ROOT, "0351%012d", Math.abs((long) userId.hashCode())));
            account.addProperty("balance", "0.00");
            account.addProperty("paymentStat", "1");
            account.addProperty("status", "1");
            account.addProperty("mobile", r.param("mobile"));
            s.list("code_accounts").add(account);
        }
        JsonObject res = new JsonObject();
        res.addProperty("userId", userId);
        res.addProperty("cardNo", str(account, "ecardNo"));
        res.addProperty("cardStatus", 1);
        res.addProperty("codeStatus", 1);
        return res;
    }

    private Object updateKey(StubServer.Request r) throws Exception {
        String userId = r.param("userId");
        if (account(userId) == null) return new StubServer.Failure("30012", "未开通乘车码账户");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        ECPublicKey pub = (ECPublicKey) pair.getPublic();
        long now = System.currentTimeMillis();
        JsonObject key = new JsonObject();
        key.addProperty("privateKey", hex(pair.getPrivate().getEncoded()));
        key.addProperty("publicKeyX", pub.getW().getAffineX().toString(16));
        key.addProperty("publicKeyY", pub.getW().getAffineY().toString(16));
        key.addProperty("keyCreateTime", String.valueOf(now));
        key.addProperty("keyEffectiveTime", String.valueOf(now + s.data.get("code_keyValidDays").getAsLong() * 86400000L));
        key.addProperty("serverTime", String.valueOf(now));
        // The scanner side keeps the public key to check the codes.
        JsonObject known = new JsonObject();
        known.addProperty("userId", userId);
        known.addProperty("publicKey", hex(pub.getEncoded()));
        s.list("code_codeKeys").add(known);
        return key;
    }

    private Object rideRecords(StubServer.Request r) {
        String month = r.param("queryMonth") == null ? "" : r.param("queryMonth");
        List<JsonObject> mine = filter(s.list("code_rideRecords"),
                o -> user(r).equals(str(o, "userId")) && str(o, "actualOrderTime").startsWith(month));
        mine.sort((a, b) -> str(b, "actualOrderTime").compareTo(str(a, "actualOrderTime")));
        return page(mine, Integer.parseInt(r.param("pageNum")), 10);
    }

    private Object bindCard(StubServer.Request r) {
        if (!smsMatches(r)) return new StubServer.Failure("40001", "验证码错误");
        String outId = r.param("outId");
        for (JsonElement e : s.list("code_cards")) {
            if (outId.equals(str(e.getAsJsonObject(), "outId"))) return new StubServer.Failure("40002", "该卡已被绑定");
        }
        List<JsonObject> ic = filter(s.list("code_icCards"), c -> outId.equals(str(c, "outid")));
        if (ic.isEmpty()) return new StubServer.Failure("40003", "卡号不存在");
        JsonObject card = new JsonObject();
        card.addProperty("userId", user(r));
        card.addProperty("outId", outId);
        card.addProperty("cardTypeName", str(ic.get(0), "detailname"));
        card.addProperty("createTime", now());
        card.addProperty("bindTime", now());
        card.addProperty("status", "bound");
        s.list("code_cards").add(card);
        return null;
    }

    private Object applyLost(StubServer.Request r) {
        for (JsonObject card : cards(user(r), "bound")) {
            if (card.get("outId").getAsString().equals(r.param("outId"))) {
                card.addProperty("status", "lost");
                card.addProperty("lostTime", now());
                return null;
            }
        }
        return new StubServer.Failure("40004", "未找到可挂失的卡片");
    }

    private Object recharge(StubServer.Request r) {
        JsonObject account = account(r.param("accountNo"));
        if (account == null) return new StubServer.Failure("30012", "未开通乘车码账户");
        BigDecimal amount = new BigDecimal(r.param("amount"));
        if (amount.signum() <= 0 || new BigDecimal(str(account, "balance")).add(amount).compareTo(new BigDecimal(500)) > 0) {
            return new StubServer.Failure("30060", "充值金额超过上限");
        }
        String payWay = r.param("payWay");
        String orderNo = "R" + System.currentTimeMillis() + random.nextInt(10);
        JsonObject record = new JsonObject();
        record.addProperty("accountNo", str(account, "accountNo"));
        record.addProperty("orderNo", orderNo);
        record.addProperty("refundFlag", "1");
        record.addProperty("orderStat", "0");
        record.addProperty("payWay", payWay);
        record.addProperty("tranAmtYuan", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.addProperty("createTime", now());
        s.list("code_balanceRecords").add(record);
        // The order the pay channel's app is started with: text for Alipay, fields for WeChat and UnionPay.
        switch (payWay) {
            case "1":
                return new com.google.gson.JsonPrimitive("out_trade_no=" + orderNo + "&total_amount=" + record.get("tranAmtYuan").getAsString());
            case "2": {
                JsonObject wx = new JsonObject();
                wx.addProperty("prepayid", orderNo);
                wx.addProperty("noncestr", Long.toHexString(random.nextLong()));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("package", "Sign=WXPay");
                return wx;
            }
            case "3": {
                JsonObject up = new JsonObject();
                up.addProperty("tn", orderNo);
                return up;
            }
            case "2H5": {
                // The gold card's WeChat recharge: WeChat's H5 pay page of the order, in a list.
                JsonObject page = new JsonObject();
                page.addProperty("mwebUrl", s.url() + "/wxpay/h5?prepayid=" + orderNo + "&amount=" + record.get("tranAmtYuan").getAsString());
                JsonArray body = new JsonArray();
                body.add(page);
                JsonObject vo = new JsonObject();
                vo.addProperty("resultCode", "00000");
                vo.add("body", body);
                return vo;
            }
            case "CMB": {
                // The gold card's CMB recharge: the bank's pay page and the request posted to it,
                // which returns to the app's address (tcard) when the payment ends.
                JsonObject request = new JsonObject();
                request.addProperty("orderNo", orderNo);
                request.addProperty("amount", record.get("tranAmtYuan").getAsString());
                request.addProperty("returnUrl", r.param("tcard"));
                JsonObject page = new JsonObject();
                page.addProperty("h5url", s.url() + "/cmb/pay");
                page.addProperty("pageInfo", request.toString());
                return page;
            }
            default:
                return new StubServer.Failure("00011", "不支持的支付方式");
        }
    }

    private Object refund(StubServer.Request r) {
        JsonObject account = account(r.param("accountNo"));
        if (account == null) return new StubServer.Failure("30012", "未开通乘车码账户");
        BigDecimal balance = new BigDecimal(str(account, "balance"));
        BigDecimal amount = new BigDecimal(r.param("amount"));
        if (amount.signum() <= 0 || amount.compareTo(balance) != 0) return new StubServer.Failure("30070", "提现金额有误");
        JsonObject record = new JsonObject();
        record.addProperty("accountNo", str(account, "accountNo"));
        record.addProperty("refundFlag", "2");
        record.addProperty("orderStat", "1");
        record.addProperty("channelId", r.param("channelId"));
        record.addProperty("buyerLogonId", r.param("buyerLogonId"));
        record.addProperty("tranAmtYuanApply", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.addProperty("createTime", now());
        s.list("code_balanceRecords").add(record);
        account.addProperty("balance", "0.00");
        account.addProperty("paymentStat", "2");
        return null;
    }

    private Object refundBackOut(StubServer.Request r) {
        JsonObject account = account(r.param("accountNo"));
        for (JsonObject rec : filter(s.list("code_balanceRecords"), b -> r.param("accountNo").equals(str(b, "accountNo"))
                && "2".equals(str(b, "refundFlag")) && "1".equals(str(b, "orderStat")))) {
            rec.addProperty("orderStat", "4");
            account.addProperty("balance", str(rec, "tranAmtYuanApply"));
            account.addProperty("paymentStat", "1");
            return null;
        }
        return new StubServer.Failure("30071", "没有进行中的提现");
    }

    private boolean smsMatches(StubServer.Request r) {
        String code = r.param("verifyCode");
        JsonArray sent = s.list("code_smsCodes");
        for (int i = sent.size() - 1; i >= 0; i--) {
            JsonObject sms = sent.get(i).getAsJsonObject();
            if (user(r).equals(str(sms, "userId"))) return sms.get("code").getAsString().equals(code);
        }
        return false;
    }

    private static String user(StubServer.Request r) {
        String id = r.param("loginAccountId");
        return id == null ? "" : id;
    }

    private JsonObject account(String accountNo) {
        if (accountNo == null) return null;
        List<JsonObject> found = filter(s.list("code_accounts"), a -> accountNo.equals(str(a, "accountNo")));
        return found.isEmpty() ? null : found.get(0);
    }

    private List<JsonObject> cards(String userId, String status) {
        return filter(s.list("code_cards"), c -> userId.equals(str(c, "userId")) && status.equals(str(c, "status")));
    }

    private static List<JsonObject> filter(JsonArray list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> all, int pageNum, int pageSize) {
        int from = Math.min(all.size(), Math.max(0, (pageNum - 1) * pageSize));
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e instanceof JsonNull ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(d);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }
}
