package com.zt.paymodule.pay;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zt.paymodule.net.BusApiClient;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Asks the bus-pay server for the signed pay string of an order ("data" and its "sign"), which
 * the CCB platform is then started with.
 */
public class PayInfoRequester {
    public interface OnPayInfoResultListener {
        void onSuccess(Object result);

        void onFailure(String errorMsg);
    }

    public PayInfoRequester(Context context) {
    }

    public void request(String payData, OnPayInfoResultListener listener) {
        BusApiClient.getInstance().requestPayInfo(payData, new Callback<String>() {
            @Override
            public void success(String body, Response response) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                if (answer.has("success") && answer.get("success").getAsBoolean() && answer.has("data")) {
                    listener.onSuccess(answer.get("data").toString());
                } else {
                    listener.onFailure(answer.has("msg") ? answer.getAsJsonObject("msg").get("message").getAsString() : "获取支付信息失败");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFailure("网络异常，请稍后重试");
            }
        });
    }
}
