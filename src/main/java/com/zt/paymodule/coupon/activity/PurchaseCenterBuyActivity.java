/*
 * Runs the order-and-pay screen for one package. It loads the package's pay channels with their
 * prices, preselects the first and keeps the price lines in step with the selected channel. Paying
 * takes three network steps. Sign data is sent through BusApiClient, and its reply decides whether
 * the purchase is done or an order is placed with doPurchaseCoupons. The order's parameters then
 * lead to a recharge page whose answer starts WeChat Pay or the CMB web payment. payChannelId,
 * salePrice and payChannelName are set from the channel list and read when the order is placed or
 * fails.
 */
package com.zt.paymodule.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultDataInfo;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;
import com.xiaoma.TQR.couponlib.model.info.ResultParams;
import com.xiaoma.TQR.couponlib.model.vo.ActivityDetailBody;
import com.xiaoma.TQR.couponlib.model.vo.SalePriceBody;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.XiaomaWebActivity;
import com.zt.paymodule.coupon.CouponApiProvider;
import com.zt.paymodule.net.BusApiClient;
import com.zt.paymodule.coupon.adpater.PayChannelAdapter;
import com.zt.paymodule.pay.PayInfoRequester;
import com.zt.paymodule.util.AmountFormatter;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.JsonUtil;
import com.zt.publicmodule.core.util.MemoryUtils;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 购买页面
 */
public class PurchaseCenterBuyActivity extends BaseActivity {
    private TextView nameView;
    private RecyclerView payChannelList;
    private TextView originalPriceView;
    private TextView subtotalView;
    private TextView discountView;
    private TextView couponMoneyView;
    /**
     * Base of the order URL built in SuccessCallback: the sign msgId is appended as a path segment
     * and the sign body as query parameters.
     */
    String purchaseUrl = "http://shop.example:8888/purchase";
    ActivityDetailBody activityDetail;

