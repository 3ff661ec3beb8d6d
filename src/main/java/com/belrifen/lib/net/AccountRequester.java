package com.belrifen.lib.net;

import android.content.Context;

import com.belrifen.lib.OnAccountCodeListener;
import com.belrifen.lib.model.body.AccountInfoBody;
import com.belrifen.lib.model.body.BalanceDetailBody;
import com.belrifen.lib.model.body.BankDetailBody;
import com.belrifen.lib.model.body.ChannelInfoBody;
import com.belrifen.lib.model.body.CmbRechargeBody;
import com.belrifen.lib.model.body.PaymentOrderBody;
import com.belrifen.lib.model.body.PaymentOrderDetailBody;
import com.belrifen.lib.model.body.TcardListBody;
import com.belrifen.lib.model.vo.WeiXinRechargeH5Vo;
import com.belrifen.lib.model.vo.WeiXinRechargeVo;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.xiaoma.TQR.TqrHttp;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The account service's requests: each posts its fields to the account host (the ride-code
 * vendor's, through its SDK's transport) and hands the answer's data, read as the model the
 * caller casts to, to the listener with code 00000, or the server's code and message to onFail.
 * Listeners run on the transport's thread.
 */
public class AccountRequester {
    public static final String SUCCESS = "00000";

    private final Context context;

    public AccountRequester(Context context) {
        this.context = context;
    }

    private static Map<String, Object> params(String accountNo, String accountKey, String appKey) {
        Map<String, Object> p = new HashMap<>();
        p.put("accountNo", accountNo);
        p.put("accountKey", accountKey);
        p.put("appKey", appKey);
        return p;
    }

    private static Map<String, Object> params(String accountNo, String accountKey, String appKey, Object... more) {
        Map<String, Object> p = params(accountNo, accountKey, appKey);
        for (int i = 0; i + 1 < more.length; i += 2) p.put((String) more[i], more[i + 1]);
        return p;
    }

    void post(String path, Map<String, Object> params, final Type type, final OnAccountCodeListener listener) {
        TqrHttp.post(TqrHttp.accountHost(), "tqr/account/" + path, params, new TqrHttp.Callback() {
            @Override
            public void onAnswer(JsonElement data) {
                Object model = data == null || data.isJsonNull() ? null
                        : type == String.class && data.isJsonPrimitive() ? data.getAsString()
                        : TqrHttp.GSON.fromJson(data, type);
                listener.onSuccess(SUCCESS, "成功", model);
            }

            @Override
            public void onError(String code, String message) {
                listener.onFail(code, message);
            }
        });
    }

    public void getAccountInfo(String accountNo, String accountKey, String appKey, OnAccountCodeListener l) {
        post("info", params(accountNo, accountKey, appKey), AccountInfoBody.class, l);
    }

    /** The balance text of the account's info. */
    public void queryBalance(String accountNo, String accountKey, String appKey, final OnAccountCodeListener l) {
        getAccountInfo(accountNo, accountKey, appKey, new OnAccountCodeListener() {
            public void onSuccess(String code, String msg, Object obj) {
                l.onSuccess(code, msg, ((AccountInfoBody) obj).getBalance());
            }

            public void onFail(String errorCode, String msg) {
                l.onFail(errorCode, msg);
            }
        });
    }

    public void rechargeAccount(String accountNo, String accountKey, String appKey, String payWay, OnAccountCodeListener l) {
        post("recharge", params(accountNo, accountKey, appKey, "payWay", payWay), Object.class, l);
    }

    public void againPayment(String accountNo, String appKey, String rechargeId, OnAccountCodeListener l) {
        post("againPay", params(accountNo, null, appKey, "rechargeId", rechargeId, "payWay", "1"), Object.class, l);
    }

    public void againPaymentWeiXin(String accountNo, String appKey, String rechargeId, OnAccountCodeListener l) {
        post("againPay", params(accountNo, null, appKey, "rechargeId", rechargeId, "payWay", "2"), WeiXinRechargeVo.class, l);
    }

    public void againPaymentWeiXinH5(String accountNo, String appKey, String rechargeId, OnAccountCodeListener l) {
        post("againPay", params(accountNo, null, appKey, "rechargeId", rechargeId, "payWay", "2H5"), WeiXinRechargeH5Vo.class, l);
    }

    public void againPaymentCmb(String accountNo, String appKey, String rechargeId, String tcard, OnAccountCodeListener l) {
        post("againPay", params(accountNo, null, appKey, "rechargeId", rechargeId, "payWay", "CMB", "tcard", tcard), CmbRechargeBody.class, l);
    }

    public void rechargeAccountWeiXin(String accountNo, String accountKey, String appKey, String rechargeMoney, OnAccountCodeListener l) {
        post("recharge", params(accountNo, accountKey, appKey, "payWay", "2", "amount", rechargeMoney), WeiXinRechargeVo.class, l);
    }

    public void rechargeAccountWeiXinH5(String accountNo, String accountKey, String appKey, String rechargeMoney, OnAccountCodeListener l) {
        post("recharge", params(accountNo, accountKey, appKey, "payWay", "2H5", "amount", rechargeMoney), WeiXinRechargeH5Vo.class, l);
    }

    public void rechargeAccountCmb(String accountNo, String accountKey, String appKey, String rechargeMoney, String tCard, OnAccountCodeListener l) {
        post("recharge", params(accountNo, accountKey, appKey, "payWay", "CMB", "amount", rechargeMoney, "tcard", tCard), CmbRechargeBody.class, l);
    }

