package com.zt.paymodule.pay;

import android.util.Log;

import com.google.gson.Gson;
import com.zt.paymodule.net.BusApiClient;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Hands a finished payment's result to the bus-pay server, which settles the order with it. */
public class PaymentSubmitter {
    private static final PaymentSubmitter INSTANCE = new PaymentSubmitter();

    public static PaymentSubmitter getInstance() {
        return INSTANCE;
    }

    public void submit(Object payment) {
        String json = payment instanceof String ? (String) payment : new Gson().toJson(payment);
        BusApiClient.getInstance().submitPayment(json, new Callback<String>() {
            @Override
            public void success(String body, Response response) {
                Log.d("PaymentSubmitter", body);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.w("PaymentSubmitter", "payment not submitted", error);
            }
        });
    }
}
