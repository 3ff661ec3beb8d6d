/*
 * Runs an account recharge: the user picks an amount from a grid and a pay way from a list, and
 * submitRecharge requests pay info from AccountCode.rechargeAccount. When serviceFee is "1", the
 * signed payload is verified and kept in payData, and a bottom dialog offers CCB ways whose
 * results come back through the PayCallback methods. Otherwise the pay data is turned into a
 * UnionPay order number by PayInfoRequester and the UnionPay control is started, and its result
 * comes back through onActivityResult. A successful payment on any path opens
 * RechargeResultActivity for a result, and an OK from it is passed up before this page closes.
 * State shared between these steps is amount, the selected entry in payWays, payData and ccbMode.
 */
package com.zt.paymodule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.ccb.ccbnetpay.platform.Platform;
import bank.pay.result.callback.PayCallback;
import com.google.gson.Gson;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;
import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.listener.ResultCallBack;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.xiaoma.TQR.accountcodelib.model.body.PayWayBody;
import com.xiaoma.TQR.accountcodelib.model.info.PayInfo;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.AmountAdapter;
import com.zt.paymodule.adapter.SelfPayWayAdapter;
import com.zt.paymodule.constant.PurchaseConstants;
import com.zt.paymodule.model.CcbWay;
import com.zt.paymodule.model.SelfPayWay;
import com.zt.paymodule.pay.PayInfoRequester;
import com.zt.paymodule.pay.PaymentSubmitter;
import com.zt.publicmodule.core.util.JsonUtil;
import com.zt.publicmodule.core.util.SignUtil;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.LineGridView;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;
import com.zt.publicmodule.core.widget.wheelpicker.PickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayCallback so that each CCB flow started with this activity as its callback reports
 * to onSuccess or onFailed.
 */
public class RechargeActivity extends BasePayActivity implements PayCallback {

    /**
     * 充值金额快显gridview
     */
    private LineGridView channelGrid;
    /**
     * Selected amount in the form digits plus ".00", set in onCreate and on each grid tap. It is
     * sent to rechargeAccount and passed to the result page.
     */
    String amount;
    AmountAdapter amountAdapter;
    Button startButton;
    AccountInfoBody accountInfo;
    /**
     * 预设的支付返回地址
     */
    private String cmbPayUrl = "http://recharge:8888/cmbpay";

    /**
     * Pay ways shown in the list, the same list instance given to payWayAdapter. refreshPayWays
     * marks its first entry as selected, and selectedWay returns the first selected entry.
     */
    List<SelfPayWay> payWays = new ArrayList<>();

    private RecyclerView payWayList;
    private SelfPayWayAdapter payWayAdapter;

    /**
     * The verified CCB pay string (data&MAC=sign) from extractVerifiedData; whichever CCB way is
     * picked in the dialog sends this value.
     */
    private String payData;


    /**
     * 是否为建行微信支付，其回调结果字段不同
     */

    private boolean ccbMode = false;

    /**
     * 调用建行平台的支付宝支付
     */
    private void startCcbPay(String passStr) {
        com.ccb.ccbnetpay.platform.a_2.a_3 builder = new com.ccb.ccbnetpay.platform.a_2.a_3();
        builder.a((Activity) RechargeActivity.this);
        builder.a((PayCallback) this);
        builder.a(passStr);
        builder.a().c();

    }

