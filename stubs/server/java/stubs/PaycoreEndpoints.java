/*
 * Stand-in for the servers behind the older pay module's web page and recharge (not part of the
 * app): the bus-pay server's pay info of a self-card recharge order, and the pay pages the web page
 * shows (WeChat's H5 page, CMB's page). No page takes a payment: each shows the order as unpaid, and
 * CMB's offers the way back to the app's return address.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class PaycoreEndpoints implements StubServer.Module {
    @Override
    public void register(StubServer server) {
        // The pay info of a recharge order (payData: the vendor's order, its text
        // "out_trade_no=..&total_amount=.." or its fields with "tn"): the CCB platform's pay string
        // (data) with its MAC (sign, MD5 of data), and the UnionPay order number (tn).
        server.register("app/v2/ccb/payInfo", r -> {
            String payData = r.param("payData") == null ? "" : r.param("payData");
            String orderNo = null;
            if (payData.startsWith("{")) {
                JsonObject fields = JsonParser.parseString(payData).getAsJsonObject();
                orderNo = fields.has("tn") ? fields.get("tn").getAsString() : null;
            } else {
                for (String pair : payData.split("&")) {
                    if (pair.startsWith("out_trade_no=")) orderNo = pair.substring("out_trade_no=".length());
                }
            }
            JsonObject order = null;
            for (JsonElement e : server.list("code_balanceRecords")) {
                JsonElement no = e.getAsJsonObject().get("orderNo");
                if (no != null && no.getAsString().equals(orderNo)) order = e.getAsJsonObject();
            }
            if (order == null) return new StubServer.Failure("30081", "订单不存在");
            String data = "ORDERID=" + orderNo + "&PAYMENT=" + order.get("tranAmtYuan").getAsString() + "&CURCODE=01";
            JsonObject info = new JsonObject();
            info.addProperty("data", data);
            info.addProperty("sign", md5(data));
            info.addProperty("tn", orderNo);
            return info;
        });
        server.register("wxpay/h5", r -> StubServer.page("微信支付", "订单 " + r.param("prepayid") + "，金额 " + r.param("amount")
                + " 元：请在微信中完成支付，支付未完成", null));
        // The request is posted as the form field jsonRequestData.
        server.register("cmb/pay", r -> {
            JsonObject request = JsonParser.parseString(r.param("jsonRequestData")).getAsJsonObject();
            return StubServer.page("招商银行", "订单 " + request.get("orderNo").getAsString() + "，金额 "
                    + request.get("amount").getAsString() + " 元：支付未完成", request.get("returnUrl").getAsString());
        });
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
