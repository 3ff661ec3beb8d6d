/*
 * Displays one ride record taken from the "TakeVelreDor" intent extra and handles paying for it
 * again. initViews fills in the fields, and updatePayStatus shows the repay button only for status
 * 13. Tapping that button queries the available pay ways through AccountCode. The chosen channel
 * starts one of three ccbnetpay flows, and the result comes back through onSuccess or onFailed. On
 * a confirmed payment, onSuccess posts "repay_take_bus_order_suc" with the trade number on
 * EventBus, stores status 100 in the intent and switches the view to paid.
 */
package com.zt.paymodule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ccb.ccbnetpay.platform.Platform;
import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.model.body.PayWayBody;
import bank.pay.result.callback.PayCallback;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.PayAgainWayAdapter;
import com.zt.paymodule.pay.PayInfoRequester;
import com.zt.paymodule.pay.PaymentSubmitter;
import com.zt.paymodule.util.AmountFormatter;
import com.zt.paymodule.model.CcbWay;
import com.fenvolin.code.model.TakeVelreDor;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.model.ClientEvent;
import com.zt.publicmodule.core.util.JsonUtil;
import com.zt.publicmodule.core.util.SignUtil;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;
import com.zt.publicmodule.core.widget.wheelpicker.PickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 乘车记录详情
 */
public class TakeVelreDorDetailActivity extends BasePayActivity implements PayCallback {
    /**
     * Shows one ride record passed in the "TakeVelreDor" intent extra, and lets the user pay
     * again for it. Results from the CCB pay flows arrive through the PayCallback methods.
     */
    private TextView statusView;
    private String againPayUrl = "http://againpay:8888/againpay";
    /**
     * Signed payment string built by genPayInfo; every start*Pay call passes it, so it must be set
     * before a channel is chosen.
     */
    private String payParam;
    PickerDialog payDialog;
    List<PayWayBody> payWays = new ArrayList<>();
    /**
     * True only after selectPayChannel picks channel 2; onSuccess then reads the "STATUS" and
     * "CCBPARAM" keys instead of "SUCCESS".
     */
    private boolean usesStatusKey = false;


    // 继续支付
    private void requestPayInfo(Object obj) {
        // Treats obj as the request string; a successful result goes to processSuccessInfo, and a
        // failure only shows its message as a toast.
        PayInfoRequester requester = new PayInfoRequester(this);
        requester.request((String) obj, new PayInfoRequester.OnPayInfoResultListener() {
            @Override
            public void onSuccess(Object result) {
                processSuccessInfo(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });
    }

    /**
     * An empty payParam means the sign comparison in genPayInfo did not match or the JSON could
     * not be read, so no dialog opens.
     */
    private void processSuccessInfo(Object result) {
        payParam = genPayInfo(result);
        if (!TextUtils.isEmpty(payParam)) {
            // With status "10" and an empty union flag, the dialog lists option 3 and option 1
            // (支付宝). The first character is '1'; the second is '0', so 微信 is left out; and "" is
            // not "1", so 银联 is left out.
            showPayWayDialog("10", "");
        } else {
            ToastUtil.show("错误，无法支付");
        }
    }


    @SuppressLint("InflateParams")
    private void showPayWayDialog(String status, String union) {
        payDialog = new PickerDialog(this, R.style.slideDialog);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View cView = inflater.inflate(R.layout.dialog_pay_again, null);
        RecyclerView rcPayWay = cView.findViewById(R.id.rv_pay_again_way);
        List<CcbWay> ways = new ArrayList<>();
        ways.add(new CcbWay(3, "建行龙支付"));
        if (!TextUtils.isEmpty(status)) {
            if ('1' == status.charAt(0)) {
                ways.add(new CcbWay(1, "支付宝支付"));
            }
            // The length check keeps a one-character status such as "1" from throwing.
            if (1 < status.length() && '1' == status.charAt(1)) {
                ways.add(new CcbWay(2, "微信支付"));
            }
        }
        if ("1".equals(union)) {
            ways.add(new CcbWay(4, "银联支付"));
        }

        CcbWayAdapter phoneTypeAdapter = new CcbWayAdapter(this, ways);
        rcPayWay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcPayWay.setAdapter(phoneTypeAdapter);

        // Asks for a minimum width far larger than the screen, so the content spreads to the full
        // width the window allows.
        cView.setMinimumWidth(10000);

        TextView tvCacel = cView.findViewById(R.id.cacel);
        tvCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.cancel();
            }
        });

