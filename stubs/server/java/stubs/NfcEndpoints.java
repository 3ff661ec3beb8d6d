/*
 * Stand-in backend endpoints of the IC card's NFC reading and recharge (not part of the app): the
 * app's api.NfcApi. Each request carries its fields AES-encrypted in "decryptData" (key nfcAesKey).
 * The card steps hand out the APDUs of the next step and read the card's answers: reading selects
 * the purse and reads its files and balance; the load initializes with the card (MAC1 checked under
 * the card's key), credits it (MAC2) and commits once the card's TAC checks out. Orders are created
 * unpaid; a paid order (status "2", set by the payment's notice) may be loaded once (status "4").
 * Data: the "nfc*" keys of stubs/data/nfc.json.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class NfcEndpoints implements StubServer.Module {
    private final AtomicInteger seq = new AtomicInteger();
    private StubServer s;

    @Override
    public void register(StubServer server) {
        s = server;
        s.register("app/v2/iccard/nfc/requestInit", r -> commands("00A40400" + lc(aid()) + aid()));
        s.register("app/v2/iccard/nfc/requestList", r -> {
            List<String> answers = answers(r);
            if (answers.isEmpty() || !answers.get(0).endsWith("9000")) return new StubServer.Failure("50001", "暂不支持该卡种");
            // Public file, holder file (may be missing), balance, last transaction.
            return commands("00B095001E", "00B0960030", "805C000204", "00B201C417");
        });
        s.register("app/v2/iccard/nfc/confirm", this::confirm);
        s.register("app/v2/iccard/nfc/rechargeInit", this::rechargeInit);
        s.register("app/v2/iccard/nfc/recharge", this::recharge);
        s.register("app/v2/iccard/nfc/rechargeCommit", this::commit);
        s.register("app/v2/iccard/order/query", r -> {
            JsonObject q = decrypt(r);
            JsonObject order = null;
            for (JsonElement e : s.list("nfcOrders")) {
                JsonObject o = e.getAsJsonObject();
                // Orders count once paid; an unpaid one is no order yet.
                if (str(q, "outId").equals(str(o, "outId")) && str(q, "orderType").equals(str(o, "orderType"))
                        && !"1".equals(str(o, "status"))) order = o;
            }
            JsonObject info = new JsonObject();
            info.addProperty("statusCode", order == null ? "0" : str(order, "status"));
            if (order != null) {
                info.addProperty("tradeNo", str(order, "tradeNo"));
                info.addProperty("opfare", str(order, "opfare"));
            }
            info.addProperty("message", order == null ? "无订单" : "2".equals(str(order, "status")) ? "待圈存" : "已圈存");
            return info;
        });
        s.register("app/v2/iccard/order/create", r -> {
            JsonObject q = decrypt(r);
            int cents = new java.math.BigDecimal(str(q, "amount")).movePointRight(2).intValueExact();
            if (cents <= 0) return new StubServer.Failure("50010", "充值金额有误");
            String tradeNo = "NFC" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + seq.incrementAndGet();
            JsonObject order = new JsonObject();
            order.addProperty("tradeNo", tradeNo);
            order.addProperty("outId", str(q, "outId"));
            order.addProperty("orderType", str(q, "orderType"));
            order.addProperty("channelId", str(q, "channelId"));
            order.addProperty("opfare", String.valueOf(cents));
            order.addProperty("loginAccountId", str(q, "loginAccountId"));
            order.addProperty("status", "1");
            s.list("nfcOrders").add(order);
            JsonObject orderStr = new JsonObject();
            orderStr.addProperty("tn", tradeNo);
            orderStr.addProperty("rechargePageParam", "out_trade_no=" + tradeNo + "&total_amount=" + str(q, "amount") + "&subject=IC卡充值");
            JsonObject resp = new JsonObject();
            resp.add("orderStr", orderStr);
            resp.addProperty("tradeNo", tradeNo);
            return resp;
        });
    }

    /** The card data read through the steps above: number, type, holder, balance and the backend's record of the card. */
    private Object confirm(StubServer.Request r) {
        List<String> a = answers(r);
        if (a.size() < 4 || !a.get(0).endsWith("9000") || !a.get(2).endsWith("9000")) return new StubServer.Failure("50002", "读卡失败，请重新贴卡");
        byte[] pub = hex(a.get(0));
        String cardNo = a.get(0).substring(24, 40);
        JsonObject card = card(cardNo);
        if (card == null) return null;
        String holder = new String(Arrays.copyOfRange(hex(a.get(1)), 2, 22), StandardCharsets.UTF_8).replace("\u0000", "");
        JsonObject info = new JsonObject();
        info.addProperty("cardno", cardNo);
        info.addProperty("outid", str(card, "outid"));
        JsonElement type = s.data.getAsJsonObject("nfcCardTypes").get(String.valueOf(pub[8]));
        info.addProperty("detailname", type == null ? "" : type.getAsString());
        info.addProperty("name", holder);
        info.addProperty("elecoddfare", String.valueOf(ByteBuffer.wrap(hex(a.get(2)), 0, 4).getInt()));
        info.addProperty("status", str(card, "status"));
        info.addProperty("wallettype", str(card, "wallettype"));
        return info;
    }

    /** Load step 1: select the purse and initialize for the load of opfare cents. */
    private Object rechargeInit(StubServer.Request r) {
        JsonObject q = decrypt(r);
        JsonObject card = card(str(q, "cardno"));
        if (card == null || "3".equals(str(card, "status"))) return new StubServer.Failure("50003", "该卡不能充值");
        int cents = Integer.parseInt(str(q, "opfare"));
        JsonObject resp = commands("00A40400" + lc(aid()) + aid(), "805000020B01" + String.format("%08X", cents) + terminal() + "10");
        resp.addProperty("opfare", str(q, "opfare"));
        return resp;
    }

    /** Load step 2: the paid order, the card's MAC1, then the credit command with MAC2. */
    private Object recharge(StubServer.Request r) {
        JsonObject q = decrypt(r);
        JsonObject order = order(str(q, "tradeno"));
        if (order == null || !str(order, "outId").equals(str(q, "outId"))) return new StubServer.Failure("50004", "订单不存在");
        if (!"2".equals(str(order, "status"))) return new StubServer.Failure("50005", "订单未支付或已圈存");
        if (!str(order, "opfare").equals(str(q, "opfare"))) return new StubServer.Failure("50006", "充值金额与订单不符");
        JsonObject card = card(str(q, "cardno"));
        List<String> a = answers(r);
        if (card == null || a.size() < 2 || !a.get(1).endsWith("9000") || a.get(1).length() < 36) return new StubServer.Failure("50007", "圈存初始化失败");
        byte[] init = hex(a.get(1));
        byte[] key = hex(str(card, "key"));
        byte[] balance = Arrays.copyOfRange(init, 0, 4);
        byte[] counter = Arrays.copyOfRange(init, 4, 6);
        byte[] random = Arrays.copyOfRange(init, 8, 12);
        byte[] load = concat(hex(String.format("%08X", Integer.parseInt(str(order, "opfare")))), new byte[]{0x02}, hex(terminal()));
        if (!Arrays.equals(Arrays.copyOfRange(init, 12, 16), mac(key, random, counter, balance, load))) {
            return new StubServer.Failure("50008", "卡片认证失败");
        }
        String opdt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date());
        byte[] dateTime = hex(opdt);
        String planId = "P" + seq.incrementAndGet();
        JsonObject plan = new JsonObject();
        plan.addProperty("planid", planId);
        plan.addProperty("tradeNo", str(order, "tradeNo"));
        plan.addProperty("cardno", str(q, "cardno"));
        plan.addProperty("load", hex(load));
        plan.addProperty("dateTime", opdt);
        plan.addProperty("balance", ByteBuffer.wrap(balance).getInt() + Integer.parseInt(str(order, "opfare")));
        plan.addProperty("counter", ((counter[0] & 0xFF) << 8 | (counter[1] & 0xFF)) + 1);
        s.list("nfcPlans").add(plan);
        JsonObject resp = commands("805200000B" + opdt + hex(mac(key, random, counter, load, dateTime)) + "04");
        resp.addProperty("opdt", opdt);
        resp.addProperty("planid", planId);
        return resp;
    }

    /** Load step 3: the card's TAC proves the credit; the order is then loaded. */
    private Object commit(StubServer.Request r) {
        JsonObject q = decrypt(r);
        JsonObject plan = null;
        for (JsonElement e : s.list("nfcPlans")) {
            if (str(q, "planid").equals(str(e.getAsJsonObject(), "planid"))) plan = e.getAsJsonObject();
        }
        List<String> a = answers(r);
        if (plan == null || !str(plan, "cardno").equals(str(q, "cardno")) || a.isEmpty() || !a.get(0).endsWith("9000")) {
            return new StubServer.Failure("50009", "圈存失败");
        }
        JsonObject card = card(str(plan, "cardno"));
        int balance = plan.get("balance").getAsInt();
        int counter = plan.get("counter").getAsInt();
        byte[] tac = mac(hex(str(card, "key")), ByteBuffer.allocate(4).putInt(balance).array(),
                new byte[]{(byte) (counter >> 8), (byte) counter}, hex(str(plan, "load")), hex(str(plan, "dateTime")));
        if (!a.get(0).startsWith(hex(tac))) return new StubServer.Failure("50009", "圈存失败");
        order(str(plan, "tradeNo")).addProperty("status", "4");
        JsonObject resp = new JsonObject();
        resp.addProperty("oddfare", String.valueOf(balance));
        resp.addProperty("planid", str(plan, "planid"));
        resp.addProperty("uploaddate", str(plan, "dateTime"));
        return resp;
    }

    private JsonObject commands(String... apdus) {
        JsonArray list = new JsonArray();
        for (String apdu : apdus) list.add(apdu);
        JsonObject resp = new JsonObject();
        resp.add("cardrequest_list", list);
        return resp;
    }

    private List<String> answers(StubServer.Request r) {
        List<String> out = new ArrayList<>();
        JsonElement list = decrypt(r).get("cardresponse_data");
        if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(e -> out.add(e.getAsString().toUpperCase(Locale.ROOT)));
        return out;
    }

    /** The request's fields: "decryptData" is AES (ECB, PKCS5) under the shared key, in Base64. */
    private JsonObject decrypt(StubServer.Request r) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(s.data.get("nfcAesKey").getAsString().getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(r.param("decryptData")));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalArgumentException("decryptData unreadable", e);
        }
    }

    private JsonObject card(String cardNo) {
        for (JsonElement e : s.list("nfcCards")) {
            if (e.getAsJsonObject().get("cardno").getAsString().equals(cardNo)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject order(String tradeNo) {
        for (JsonElement e : s.list("nfcOrders")) {
            if (str(e.getAsJsonObject(), "tradeNo").equals(tradeNo)) return e.getAsJsonObject();
        }
        return null;
    }

    private String aid() {
        return s.data.get("nfcPurseAid").getAsString();
    }

    private String terminal() {
        return s.data.get("nfcTerminalId").getAsString();
    }

    private static String lc(String hex) {
        return String.format("%02X", hex.length() / 2);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The first 4 bytes of HMAC-SHA256 under the card's key (the card's MAC and TAC). */
    private static byte[] mac(byte[] key, byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            for (byte[] p : parts) mac.update(p);
            return Arrays.copyOf(mac.doFinal(), 4);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }
}