    /**
     * 调用银联支付
     */
    private void startUnionPay(Object paySuccessData,String payModel) {
        try {
            String datas = new Gson().toJson(paySuccessData);
            JSONObject jsonObject = new JSONObject(datas);
            String tn = jsonObject.optString("tn");
            UPPayAssistEx.startSEPay(this, null, null, tn, "00", payModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 调用建行平台的微信支付
     */
    private void startCcbH5Pay(String passStr) {
        com.ccb.ccbnetpay.platform.e_2.a_2 builder = new com.ccb.ccbnetpay.platform.e_2.a_2();
        builder.a((Activity) RechargeActivity.this);
        builder.a((PayCallback) this);
        builder.a(passStr);
        builder.a().c();
    }

    /**
     * 调用建行平台的银联支付
     */
    private void startCcbPlatformPay(String passStr) {
        com.ccb.ccbnetpay.platform.d_2.a_2 builder = new com.ccb.ccbnetpay.platform.d_2.a_2();
        builder.a((Activity) RechargeActivity.this);
        builder.a((PayCallback) this);
        builder.a(passStr);
        builder.a().c();
    }


    /**
     * 调用建行龙支付（APP或H5）
     */
    private void startCcbAppPay(String passStr) {
        com.ccb.ccbnetpay.platform.c_2.a_2 builder = new com.ccb.ccbnetpay.platform.c_2.a_2();
        builder.a((Activity) RechargeActivity.this);
        builder.a((PayCallback) this);
        builder.a(passStr);
        builder.a(Platform.PayStyle.APP_OR_H5_PAY);
        builder.a().c();
    }

    /**
     * 按选择的支付方式调用建行支付
     */
    public void payWithCcbWay(int wayId) {
        // Reset on each choice so that only way 2, listed as WeChat in the dialog, reads the
        // STATUS and CCBPARAM keys in onSuccess. Ways 1, 3 and 4 use the SUCCESS key, and any
        // other id starts nothing.
        ccbMode = false;
        if (wayId == 1) {
            startCcbPay(payData);
        } else if (wayId == 2) {
            ccbMode = true;
            startCcbH5Pay(payData);
        } else if (wayId == 3) {
            startCcbAppPay(payData);
        } else if (wayId == 4) {
            startCcbPlatformPay(payData);
        }
    }

    private void openCmbWeb(Object object) {
        try {
            String str = "jsonRequestData=" + JsonUtil.toJson(object).toString();
            Intent intent = new Intent(this, XiaomaWebActivity.class);// 加载支付处理的页面
            intent.putExtra("zhaohang_payurl",
                    "https://netpay.cmbchina.com/NetPayment/BaseHttp.dll?MB_EUserPay");
            intent.putExtra("zhaohang_postdata", str.getBytes());// 第三方支付提交对象
            intent.putExtra("title",selectedChannelName());
            startActivity(intent);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Called once, from onCreate. If a way is already selected the list is rebuilt directly.
     * Otherwise UnionPay's SE pay info is queried first, and both its result and error callbacks
     * rebuild the same list, so the query only delays the refresh.
     */
    private void loadPayWays() {
        AccountCode.getInstance(getApplicationContext())
                .queryPayWay(
                        UserManager.getInstance().getUserId(),
                        new ResultCallBack<List<PayWayBody>>() {
                            @Override
                            public void cedResult(List<PayWayBody> payWayBodies) {
                                if(hasSelectedWay(payWays)){
                                    refreshPayWays(payWayBodies,null);
                                }else {
                                    startSePayWays(payWayBodies);
                                }
                            }
                        }
                );
    }

    private boolean hasSelectedWay(List<SelfPayWay> payWays) {
        for (SelfPayWay payWay : payWays){
            if(payWay.isSelected()){
                return true;
            }
        }
        return false;
    }


    /**
     * 刷新有哪些支付方式，第一个为选中状态
     *
     * @param selfPayWay 追加在末尾的支付方式，可为空
     */
    private void refreshPayWays(List<PayWayBody> datas, SelfPayWay selfPayWay) {
        // Rebuilds the list from the server bodies, appends selfPayWay if it is given, and marks
        // the first entry selected. payWays is then replaced in place so the adapter that holds
        // this list sees the change. Empty input with no extra way leaves the list empty and
        // nothing selected.
        List<SelfPayWay> results = new ArrayList<>();
        for (PayWayBody payWayBody : datas) {
            results.add(SelfPayWay.payWayBody2SelfPayWay(payWayBody));
        }

        if(selfPayWay!=null){
            results.add(selfPayWay);
        }

        payWays.clear();
        if(results.size()>0) {
            results.get(0).setSelected(true);
        }
        payWays.addAll(results);
        payWayAdapter.notifyDataSetChanged();
    }

    /**
     * 提交充值
     */
    final void submitRecharge() {
        // With no selected way the tap is ignored without a message.
        SelfPayWay selfPayWay = selectedWay();
        if (selfPayWay == null) {
            return;
        }
        String channelId = selfPayWay.getChannelId();
        // cmbPayUrl is sent as the return address, and onNewIntent matches it when the activity is
        // reached again with that URL.
        AccountCode.getInstance(getApplicationContext()).rechargeAccount(
                UserManager.getInstance().getUserId(),
                amount,
                channelId,
                cmbPayUrl,
                "",
                new ResultCallBack<PayInfo>() {

                    @Override
                    public void cedResult(PayInfo payInfo) {
                        String serviceFee = payInfo.getServiceFee();
                        // serviceFee "1" leads to the verified CCB dialog. Any other value, null
                        // and empty included, takes the UnionPay path through getSignStr.
                        if (!TextUtils.isEmpty(serviceFee) && "1".equals(serviceFee)) {
                            showVerifiedPayDialog(payInfo.getPayData());
                        } else {
                            getSignStr(payInfo.getPayData());
                        }
                    }
                });
    }

    private String selectedChannelName(){
        for (PayWayBody payWayBody : payWays){
            if(payWayBody.isSelected()){
                return payWayBody.getChannelName();
            }
        }
        return "";
    }

    private SelfPayWay selectedWay() {
        for (SelfPayWay selfPayWay : payWays) {
            if (selfPayWay.isSelected()) {
                return selfPayWay;
            }
        }
        return null;
    }

    /**
     * 解析服务端返回的数据和签名并进行验签
     *
     * @return 如果解析或者验签失败，返回空字符串，验签成功，返回data + MAC
     */

    private String extractVerifiedData(Object rawPayData) {
        try {
            // The cast requires JsonUtil.toJson to produce a JSONObject for this payload; missing
            // data or sign fields default to empty strings.
            JSONObject jsonObject = (JSONObject) JsonUtil.toJson(rawPayData);
            String data = "";
            String sign = "";

            if (jsonObject.has("data")) {
                data = jsonObject.getString("data");
            }

            if (jsonObject.has("sign")) {
                // Lowercased before it is compared with SignUtil.sign(data), and the lowercased
                // form is the one placed after MAC.
                sign = jsonObject.getString("sign").toLowerCase();
            }

            String shaData = SignUtil.sign(data);
            // Example: data "a=1&b=2" with a matching sign yields "a=1&b=2&MAC=<sign>"; a mismatch
            // or a JSON error yields an empty string.
            if (shaData.equals(sign)) { // 验签成功， 构建完整的请求数据
                String postData = data + "&MAC=" + sign;
                return postData;
            } else {
                //验签失败
                return "";

            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 验签通过后弹出支付方式选择框
     */
    private void showVerifiedPayDialog(Object rawPayData) {
        // payData is overwritten even when verification fails, so a failure also clears any
        // earlier CCB string.
        payData = extractVerifiedData(rawPayData);
        if (!TextUtils.isEmpty(payData)) {
            // Flag "10": the first character '1' adds Alipay, the second character '0' leaves
            // WeChat out, and the empty union flag leaves UnionPay out, so the dialog lists ways 3
            // and 1.
            showPayAgainDialog("10", "");
        } else {
            ToastUtil.show("错误，无法支付");
        }
    }

    private void handlePayData(Object object) {
        PaymentSubmitter.getInstance().submit(object);
        waitingDialog.dimiss();
    }

    private void getSignStr(Object payData) {
        //请求支付签名串
        PayInfoRequester infoRequester = new PayInfoRequester(RechargeActivity.this);
        // The pay data must be a String for this cast. PayInfoRequester resolves it into the pay
        // info; success goes on to startPay, and failure only shows the error.
        infoRequester.request((String) payData, new PayInfoRequester.OnPayInfoResultListener() {
            @Override
            public void onSuccess(Object result) {
                startPay(result);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.show(error);
            }
        });


    }


    private void startPay(Object paySuccessData) {
        try {
            // The pay info comes as JSON text; toJson would quote it, and no order number (tn) was read.
            String datas = paySuccessData instanceof String ? (String) paySuccessData : new Gson().toJson(paySuccessData);
            JSONObject jsonObject = new JSONObject(datas);
            // optString gives an empty string when there is no tn field. The UnionPay control
            // started with it reports back through onActivityResult.
            String tn = jsonObject.optString("tn");
            UPPayAssistEx.startPay(RechargeActivity.this, null, null, tn, "00");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 支付结果回调
     */
    @Override
    public void onSuccess(Map<String, String> map) {
        // A null map counts as success. Otherwise, in ccbMode, success needs STATUS equal to "Y",
        // or, when STATUS is absent, a CCBPARAM that contains "SUCCESS=Y". Outside ccbMode it
        // needs SUCCESS equal to "Y". Example: {SUCCESS=Y} succeeds when ccbMode is false but
        // fails when it is true.
        boolean success = true;
        if (map != null) {
            success = false;

            if (ccbMode) {
                if (map.containsKey("STATUS")) {
                    if (map.get("STATUS").toString().equals("Y")) {
                        success = true;
                    }
                } else if (map.containsKey("CCBPARAM")) {
                    String info = map.get("CCBPARAM").toString();
                    if (info.contains("SUCCESS=Y")) {
                        success = true;
                    }
                }
            } else {
                if (map.containsKey("SUCCESS")) {
                    if (map.get("SUCCESS").toString().equals("Y")) {
                        success = true;
                    }
                }
            }
        }

        if (success) {
            ToastUtil.show("支付成功");
            openResultPage();
        } else {
            ToastUtil.show("支付失败");
        }
    }


    @Override
    public void onFailed(String s) {
        // Only shows the message; no result page opens and nothing is retried.
        ToastUtil.show(s);
    }



    /**
     * Started for a result so that a RESULT_OK from the result page can close this page as well;
     * see onActivityResult.
     */
    void openResultPage() {
        Intent intent = new Intent(this, RechargeResultActivity.class);
        intent.putExtra("rechargeValue", amount);
        startActivityForResult(intent, PurchaseConstants.RECHARGE_REQUEST_CODE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK from the result page is passed up and this page closes. Every other result,
        // including the UnionPay control's, is read from the pay_result extra below.
        if (resultCode == Activity.RESULT_OK && requestCode == PurchaseConstants.RECHARGE_REQUEST_CODE) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            /*
             * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
             */
            String str = null;
            if (null != data && null != data.getExtras()) {
                str = data.getExtras().getString("pay_result");

                if (!TextUtils.isEmpty(str)) {
                    // Matched without regard to case. Other strings, empty strings and a missing
                    // extra show nothing.
                    if ("success".equalsIgnoreCase(str)) {
                        ToastUtil.show("支付成功");
                        openResultPage();
                    } else if ("fail".equalsIgnoreCase(str)) {
                        ToastUtil.show("支付失败");
                    } else if ("cancel".equalsIgnoreCase(str)) {
                        ToastUtil.show("支付取消");

                    }
                }
            }
        }
    }


    void loadAccountInfo() {
        // Shown on every onResume and hidden in the callback.
        waitingDialog.show();
        AccountCode accountCode = AccountCode.getInstance(getApplicationContext());
        String contractNo = UserManager.getInstance().getUserId();
        accountCode.getAccountInfo(contractNo, new ResultCallBack<AccountInfoBody>() {

            @Override
            public void cedResult(AccountInfoBody entity) {
                waitingDialog.dimiss();
                accountInfo = entity;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request goes out before the layout exists. refreshPayWays, which its callback
        // reaches, needs payWayAdapter, and that is assigned further down in this method.
        loadPayWays();

        setContentWithTitle(R.layout.recharge_activity, false,
                R.drawable.icon_return_blk, -1);

        setTitle(true, "充值");

        channelGrid = findViewById(R.id.custombus_gridlist);

        payWayList = (RecyclerView) findViewById(R.id.rv_pay_way);
        payWayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false));
        payWayAdapter = new SelfPayWayAdapter(this, payWays);
        payWayList.setAdapter(payWayAdapter);

        //显示金额
        amountAdapter = new AmountAdapter(RechargeActivity.this, 1001);
        // The first amount is preselected so that amount already holds a value before any tap.
        amountAdapter.setSelectedPosition(0);
        amount = (String) amountAdapter.getItem(0);
        // Drops the item's last character and appends ".00"; for example, "50" with one trailing
        // character becomes "50.00".
        amount = amount.substring(0, amount.length() - 1) + ".00";
        channelGrid.setAdapter(amountAdapter);

        channelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                amountAdapter.setSelectedPosition(position);
                amount = (String) amountAdapter.getItem(position);
                amount = amount.substring(0, amount.length() - 1) + ".00";
            }
        });


        startButton = (Button) findViewById(R.id.start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRecharge();
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only a URI exactly equal to cmbPayUrl opens the result page; any other intent data is
        // ignored.
        Uri uri = intent.getData();
        if (uri != null) {
            String url = uri.toString();
            if (cmbPayUrl.equals(url)) {
                openResultPage();
            }
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, so account info is requested again each time the page
        // returns to the front.
        loadAccountInfo();

        super.onResume();
    }

    PickerDialog payAgainDialog;

    private void startSePayWays(List<PayWayBody> payWayBodies) {
        startSePay(payWayBodies);
    }

    private void startSePay(List<PayWayBody> payWayBodies) {
        UPPayAssistEx.getSEPayInfo(RechargeActivity.this, new UPQuerySEPayInfoCallback() {

            @Override
            public void onResult(String seName, String seType, int cardNumbers, Bundle reserved) {
                refreshPayWays(payWayBodies, null);
            }

            @Override
            public void onError(String seName, String seType, String errorCode, String errorDesc) {
                refreshPayWays(payWayBodies, null);
            }
        });
    }

    /**
     * Lists the CCB ways in the pay-again dialog. A tap starts that way with payData and then
     * dismisses payAgainDialog, so the adapter must only be used while that field holds the
     * dialog.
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
            TextView textView = (TextView) holder.getView(R.id.tv_pay_way);
            CcbWay payWay = ways.get(position);
            textView.setText(payWay.getName());
            holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    payWithCcbWay(payWay.getId());
                    payAgainDialog.dismiss();
                }
            });
        }

        @NonNull
        @Override
        public BaseRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout params on the row's root in XML are not
            // applied.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ccb_pay_way, null);
            return new BaseRecycleViewHolder(v);
        }
    }


    private void showPayAgainDialog(String flag,String unionPayCreditNo) {

        // Each call replaces the field with a new dialog, and CcbWayAdapter dismisses whichever
        // dialog the field holds.
        payAgainDialog = new PickerDialog(this, R.style.slideDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_pay_again, null);
        RecyclerView ccbWays = (RecyclerView) view.findViewById(R.id.rv_pay_again_way);

        List<CcbWay> ways = new ArrayList<>();
        // Way 3 is always offered. A '1' as the flag's first character adds way 1, a '1' as its
        // second character adds way 2, and unionPayCreditNo "1" adds way 4.
        ways.add(new CcbWay(3, "建行龙支付"));
        if(!TextUtils.isEmpty(flag)) {
            if ('1' == flag.charAt(0)) {
                ways.add(new CcbWay(1, "支付宝支付"));
            }
            if (1 < flag.length()) {
                if ('1' == flag.charAt(1)) {
                    ways.add(new CcbWay(2, "微信支付"));
                }
            }
        }

        if("1".equals(unionPayCreditNo)){
            ways.add(new CcbWay(4, "银联支付"));
        }
        CcbWayAdapter payAgainAdapter = new CcbWayAdapter(this, ways);
        ccbWays.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false));
        ccbWays.setAdapter(payAgainAdapter);

        // A minimum width larger than any screen makes the content stretch to the full width of
        // the dialog window.
        view.setMinimumWidth(10000);
        TextView cacel = (TextView) view.findViewById(R.id.cacel);
        cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payAgainDialog.dismiss();
            }
        });
        //获取对话框所在的窗体
        Window dialogWindow = payAgainDialog.getWindow();
        // Anchors the dialog to the bottom edge at x 0; these attributes are applied through
        // onWindowAttributesChanged below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;

        Rect rect = new Rect();
        View decorView = dialogWindow.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);

        payAgainDialog.onWindowAttributesChanged(lp);
        //点击外部可消失
        payAgainDialog.setCanceledOnTouchOutside(true);
        payAgainDialog.setContentView(view);//添加布局
        payAgainDialog.show();
    }

}
