// Stand-in for the ride-code vendor SDK's account API (not the real SDK): each call checks its
// arguments, posts them to the vendor account host and hands the answer to the listener as the
// model the app reads (off the main thread, as the SDK does); a typed ResultCallBack is told on the
// main thread, and a refusal's message is shown to the user.
package com.xiaoma.TQR.accountcodelib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.xiaoma.TQR.TqrHttp;
import com.xiaoma.TQR.accountcodelib.model.info.ResultDataInfo;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.xiaoma.TQR.accountcodelib.model.body.GetChannelIdInformationBody;
import com.xiaoma.TQR.accountcodelib.model.body.GetCustAlipayAcct;
import com.xiaoma.TQR.accountcodelib.listener.ResultCallBack;
import com.xiaoma.TQR.accountcodelib.model.body.PayWayBody;
import com.xiaoma.TQR.accountcodelib.model.body.RechargeAndWithdrawBody;
import com.xiaoma.TQR.accountcodelib.model.info.PayInfo;
import com.xiaoma.TQR.accountcodelib.model.vo.PayWayVo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountCode {
    public static final String BAD_PARAMS = "00011";

    @SuppressLint("StaticFieldLeak")
    private static AccountCode instance;
    private final Context context;

    private AccountCode(Context context) {
        this.context = context;
    }

    public static synchronized AccountCode getInstance(Context context) {
        if (instance == null) instance = new AccountCode(context.getApplicationContext());
        return instance;
    }

    public void getAccountInfo(String accountNo, OnAccountCodeListener listener) {
        request("tqr/account/info", params(accountNo), AccountInfoBody.class, listener);
    }

    /** The balance text, from the account info. */
    public void queryBalance(String accountNo, OnAccountCodeListener listener) {
        getAccountInfo(accountNo, new OnAccountCodeListener() {
            @Override
            public void onSuccess(String resultCode, String resultMsg, Object data) {
                listener.onSuccess(resultCode, resultMsg, ((AccountInfoBody) data).getBalance());
            }

            @Override
            public void onFail(String resultCode, String resultMsg) {
                listener.onFail(resultCode, resultMsg);
            }
        });
    }

    public void queryPayWay(String accountNo, OnAccountCodeListener listener) {
        request("tqr/account/payWays", params(accountNo), PayWayVo.class, listener);
    }

    /**
     * Creates a recharge order of amount yuan through pay way payWay. The data is the pay channel's
     * order: text for "1", a java.util map of its fields for "2" and "3" (UnionPay, with "tn").
     */
    public void rechargeAccount(String accountNo, String amount, String payWay, String extra1, String extra2,
                                OnAccountCodeListener listener) {
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(payWay)) {
            listener.onFail(BAD_PARAMS, "传入参数不合法");
            return;
        }
        Map<String, Object> p = params(accountNo);
        p.put("amount", amount);
        p.put("payWay", payWay);
        request("tqr/account/recharge", p, new TypeToken<LinkedHashMap<String, Object>>() { }.getType(), listener);
    }

    public void getChannelIdInformationList(String accountNo, OnAccountCodeListener listener) {
        request("tqr/account/withdrawChannels", params(accountNo),
                new TypeToken<List<GetChannelIdInformationBody>>() { }.getType(), listener);
    }

    public void getCustPayAcctrList(String accountNo, String channelId, OnAccountCodeListener listener) {
        Map<String, Object> p = params(accountNo);
        p.put("channelId", channelId);
        request("tqr/account/withdrawAccounts", p, new TypeToken<List<GetCustAlipayAcct>>() { }.getType(), listener);
    }

    /** Withdraws amount yuan of the balance to the account buyerLogonId of the channel. */
    public void getRefundall(String accountNo, String channelId, String buyerLogonId, String amount, String extra1,
                             String extra2, OnAccountCodeListener listener) {
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(buyerLogonId) || TextUtils.isEmpty(amount)) {
            listener.onFail(BAD_PARAMS, "传入参数不合法");
            return;
        }
        Map<String, Object> p = params(accountNo);
        p.put("channelId", channelId);
        p.put("buyerLogonId", buyerLogonId);
        p.put("amount", amount);
        request("tqr/account/refund", p, Object.class, listener);
    }

    /** Cancels the pending withdrawal. */
    public void getRefundAllBackOut(String accountNo, OnAccountCodeListener listener) {
        request("tqr/account/refundBackOut", params(accountNo), Object.class, listener);
    }

    public void getRechargeAndWithdrawList(String accountNo, String pageNum, String pageSize, String extra1,
                                           String extra2, String extra3, OnAccountCodeListener listener) {
        Map<String, Object> p = params(accountNo);
        p.put("pageNum", pageNum);
        p.put("pageSize", pageSize);
        request("tqr/account/records", p, RechargeAndWithdrawBody.class, listener);
    }

    /** The account's pay channels, in the order the balance is charged. */
    public void getChannelInfo(String accountNo, OnAccountCodeListener listener) {
        request("tqr/account/channelInfo", params(accountNo),
                new TypeToken<List<com.xiaoma.TQR.accountcodelib.model.body.ChannelInfoBody>>() { }.getType(), listener);
    }

    /** Sets the charge order of the account's channels: channel ids joined by ':', e.g. "2:1". */
    public void setChannelOrder(String accountNo, String order, OnAccountCodeListener listener) {
        if (TextUtils.isEmpty(order)) {
            listener.onFail(BAD_PARAMS, "传入参数不合法");
            return;
        }
        Map<String, Object> p = params(accountNo);
        p.put("order", order);
        request("tqr/account/channelOrder", p, Object.class, listener);
    }

    /**
     * Starts the password-free pay sign-up of the account with a channel; returnUrl is where the
     * channel's app comes back. The data is the channel's sign-up: a link for "1", fields (with
     * "tn") for UnionPay "3".
     */
    public void openWithhold(String accountNo, String returnUrl, String channelId, String extra,
                             OnAccountCodeListener listener) {
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(returnUrl)) {
            listener.onFail(BAD_PARAMS, "传入参数不合法");
            return;
        }
        Map<String, Object> p = params(accountNo);
        p.put("returnUrl", returnUrl);
        p.put("channelId", channelId);
        request("tqr/account/openWithhold", p, Object.class, listener);
    }

    /**
     * Pays a ride order again through the channel payWay (its channel id); returnUrl is where a
     * channel's app comes back.
     */
    public void againPayWay(String accountNo, String outTradeNo, String payWay, String returnUrl, String extra,
                            OnAccountCodeListener listener) {
        if (TextUtils.isEmpty(outTradeNo) || TextUtils.isEmpty(payWay)) {
            listener.onFail(BAD_PARAMS, "传入参数不合法");
            return;
        }
        Map<String, Object> p = params(accountNo);
        p.put("outTradeNo", outTradeNo);
        p.put("payWay", payWay);
        p.put("returnUrl", returnUrl);
        request("tqr/account/againPay", p, Object.class, listener);
    }

    /** Pays an order again through Alipay (channel "1"). */
    public void againPayment(String accountNo, String outTradeNo, OnAccountCodeListener listener) {
        againPayWay(accountNo, outTradeNo, "1", null, null, listener);
    }

    /** Pays an order again through WeChat (channel "2"). */
    public void againPaymentWeiXin(String accountNo, String outTradeNo, OnAccountCodeListener listener) {
        againPayWay(accountNo, outTradeNo, "2", null, null, listener);
    }

    /** The account's charges, newest first, a page of pageSize from page pageNum (1 first). */
    public void getTransactionList(String accountNo, String pageNum, String pageSize, String tranDate,
                                   String startTranSno, String endTranSno, OnAccountCodeListener listener) {
        Map<String, Object> p = params(accountNo);
        p.put("pageNum", pageNum);
        p.put("pageSize", pageSize);
        request("tqr/account/transactionList", p,
                new TypeToken<List<com.xiaoma.TQR.accountcodelib.model.info.PaymentOrderInfo>>() { }.getType(), listener);
    }

    // --- the older pay module's wallet (takebus) ---

    /** The account's stored-value and bank-card pay modes: a ChannelConfBody. */
    public void getChannelConfList(String accountNo, OnAccountCodeListener listener) {
        request("tqr/account/channelConf", params(accountNo),
                com.xiaoma.TQR.accountcodelib.model.body.ChannelConfBody.class, listener);
    }

    /** Makes mode ("1" stored value, "2" bank card) the one rides are paid with. */
    public void setPaymentMode(String accountNo, String mode, OnAccountCodeListener listener) {
        if (!"1".equals(mode) && !"2".equals(mode)) {
            listener.onFail(BAD_PARAMS, "传入参数不合法");
            return;
        }
        Map<String, Object> p = params(accountNo);
        p.put("mode", mode);
        request("tqr/account/paymentMode", p, Object.class, listener);
    }

    public void getChannelInfo(String accountNo, ResultCallBack<List<com.xiaoma.TQR.accountcodelib.model.body.ChannelInfoBody>> callBack) {
        getChannelInfo(accountNo, typed(callBack));
    }

    public void openWithhold(String accountNo, String returnUrl, String channelId, String extra,
                             ResultCallBack<ResultDataInfo> callBack) {
        openWithhold(accountNo, returnUrl, channelId, extra, resultData(callBack));
    }

    /** Ends the account's password-free pay agreement with the channel channelId. */
    public void closeWithhold(String accountNo, String channelId, ResultCallBack<ResultDataInfo> callBack) {
        Map<String, Object> p = params(accountNo);
        p.put("channelId", channelId);
        request("tqr/account/closeChannelWithhold", p, Object.class, resultData(callBack));
    }

    private static OnAccountCodeListener resultData(ResultCallBack<ResultDataInfo> callBack) {
        return new OnAccountCodeListener() {
            @Override
            public void onSuccess(String resultCode, String resultMsg, Object data) {
                answer(callBack, new ResultDataInfo(resultCode, resultMsg, data));
            }

            @Override
            public void onFail(String resultCode, String resultMsg) {
                answer(callBack, new ResultDataInfo(resultCode, resultMsg, null));
            }
        };
    }

    /** getAccountInfo for a typed callback (on the main thread). */
    public void getAccountInfo(String accountNo, ResultCallBack<AccountInfoBody> callBack) {
        getAccountInfo(accountNo, typed(callBack));
    }

    /** The pay ways, as a list, for a typed callback (on the main thread). */
    public void queryPayWay(String accountNo, ResultCallBack<List<PayWayBody>> callBack) {
        ResultCallBack<PayWayVo> ways = vo -> callBack.cedResult(vo.getBody());
        queryPayWay(accountNo, typed(ways));
    }

    /**
     * rechargeAccount for a typed callback (on the main thread): the channel's order is the
     * PayInfo's pay data, as text.
     */
    public void rechargeAccount(String accountNo, String amount, String payWay, String extra1, String extra2,
                                ResultCallBack<PayInfo> callBack) {
        ResultCallBack<Object> order = data -> {
            PayInfo info = new PayInfo();
            info.setPayData(data instanceof String ? data : TqrHttp.GSON.toJson(data));
            callBack.cedResult(info);
        };
        rechargeAccount(accountNo, amount, payWay, extra1, extra2, typed(order));
    }

    /** Hands the data to the callback on the main thread; a refusal's message is shown to the user instead. */
    @SuppressWarnings("unchecked")
    private <T> OnAccountCodeListener typed(ResultCallBack<T> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        return new OnAccountCodeListener() {
            @Override
            public void onSuccess(String resultCode, String resultMsg, Object data) {
                main.post(() -> callBack.cedResult((T) data));
            }

            @Override
            public void onFail(String resultCode, String resultMsg) {
                main.post(() -> Toast.makeText(context, resultMsg, Toast.LENGTH_SHORT).show());
            }
        };
    }

    private static <T> void answer(ResultCallBack<T> callBack, T entity) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.cedResult(entity));
    }

    private Map<String, Object> params(String accountNo) {
        Map<String, Object> p = new HashMap<>();
        p.put("accountNo", accountNo);
        return p;
    }

    private void request(String path, Map<String, Object> params, Type type, OnAccountCodeListener listener) {
        if (TextUtils.isEmpty((CharSequence) params.get("accountNo"))) {
            listener.onFail(BAD_PARAMS, "传入参数不合法");
            return;
        }
        TqrHttp.post(TqrHttp.accountHost(), path, params, new TqrHttp.Callback() {
            @Override
            public void onAnswer(JsonElement data) {
                Object body = data == null || data.isJsonNull() ? null
                        : data.isJsonPrimitive() ? data.getAsString() : TqrHttp.GSON.fromJson(data, type);
                listener.onSuccess(TqrHttp.OK, "", body);
            }

            @Override
            public void onError(String code, String message) {
                listener.onFail(code, message);
            }
        });
    }
}
