/*
 * Stand-in for the older pay module's bus-pay server and ride-code vendor (not part of the app),
 * the calls of the ride-code tabs and the self-card wallet: the user's ride cards, the self-card
 * account's pay modes. The self-issued card and its account are the code module's
 * (code_accounts); the other cards are in stubs/data/takebus.json.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TakebusEndpoints implements StubServer.Module {
    @Override
    public void register(StubServer s) {
        // The user's cards: the self-issued card where the user has a ride-code account, then the
        // others the user holds.
        s.register("app/v2/buscard/list", r -> {
            String userId = String.valueOf(r.json().has("loginAccountId") ? r.json().get("loginAccountId").getAsString() : "");
            JsonArray cards = new JsonArray();
            JsonObject account = account(s, userId);
            if (account != null) {
                JsonObject card = new JsonObject();
                card.addProperty("cardType", "selfCard");
                card.addProperty("cardNo", account.get("ecardNo").getAsString());
                card.addProperty("cardStatus", "1".equals(account.get("status").getAsString()) ? 1 : 2);
                card.addProperty("channelId", 3);
                cards.add(card);
            }
            for (JsonElement e : s.list("takebus_cards")) {
                if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                    JsonObject card = e.getAsJsonObject().deepCopy();
                    card.remove("userId");
                    cards.add(card);
                }
            }
            return cards;
        });
        // The Alipay-inside card of the user: the one to claim, and its state (2 stops it).
        s.register("app/v2/buscard/info", r -> {
            JsonObject card = aliCard(s, r.json().get("loginAccountId").getAsString());
            return card == null ? new StubServer.Failure("30100", "未找到可领取的乘车卡") : card.deepCopy();
        });
        s.register("app/v2/buscard/status", r -> {
            JsonObject card = aliCard(s, r.json().get("loginAccountId").getAsString());
            if (card == null) return new StubServer.Failure("30100", "未找到乘车卡");
            card.addProperty("cardStatus", r.json().get("cardStatus").getAsInt());
            return null;
        });
        payModes(s);
    }

    private static JsonObject aliCard(StubServer s, String userId) {
        for (JsonElement e : s.list("takebus_cards")) {
            JsonObject c = e.getAsJsonObject();
            if (userId.equals(c.get("userId").getAsString()) && "aliCard".equals(c.get("cardType").getAsString())) return c;
        }
        return null;
    }


    private void payModes(StubServer s) {
        // The self-card account's pay modes: stored value is opened by the e-card sign-up; rides
        // are paid from stored value ("1", once opened) or through a password-free channel ("2").
        s.register("tqr/account/channelConf", r -> {
            if (account(s, r.param("accountNo")) == null) return new StubServer.Failure("30012", "未开通乘车码账户");
            return payMode(s, r.param("accountNo")).deepCopy();
        });
        s.register("tqr/account/paymentMode", r -> {
            String accountNo = r.param("accountNo");
            if (account(s, accountNo) == null) return new StubServer.Failure("30012", "未开通乘车码账户");
            JsonObject mode = payMode(s, accountNo);
            if ("1".equals(r.param("mode")) && !"1".equals(mode.get("chargeStatus").getAsString())) {
                return new StubServer.Failure("30090", "储值账户未开通");
            }
            if ("2".equals(r.param("mode")) && signedChannel(s, accountNo, null) == null) {
                return new StubServer.Failure("30091", "请先开通免密支付");
            }
            mode.addProperty("payStatus", r.param("mode"));
            account(s, accountNo).addProperty("payConf", r.param("mode"));
            if ("2".equals(r.param("mode"))) {
                account(s, accountNo).addProperty("agentChannel", signedChannel(s, accountNo, null).get("channelId").getAsString());
            }
            return null;
        });
        s.register("app/v2/qrcode/user/ecardSign", r -> {
            JsonObject body = r.json();
            String userId = body.has("loginAccountId") ? body.get("loginAccountId").getAsString() : "";
            String sign = body.has("body") ? body.get("body").getAsString() : "";
            if (account(s, userId) == null || !sign.matches("[0-9A-F]{64}")) {
                return new StubServer.Failure("30010", "签名数据无效");
            }
            payMode(s, userId).addProperty("chargeStatus", "1");
            return payMode(s, userId).deepCopy();
        });
        // Ends a channel's password-free agreement: the channel no longer pays rides.
        s.register("tqr/account/closeChannelWithhold", r -> {
            JsonObject channel = signedChannel(s, r.param("accountNo"), r.param("channelId"));
            if (channel == null) return new StubServer.Failure("30071", "未开通免密支付");
            channel.addProperty("agentFlg", "0");
            return null;
        });
    }

    private static JsonObject payMode(StubServer s, String accountNo) {
        for (JsonElement e : s.list("takebus_payModes")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals(accountNo)) return e.getAsJsonObject();
        }
        JsonObject mode = new JsonObject();
        mode.addProperty("accountNo", accountNo);
        mode.addProperty("chargeStatus", "");
        mode.addProperty("payStatus", "");
        s.list("takebus_payModes").add(mode);
        return mode;
    }

    private static JsonObject signedChannel(StubServer s, String accountNo, String channelId) {
        for (JsonElement e : s.list("paymoduleChannels")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("accountNo").getAsString().equals(accountNo) && "1".equals(c.get("agentFlg").getAsString())
                    && (channelId == null || c.get("channelId").getAsString().equals(channelId))) return c;
        }
        return null;
    }

    static JsonObject account(StubServer s, String accountNo) {
        for (JsonElement e : s.list("code_accounts")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals(accountNo)) return e.getAsJsonObject();
        }
        return null;
    }
}