        Window dialogWindow = payDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0;
        lp.y = -1000;
        // Bottom gravity places the sheet at the foot of the screen; these attributes take effect
        // through onWindowAttributesChanged below.
        lp.gravity = Gravity.BOTTOM;

        Rect r = new Rect();
        View decorView = dialogWindow.getDecorView();
        decorView.getWindowVisibleDisplayFrame(r);

        payDialog.onWindowAttributesChanged(lp);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.setContentView(cView);
        payDialog.show();
    }

    private void onQueryResult(Object obj) {

    }

    private void submitRequest(Object obj) {
        PaymentSubmitter.getInstance().submit(obj);
    }

    /**
     * Reads "data" and "sign" from the result, using "" for either if it is missing, lowercases
     * sign and compares it with SignUtil.sign(data). On a match it returns data followed by
     * "&MAC=" and the sign; for example, data "a=1" with sign "ab" gives "a=1&MAC=ab". On a
     * mismatch or a JSONException it returns "".
     */
    private String genPayInfo(Object resObj) {
        try {
            JSONObject json = (JSONObject) JsonUtil.toJson(resObj);
            String data = "";
            if (json.has("data")) {
                data = json.getString("data");
            }
            String sign = "";
            if (json.has("sign")) {
                sign = json.getString("sign").toLowerCase();
            }
            String verfySign = SignUtil.sign(data);
            if (verfySign.equals(sign)) {
                return data + "&MAC=" + sign;
            } else {
                return "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only 100 (paid) and 13 (failed) change the view; any other status leaves the layout's
     * default visibility and colours.
     */
    private void updatePayStatus(int status) {
        if (100 == status) {
            findViewById(R.id.re_pay).setVisibility(View.GONE);
            statusView.setText("支付成功");
            statusView.setTextColor(Color.parseColor("#000000"));
            ((TextView) findViewById(R.id.value)).setTextColor(Color.parseColor("#000000"));
        } else if (13 == status) {
            findViewById(R.id.re_pay).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.value)).setTextColor(Color.parseColor("#FF3B30"));
            ((TextView) findViewById(R.id.pay_stat_tx)).setTextColor(Color.parseColor("#FF3B30"));
            statusView.setText("支付失败");
        }
    }

    @Override
    public void onSuccess(Map<String, String> map) {
        if (null != map) {
            EventBus eventBus;
            ClientEvent clientEvent;
            // Channels other than 2 report success as SUCCESS equal to "Y".
            if (!usesStatusKey) {
                if (map.containsKey("SUCCESS") && map.get("SUCCESS").toString().equals("Y")) {
                    TakeVelreDor r = (TakeVelreDor) getIntent().getSerializableExtra("TakeVelreDor");
                    eventBus = EventBus.getDefault();
                    // TakeVelreDorActivity uses this trade number to mark its matching row paid.
                    clientEvent = new ClientEvent("repay_take_bus_order_suc", r.getOutTradeNo());
                    eventBus.post(clientEvent);
                    // Stores status 100 on this activity's intent next to the record extra;
                    // updatePayStatus then hides the repay button and shows the success text in
                    // black.
                    getIntent().putExtra("status", 100);
                    updatePayStatus(100);
                } else {
                    ToastUtil.show("支付失败");
                }
            } else {
                // Channel 2 reports through "STATUS". When that key is missing, a "CCBPARAM" value
                // containing "SUCCESS=Y" only shows a success toast, without posting the event or
                // changing the view.
                if (map.containsKey("STATUS")) {
                    if (map.get("STATUS").toString().equals("Y")) {
                        TakeVelreDor r = (TakeVelreDor) getIntent().getSerializableExtra("TakeVelreDor");
                        eventBus = EventBus.getDefault();
                        clientEvent = new ClientEvent("repay_take_bus_order_suc", r.getOutTradeNo());
                        eventBus.post(clientEvent);
                        getIntent().putExtra("status", 100);
                        updatePayStatus(100);
                    } else {
                        ToastUtil.show("支付失败");
                    }
                } else if (map.containsKey("CCBPARAM") && map.get("CCBPARAM").toString().contains("SUCCESS=Y")) {
                    ToastUtil.show("支付成功");
                } else {
                    ToastUtil.show("支付失败");
                }
            }
        } else {
            ToastUtil.show("支付成功");
        }

    }

    @Override
    public void onFailed(String s) {
        ToastUtil.show(s);
    }

    /**
     * Each start method passes this activity, this activity as the PayCallback, and paramJson to
     * its SDK object; results come back through onSuccess or onFailed.
     */
    private void startAppPay(String paramJson) {
        com.ccb.ccbnetpay.platform.a_2.a_3 mppPay = new
                com.ccb.ccbnetpay.platform.a_2.a_3();
        mppPay.a((Activity) this);
        mppPay.a((PayCallback) this);
        mppPay.a(paramJson);
        mppPay.a().c();
    }


    private void startH5Pay(String paramJson) {
        com.ccb.ccbnetpay.platform.c_2.a_2 mppPay = new
                com.ccb.ccbnetpay.platform.c_2.a_2();
        mppPay.a((Activity) this);
        mppPay.a((PayCallback) this);
        mppPay.a(paramJson);
        // Differs from the other two flows only in also passing Platform.PayStyle.APP_OR_H5_PAY.
        mppPay.a(Platform.PayStyle.APP_OR_H5_PAY);
        mppPay.a().c();
    }

    private void startQuickPay(String paramJson) {
        com.ccb.ccbnetpay.platform.e_2.a_2 mppPay = new com.ccb.ccbnetpay.platform.e_2.a_2();
        mppPay.a((Activity) this);
        mppPay.a((PayCallback) this);
        mppPay.a(paramJson);
        mppPay.a().c();
    }

    private void initViews() {
        statusView = findViewById(R.id.pay_stat_tx);
        // Prices come in hundredths and are divided by 100.0; for example, a pay price of 250
        // becomes 2.5 before it is formatted with the pattern "#0.00".
        TakeVelreDor r = (TakeVelreDor) getIntent().getSerializableExtra("TakeVelreDor");
        ((TextView) findViewById(R.id.value)).setText("- " + AmountFormatter.format(String.valueOf(r.getPayPrice() / 100.0), "#0.00") + "元");
        String payModeName = "";
        // Pay types 1, 70, 7 and 8 each get a card name and a mode label; any other type leaves
        // the field empty.
        if (r.getPayType() == 1) {
            payModeName = getString(R.string.card_name) + "-" + getString(R.string.inside_card_delay_pay);
        } else if (r.getPayType() == 70) {
            payModeName = getString(R.string.take_bus_card_name, getString(R.string.app_city_name)) + " - " + getString(R.string.self_card_delay_pay);
        } else if (r.getPayType() == 7) {
            payModeName = getString(R.string.take_bus_card_name, getString(R.string.app_city_name)) + " - " + getString(R.string.self_card_storage);
        } else if (r.getPayType() == 8) {
            payModeName = getString(R.string.take_bus_card_name, getString(R.string.app_city_name)) + " - " + getString(R.string.golden_card_storage);
        }

        ((TextView) findViewById(R.id.pay_mode)).setText(payModeName);
        ((TextView) findViewById(R.id.crate_date)).setText(r.getCreateTime());
        ((TextView) findViewById(R.id.trans_no)).setText(r.getOutTradeNo());
        ((TextView) findViewById(R.id.tv_proprietor_name)).setText(TextUtils.isEmpty(r.getProprietorName()) ? getString(R.string.company) : r.getProprietorName());
        ((TextView) findViewById(R.id.tv_price)).setText(AmountFormatter.format(String.valueOf(r.getOrderPrice() / 100.0), "#0.00") + "元");
        ((TextView) findViewById(R.id.takebus_date)).setText(r.getActualOrderTime());
        ((TextView) findViewById(R.id.line_num)).setText(r.getLineShort());
        ((TextView) findViewById(R.id.car_num)).setText(r.getCarryNo());

        RelativeLayout rl_discount = findViewById(R.id.rl_discount);
        // Each coupon becomes one line of the form "name -amount元". subSequence cuts the newline
        // after the last line, and the non-empty check guarantees there is at least one character
        // to cut.
        if (r.getCoupList() != null && r.getCoupList().size() > 0) {
            rl_discount.setVisibility(View.VISIBLE);
            TextView discount = (TextView) findViewById(R.id.tv_discount);
            StringBuffer sb = new StringBuffer();
            for (TakeVelreDor.CoupListEntity coup : r.getCoupList()) {
                sb.append(coup.getMarketingName() + " -" + AmountFormatter.format(String.valueOf(coup.getVerificationAmt() / 100.0), "#0.00") + "元");
                sb.append("\n");
            }
            discount.setText(sb.subSequence(0, sb.length() - 1));
        } else {
            rl_discount.setVisibility(View.GONE);
        }

        // The repay button starts with the pay-way query, not with the signed-parameter path of
        // requestPayInfo.
        findViewById(R.id.re_pay).setOnClickListener(v -> {
            loadPayWays();
        });

        // The record's status decides whether the repay button shows.
        updatePayStatus(r.getStatus());
    }


    final void loadPayWays() {
        // Queries the pay ways for the current user; PayWayQueryCallback handles the reply.
        AccountCode accountCode = AccountCode.getInstance(getApplicationContext());
        accountCode.queryPayWay(UserManager.getInstance().getUserId(), new PayWayQueryCallback(this));
    }


    /**
     * Builds the same bottom sheet as showPayWayDialog, but lists whatever payWays holds at the
     * time of the call, using PayAgainWayAdapter, which also receives payDialog.
     */
    final void showPayAgainDialog() {
        payDialog = new PickerDialog(this, R.style.slideDialog);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View cView = inflater.inflate(R.layout.dialog_pay_again, null);
        RecyclerView rcPayWay = cView.findViewById(R.id.rv_pay_again_way);
        PayAgainWayAdapter phoneTypeAdapter = new PayAgainWayAdapter(this, payWays, payDialog);
        rcPayWay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcPayWay.setAdapter(phoneTypeAdapter);

        cView.setMinimumWidth(10000);

        TextView tvCacel = cView.findViewById(R.id.cacel);
        tvCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.cancel();
            }
        });

        Window dialogWindow = payDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;

        Rect r = new Rect();
        View decorView = dialogWindow.getDecorView();
        decorView.getWindowVisibleDisplayFrame(r);

        payDialog.onWindowAttributesChanged(lp);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.setContentView(cView);
        payDialog.show();

    }

    public void selectPayChannel(int payWayId) {
        // Reset first, so a flag left from an earlier channel-2 attempt does not change how the
        // next result is read.
        usesStatusKey = false;
        switch (payWayId) {
            case 1://支付宝
                startAppPay(payParam);
                break;
            case 2://微信
                usesStatusKey = true;
                startQuickPay(payParam);
                break;
            // Ids other than 1, 2 and 3 start nothing.
            case 3:
                startH5Pay(payParam);
                break;
        }
    }

    /**
     * Asks AccountCode to pay again for this record's trade number, passing the given card
     * parameters, againPayUrl and an empty string; AgainPayCallback also receives the parameters.
     */
    public void requestAgainPay(String busCardParms) {
        TakeVelreDor r = (TakeVelreDor) getIntent().getSerializableExtra("TakeVelreDor");

        AccountCode accountCode = AccountCode.getInstance(getApplicationContext());
        accountCode.againPayWay(UserManager.getInstance().getUserId(), r.getOutTradeNo(), busCardParms, againPayUrl, "", new AgainPayCallback(this, busCardParms));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews because initViews looks up its views by id.
        AppConstants.attach(this);
        setContentLayout(R.layout.check_detail_activity, false, true);
        setTitleText("乘车详情");
        initViews();

    }

    /**
     * Lists the CcbWay options built in showPayWayDialog. Only the option with id 3 starts a
     * payment, the H5 flow with payParam; the others show "暂未开放". Either way, the dialog closes
     * after the tap.
     */
    public class CcbWayAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {

        private List<CcbWay> ways;
        private Context context;

        public CcbWayAdapter(Context context, List<CcbWay> ways) {
            this.context = context;
            this.ways = ways;
        }

        @Override
        public int getItemCount() {
            return ways.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseRecycleViewHolder holder, int position) {
            TextView txtPayWay = (TextView) holder.getView(R.id.tv_pay_way);
            CcbWay way = ways.get(position);
            txtPayWay.setText(way.getName());

            holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (way.getId() == 3) {
                        startH5Pay(payParam);
                    } else {
                        ToastUtil.show("暂未开放");
                    }
                    payDialog.cancel();
                }
            });

        }

        @NonNull
        @Override
        public BaseRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ccb_pay_way, null);
            BaseRecycleViewHolder holder = new BaseRecycleViewHolder(itemView);
            return holder;
        }
    }
}