    /**
     * Empty until the channel list loads, and the pay button refuses to start while it is empty.
     */
    String payChannelId;
    String payChannelName;
    String iconUrl;
    private String iconId;
    /**
     * Sale price of the selected channel as text; updatePriceDisplay parses it with
     * Double.valueOf, so it must be numeric when non-null.
     */
    String salePrice;
    DialogWaiting waitingDialog;
    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puchase_center_buy);
        // Built before loadSalePrice, which shows it at once.
        waitingDialog = DialogWaiting.build(this);
        setTitleText(getString(R.string.order_pay));

        initViews();
        loadSalePrice();
        // First used only when a WeChat payment starts, after the channel list and order steps.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), MemoryUtils.getWeChatAppId(this));
    }

    private void initViews() {
        // Extras set by PurchaseCenterDetailActivity; when this screen is started from that
        // screen's buy button, the icon id and url are absent and read as null.
        activityDetail = (ActivityDetailBody) getIntent().getSerializableExtra("activityDetailBody");
        iconId = getIntent().getStringExtra("iconIdToPurchase");
        iconUrl = getIntent().getStringExtra("iconUrlToPurchase");

        nameView = (TextView) findViewById(R.id.tv_name);
        originalPriceView = (TextView) findViewById(R.id.tv_yuanjia);
        discountView = (TextView) findViewById(R.id.tv_jianmain);
        subtotalView = (TextView) findViewById(R.id.tv_xiaoji);
        couponMoneyView = (TextView) findViewById(R.id.fm_coupon_money_tv);
        payChannelList = (RecyclerView) findViewById(R.id.rlv_pay_mode);
        // Without the package extra the labels stay as inflated and loadSalePrice does nothing, so
        // no channel can ever be selected.
        if (activityDetail != null) {
            nameView.setText(activityDetail.getActivityName());

            originalPriceView.setText(getString(R.string.symbol_yuan) + " " + AmountFormatter.format(String.valueOf(activityDetail.getOriginalPrice())));
            // Initial discount is the original price minus the package's own sale price, so 20 and
            // 18 give 2; it is replaced once a channel is selected.
            discountView.setText("- " + getString(R.string.symbol_yuan) + " " + AmountFormatter.format(String.valueOf(activityDetail.getOriginalPrice() - activityDetail.getSalePriceFloat())));
            subtotalView.setText(getString(R.string.symbol_yuan) + " " + AmountFormatter.format(String.valueOf(activityDetail.getSalePriceFloat())));
            couponMoneyView.setText(getString(R.string.symbol_yuan) + " " + AmountFormatter.format(String.valueOf(activityDetail.getSalePriceFloat())));
        }
        findViewById(R.id.fm_coupon_bt).setOnClickListener(v -> {
            // Only checks that a channel is selected before starting the payment steps.
            if (TextUtils.isEmpty(payChannelId)) {
                Toast.makeText(PurchaseCenterBuyActivity.this, "请选择支付渠道", Toast.LENGTH_SHORT).show();
            } else {
                startPurchase();
            }
        });
    }

    /**
     * Shows the waiting dialog and gets the purchase sign data for the logged-in account and the
     * chosen icon as a direct return value. It then sends the sign body through BusApiClient, and
     * SuccessCallback carries signInfo into the next step.
     */
    final void startPurchase() {
        waitingDialog.show();
        ResultDataInfo signInfo = CouponApiProvider.getInstance().getApi().getPurchaseCouponsSignData(UserManager.getInstance().getUser().getLoginAccountId(), iconId);
        BusApiClient.getInstance().sendSignData(signInfo.getSignBodyData(), new SuccessCallback(signInfo));

    }

    /**
     * Reached when the sign reply has status "1" or cannot be parsed; this screen is finished, so
     * back from the result page skips it.
     */
    final void openResultPage() {
        Intent intent = new Intent(PurchaseCenterBuyActivity.this, PurchaseCouponResultActivity.class);
        intent.putExtra("iconUrlToPurchase", iconUrl);
        startActivity(intent);
        finish();
    }

    private void loadSalePrice() {
        if (activityDetail != null) {
            waitingDialog.show();
            CouponApiProvider.getInstance().getApi().getSalePrice(activityDetail.getActivityId(), activityDetail.getTemplateId(), new Callback<BaseResultBean<ResultInfo<List<SalePriceBody>>>>() {
                @Override
                public void success(BaseResultBean<ResultInfo<List<SalePriceBody>>> resultBeanBaseResultBean, Response response) {
                    if (resultBeanBaseResultBean != null && resultBeanBaseResultBean.getResponseBody() != null) {
                        ResultInfo<List<SalePriceBody>> list = resultBeanBaseResultBean.getResponseBody();
                        if (list != null) {
                            // 去掉不可用的支付渠道
                            for (int i = 0; i < list.getResultList().size(); i++) {
                                // The break ends the scan right after the removal, so the loop
                                // never goes on over a list whose indexes have shifted.
                                if ("EL_UN_ENABLE".equals(list.getResultList().get(i).getPayChannelId())) {
                                    list.getResultList().remove(list.getResultList().get(i));
                                    break;
                                }
                            }
                            // setupPayChannels preselects the first remaining channel.
                            setupPayChannels(list.getResultList());
                        }
                    }
                    // Cancelled whichever branch ran, including a reply without a body.
                    waitingDialog.cancel();
                }

                @Override
                public void failure(RetrofitError error) {
                    waitingDialog.cancel();
                }
            });
        }
    }

    /**
     * Binds the channel list and takes its first entry as the initial selection, so the totals
     * reflect that channel before any tap. A later tap replaces all three selection fields and
     * refreshes the totals.
     */
    private void setupPayChannels(List<SalePriceBody> resultList) {
        PayChannelAdapter adapter = new PayChannelAdapter(this, resultList);
        payChannelId = resultList.get(0).getPayChannelId();
        salePrice = resultList.get(0).getSalePrice();
        payChannelName = resultList.get(0).getPayChannelName();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        payChannelList.setLayoutManager(llm);
        payChannelList.setAdapter(adapter);
        adapter.setListener(entity -> {
            payChannelId = entity.getPayChannelId();
            salePrice = entity.getSalePrice();
            payChannelName = entity.getPayChannelName();
            updatePriceDisplay();
        });
        updatePriceDisplay();
    }

    /**
     * Called only from setupPayChannels, which runs only when activityDetail is non-null. With a
     * channel price, discount is original price minus that price: 20 and "18.5" give 1.5, and 18.5
     * becomes subtotal and total. Without one, discount shows 0.00 and the package's own sale
     * price is used.
     */
    final void updatePriceDisplay() {
        if (salePrice != null) {
            discountView.setText("- " + getString(R.string.symbol_yuan) + " " + AmountFormatter.format(String.valueOf(activityDetail.getOriginalPrice() -Double.valueOf(salePrice))));
            subtotalView.setText(getString(R.string.symbol_yuan) + " " + AmountFormatter.format(String.valueOf(salePrice)));
            couponMoneyView.setText(getString(R.string.symbol_yuan) + " " + AmountFormatter.format(String.valueOf(salePrice)));
        } else {
            discountView.setText(getString(R.string.symbol_yuan) + " 0.00");
            subtotalView.setText(getString(R.string.symbol_yuan) + " " + AmountFormatter.format(String.valueOf(activityDetail.getSalePriceFloat())));
            couponMoneyView.setText(getString(R.string.symbol_yuan) + " " + AmountFormatter.format(String.valueOf(activityDetail.getSalePriceFloat())));
        }
    }

    /**
     * Turns the map into JSON, sent as the form field jsonRequestData to the CMB payment page
     * opened in XiaomaWebActivity. The post data is passed as bytes in the platform default
     * charset, which is UTF-8 on Android. A JSONException is only logged and nothing opens.
     */
    private void openCmbPay(Map<String,Object> map) {
        try {
            JSONObject object = JsonUtil.mapToJson(map);
            String jsonStr = "jsonRequestData=" + object.toString();
            Intent intent = new Intent(PurchaseCenterBuyActivity.this, XiaomaWebActivity.class);
            intent.putExtra("zhaohang_payurl", "https://netpay.cmbchina.com/NetPayment/BaseHttp.dll?MB_EUserPay");
            intent.putExtra("zhaohang_postdata", jsonStr.getBytes());
            // The selected channel's name becomes the web page title.
            intent.putExtra("title", payChannelName);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void requestRechargePage(Map<String, Object> params) {
        // The rechargePageParam value of the order parameters is the address PayInfoRequester
        // requests.
        StringBuilder url = new StringBuilder(params.get("rechargePageParam").toString());
        PayInfoRequester payInfoRequester = new PayInfoRequester(this);
        payInfoRequester.request(url.toString(), new PayInfoRequester.OnPayInfoResultListener() {
            // the pay parameters come as the JSON text of the requester's answer
            @Override
            public void onSuccess(Object result) {
                // This params shadows the outer map and holds the payment fields from the answer.
                // payType picks the route, wxPay or cmbPay, and any other value does nothing.
                Map<String, Object> params = new Gson().fromJson(String.valueOf(result), new TypeToken<Map<String, Object>>() {
                }.getType());
                String payType = (String) params.get("payType");
                if ("wxPay".equals(payType)) {
                    payWithWeChat(params);
                } else if ("cmbPay".equals(payType)) {
                    openCmbPay(params);
                }
            }

            // No pay parameters: the purchase is not paid. Unlike openResultPage, this screen is not
            // finished, so it stays under the result page.
            @Override
            public void onFailure(String errorMsg) {
                Intent intent = new Intent(PurchaseCenterBuyActivity.this, PurchaseCouponResultActivity.class);
                intent.putExtra("payStatus", "payFail");
                intent.putExtra("payChannel", payChannelName);
                startActivity(intent);
            }
        });
    }

    /**
     * Toasts and returns if WeChat is missing or too old for payments. Otherwise it registers the
     * appid from the parameters and sends a PayReq built from appid, partnerid, prepayid,
     * noncestr, timestamp, packageValue and sign. Each key must be present, since toString is
     * called on every value.
     */
    private void payWithWeChat(Map<String, Object> params) {
        String appid = params.get("appid").toString();
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(this, "没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            Toast.makeText(this, "当前版本不支持支付功能", Toast.LENGTH_SHORT).show();
            return;
        }
        wxApi.registerApp(appid);
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = params.get("partnerid").toString();
        request.prepayId = params.get("prepayid").toString();
        request.nonceStr = params.get("noncestr").toString();
        request.timeStamp = params.get("timestamp").toString();
        request.packageValue = params.get("packageValue").toString();
        request.sign = params.get("sign").toString();
        wxApi.sendReq(request);
    }

    /**
     * Second payment step: parses the BusApiClient reply and either goes to the result page or
     * places the order. Its signInfo is the object fetched in startPurchase and gets updated from
     * the reply.
     */
    class SuccessCallback implements Callback<String> {
        ResultDataInfo signInfo;

        SuccessCallback(ResultDataInfo signInfo) {
            this.signInfo = signInfo;
        }

        @Override
        public void success(String s, Response response) {
            // The path uses signInfo's msgId as it was before this reply, because setMsgId below
            // runs after the URL prefix is built.
            StringBuilder url = new StringBuilder();
            url.append(purchaseUrl)
                    .append("/")
                    .append(signInfo.getMsgId())
                    .append("?");
            ArrayMap<String, Object> params = new ArrayMap<>();
            BaseResultBean<Map<String, String>> bean;
            Map<String, String> body;
            Map<String, String> body3;
            String status;
            try {
                bean = new Gson().fromJson(s, new TypeToken<BaseResultBean<Map<String, String>>>() {
                }.getType());
                body = bean.getResponseBody();
                // The reply nests a JSON string under "body", so that string is parsed a second
                // time into a flat map holding status, msgId and sign.
                body3 = (Map<String, String>) new Gson().fromJson(body.get("body"), new TypeToken<Map<String, String>>() {
                }.getType());
                status = body3.get("status");
                signInfo.setMsgId(body3.get("msgId"));
                signInfo.setSign(body3.get("sign"));
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure, including a missing body, counts as status "1" and leads to
                // the result page.
                status = "1";
            }
            // Status "1" goes straight to the result page; any other status places the order.
            if ("1".equals(status)) {
                openResultPage();
            } else {
                try {
                    // Each sign-body entry is appended as key=value with a URL-encoded value and
                    // an ampersand after it, so {a: "1 2"} yields "?a=1+2&" with a trailing
                    // ampersand.
                    for (Map.Entry<String, String> entry : signInfo.getSignBodyData().entrySet()) {
                        url.append(entry.getKey())
                                .append("=")
                                .append(URLEncoder.encode(entry.getValue(), "utf-8"))
                                .append("&");
                    }
                    // The order carries the sign taken from the reply, the selected channel and
                    // the built URL.
                    params.put("sign", signInfo.getSign());
                    params.put("payChannelId", payChannelId);
                    params.put("url", url.toString());
                    CouponApiProvider.getInstance().getApi().doPurchaseCoupons(params, new Callback<BaseResultBean<ResultParams>>() {
                        @Override
                        public void success(BaseResultBean<ResultParams> body, Response response) {
                            // A reply without params ends the flow here with nothing shown.
                            if (body != null && body.getResponseBody() != null && body.getResponseBody().getParams() != null) {
                                requestRechargePage(body.getResponseBody().getParams());
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // An order failure opens the result page with payStatus payFail but no
                            // channel name, and this screen stays open beneath it.
                            Intent intent = new Intent(PurchaseCenterBuyActivity.this, PurchaseCouponResultActivity.class);
                            intent.putExtra("payStatus", "payFail");
                            startActivity(intent);
                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    // utf-8 is a standard charset, so this catch only satisfies the checked
                    // exception of URLEncoder.encode.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void failure(RetrofitError retrofitError) {

        }
    }
}
