package com.zt.paymodule.util;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xiaoma.TQR.ridingcodelib.OnRidingCodeListener;
import com.xiaoma.TQR.ridingcodelib.RidingCode;
import com.xiaoma.TQR.ridingcodelib.model.info.ResultDataInfo;
import com.xiaoma.TQR.ridingcodelib.model.info.ResultRidingCode;
import com.zt.paymodule.net.BusApiClient;
import com.zt.paymodule.presenter.SelfCardData;
import com.zt.publicmodule.core.util.UserManager;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Makes the self-issued card's ride code, as the ride-code SDK needs: a code from the user's key
 * and the card issuer's signature; a missing or expired key ("00003", "00004") is fetched, a
 * missing signature ("00010") is asked of the bus-pay server, and the code is tried again, at
 * most three times a load. Any other answer shows the code as failed.
 */
public class CardStateHelper {
    private static int retries = 0;

    public static void reset() {
        retries = 0;
    }

    public static void showProgress(Activity activity, SelfCardData presenter) {
        presenter.showLoading();
    }

    public static void refresh(final Activity activity, final SelfCardData presenter) {
        if (activity == null) {
            return;
        }
        showProgress(activity, presenter);
        String userId = UserManager.getInstance().getUserId();
        ResultRidingCode result = RidingCode.getInstance(activity).riseRidingCode(userId);
        String code = result.getResultCode();
        if ("00000".equals(code)) {
            PayPrefs.getInstance(activity).saveRidingCode(result.getRidingCode());
            presenter.showQrCode(result.getRidingCode());
        } else if (retries++ >= 3) {
            presenter.showMode(SelfCardData.QRCODE_FAIL);
        } else if ("00003".equals(code) || "00004".equals(code)) {
            RidingCode.getInstance(activity).updateKeyData(new OnRidingCodeListener() {
                @Override
                public void onSuccess(String resultCode, String resultMsg, String data) {
                    activity.runOnUiThread(() -> refresh(activity, presenter));
                }

                @Override
                public void onFail(String resultCode, String resultMsg) {
                    activity.runOnUiThread(() -> presenter.showMode(SelfCardData.QRCODE_FAIL));
                }
            });
        } else if ("00010".equals(code)) {
            signCard(activity, presenter, userId);
        } else {
            presenter.showMode(SelfCardData.QRCODE_FAIL);
        }
    }

    private static void signCard(final Activity activity, final SelfCardData presenter, String userId) {
        final ResultDataInfo info = RidingCode.getInstance(activity).updateCardIssuerSignBodyDataWithCustomContent(userId, "");
        if (!"00000".equals(info.getResultCode())) {
            presenter.showMode(SelfCardData.QRCODE_FAIL);
            return;
        }
        BusApiClient.getInstance().selfAuth(info.getSignBodyData(), new Callback<String>() {
            @Override
            public void success(String body, Response response) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                if (!answer.has("success") || !answer.get("success").getAsBoolean()) {
                    presenter.showMode(SelfCardData.QRCODE_FAIL);
                    return;
                }
                String sign = answer.getAsJsonObject("data").get("sign").getAsString();
                RidingCode.getInstance(activity).updateCardIssuerDataWithCustomContent(info.getSignParamData(), sign,
                        null, new OnRidingCodeListener() {
                            @Override
                            public void onSuccess(String resultCode, String resultMsg, String data) {
                                activity.runOnUiThread(() -> refresh(activity, presenter));
                            }

                            @Override
                            public void onFail(String resultCode, String resultMsg) {
                                activity.runOnUiThread(() -> presenter.showMode(SelfCardData.QRCODE_FAIL));
                            }
                        });
            }

            @Override
            public void failure(RetrofitError error) {
                presenter.showMode(SelfCardData.QRCODE_FAIL);
            }
        });
    }
}