    /** pageNum and pageSize as the balance records' paging. */
    public void getBalanceDetailList(String accountNo, String accountKey, String appKey, String pageNum, String pageSize, String payType, String condition, String sign, OnAccountCodeListener l) {
        post("records", params(accountNo, accountKey, appKey, "pageNum", pageNum, "pageSize", pageSize,
                "payType", payType, "condition", condition, "sign", sign), BalanceDetailBody.class, l);
    }

    public void getTransactionList(String accountNo, String accountKey, String appKey, String pageSize, String pageNum, String transType, String contractNo, String condition, OnAccountCodeListener l) {
        post("transactions", params(accountNo, accountKey, appKey, "pageSize", pageSize, "pageNum", pageNum,
                "transType", transType, "contractNo", contractNo, "condition", condition), PaymentOrderBody.class, l);
    }

    public void getTransactionDetail(String accountNo, String appKey, String transNo, OnAccountCodeListener l) {
        post("transaction", params(accountNo, null, appKey, "transNo", transNo), PaymentOrderDetailBody.class, l);
    }

    public void queryPayWay(String accountNo, String accountKey, String appKey, OnAccountCodeListener l) {
        post("payWays", params(accountNo, accountKey, appKey), Object.class, l);
    }

    public void setPaymentMode(String accountNo, String appKey, String accountKey, String payWay, OnAccountCodeListener l) {
        post("payMode", params(accountNo, accountKey, appKey, "payWay", payWay), Object.class, l);
    }

    public void getChannelInfo(String accountNo, String accountKey, String appKey, OnAccountCodeListener l) {
        post("channelInfo", params(accountNo, accountKey, appKey),
                new TypeToken<List<ChannelInfoBody>>() { }.getType(), l);
    }

    public void openWithholdCmb(String accountNo, String accountKey, String appKey, String withholdOny, OnAccountCodeListener l) {
        post("openWithholdCmb", params(accountNo, accountKey, appKey, "returnUrl", withholdOny), CmbRechargeBody.class, l);
    }

    public void closeWithhold(String accountNo, String accountKey, String appKey, OnAccountCodeListener l) {
        post("closeWithhold", params(accountNo, accountKey, appKey), Object.class, l);
    }

    /** Answers the password status: "0" when none is set. */
    public void queryPayPasswordStatus(String certificatesNo, String appKey, OnAccountCodeListener l) {
        post("payPassword/status", params(certificatesNo, null, appKey), String.class, l);
    }

    /** Answers the verified old password, handed on when the new one is set. */
    public void verifyPayPassword(String accountNo, String appKey, String passWord, String accountKey, OnAccountCodeListener l) {
        post("payPassword/verify", params(accountNo, accountKey, appKey, "passWord", passWord), String.class, l);
    }

    public void verifyCertificates(String firstCertificatesNo, String appKey, String secondCertificatesNo, OnAccountCodeListener l) {
        post("certificates/verify", params(firstCertificatesNo, null, appKey, "secondCertificatesNo", secondCertificatesNo), String.class, l);
    }

    public void setPayPassword(String accountNo, String appKey, String passWord, String oldPassWord, String accountKey, OnAccountCodeListener l) {
        post("payPassword/set", params(accountNo, accountKey, appKey, "passWord", passWord, "oldPassWord", oldPassWord), Object.class, l);
    }

    public void withdrawalsAccount(String certificatesNo, String certificatesType, String appKey, String accountNo, String accountType, String passWord, String tcard, String accountMoblie, OnAccountCodeListener l) {
        post("withdraw", params(certificatesNo, null, appKey, "certificatesType", certificatesType, "withdrawAccountNo", accountNo,
                "accountType", accountType, "passWord", passWord, "tcard", tcard, "accountMoblie", accountMoblie), Object.class, l);
    }

    public void bindAlipayNo(String accountNo, String accountKey, String appKey, String recordNo, OnAccountCodeListener l) {
        post("alipay/bind", params(accountNo, accountKey, appKey, "recordNo", recordNo), Object.class, l);
    }

    public void unbindAlipayNo(String accountNo, String accountKey, String appKey, OnAccountCodeListener l) {
        post("alipay/unbind", params(accountNo, accountKey, appKey), Object.class, l);
    }

    public void getAlipayInfo(String accountNo, String accountKey, String appKey, OnAccountCodeListener l) {
        post("alipay/info", params(accountNo, accountKey, appKey), Object.class, l);
    }

    public void bindBankCard(String accountNo, String accountKey, String appKey, String pageSource, String bankCardNo, String cardPhone, String encryBankCardMobile, String userName, String idCardNo, OnAccountCodeListener l) {
        post("bankCard/bind", params(accountNo, accountKey, appKey, "pageSource", pageSource, "bankCardNo", bankCardNo,
                "cardPhone", cardPhone, "encryBankCardMobile", encryBankCardMobile, "userName", userName, "idCardNo", idCardNo), Object.class, l);
    }

    public void getBindBankCardList(String accountNo, String accountKey, String appKey, OnAccountCodeListener l) {
        post("bankCard/list", params(accountNo, accountKey, appKey), new TypeToken<List<BankDetailBody>>() { }.getType(), l);
    }

    public void getTcardList(String pageSource, String appKey, String accountKey, OnAccountCodeListener l) {
        post("tcardList", params(null, accountKey, appKey, "pageSource", pageSource), new TypeToken<List<TcardListBody>>() { }.getType(), l);
    }
}
