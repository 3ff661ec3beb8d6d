/*
 * Lists the payment channels that can be opened for password-free payment and lets the user sign
 * or cancel such an agreement. Each onResume fetches the channels through AccountCode and hands
 * them to the adapter. Opening goes through the bottom dialog in showChooseDialog to openWithhold,
 * whose signing data handlePayResult sends on by channel id. closeWithhold cancels an agreement
 * and reloads the list on success. The waitingDialog from the base class covers the open and close
 * requests, and webTitle carries a title from openWithhold to openCmbWeb.
 */
package com.zt.paymodule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.listener.ResultCallBack;
import com.xiaoma.TQR.accountcodelib.model.body.ChannelInfoBody;
import com.xiaoma.TQR.accountcodelib.model.info.ResultDataInfo;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.PayWhitoutPassAdapter;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.util.JsonUtil;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.wheelpicker.PickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 免密支付入口页面
 */
public class PayWithNoPassActivity extends BasePayActivity {

    /**
     * Backing list handed to the adapter when it is created; it starts empty, and fetched channels
     * arrive through adapter.setData in loadChannelInfo rather than being added here.
     */
    List<ChannelInfoBody> channelList = new ArrayList<>();
    PayWhitoutPassAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Return address sent with openWithhold for every channel except "4"; see getPayUrl.
     */
    private String deepLinkUrl = "xl://openpaywithoutpass:8888/paywithoutpass";
    /**
     * Return address for channel "4", whose signing continues in the posted web page opened by
     * openCmbWeb.
     */
    private String httpUrl = "http://openpaywithoutpass:8888/paywithoutpass";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.AppConstants.init(this);
        setContentView(R.layout.pay_with_no_pass_activity);
        setTitle(true, "免密支付");

        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the list each time the user comes back,
        // for example from a signing page or another app.
        loadChannelInfo();
    }


    /**
     * Opens the bank's password-free registration page in XiaomaWebActivity and posts the signing
     * data as a form body of the shape jsonRequestData=<JSON>. If the object cannot be turned into
     * JSON, the exception is printed and no page opens.
     */
    private void openCmbWeb(Object object) {
        try {
            String str = "jsonRequestData=" + JsonUtil.toJson(object).toString();
            Intent intent = new Intent(this, XiaomaWebActivity.class);// 加载支付处理的页面
            intent.putExtra("zhaohang_payurl",
                    "https://mobile.cmbchina.com/mobilehtml/DebitCard/M_NetPay/OneNetRegister/NP_NoPwdPay.aspx");
            intent.putExtra("zhaohang_postdata", str.getBytes());// 第三方支付提交对象
            // webTitle is the title last passed to openWithhold; when the flow starts from
            // showChooseDialog it is empty.
            intent.putExtra("title", webTitle);
            startActivity(intent);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    //按渠道处理开通免密返回的签约数据
    private void handlePayResult(String paywayId, Object object) {
        // Channel "1" returns its signing data as a URI string, which must be a String for this
        // cast, and it is opened with ACTION_VIEW so the system picks a handler. Channels "2" and
        // "3" get no action, and unknown ids are ignored.
        if("1".equals(paywayId)){
            String data = (String) object;
            Intent goAlipay = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
            startActivity(goAlipay);
        }else if("2".equals(paywayId)){

        }else if("3".equals(paywayId)){

        }else if(TextUtils.equals("4",paywayId)){
            openCmbWeb(object);
        }
    }

    /**
     * Written by openWithhold before its request and read later by openCmbWeb as the page title.
     */
    private String webTitle;

    /**
     * 开通 支付 签约
     *
     * @param channelId 渠道id
     */
    public void openWithhold(String channelId, String title) {
        // Stored before the asynchronous call so that openCmbWeb can still read it when the
        // callback runs.
        webTitle = title;
        waitingDialog.show();
        // Sends the user id, the channel's return URL, the channel id and an empty extra argument.
        // The waiting dialog shown above is dismissed in the callback whatever the outcome.
        AccountCode.getInstance(getApplicationContext()).openWithhold(
                UserManager.getInstance().getUserId(),
                getPayUrl(channelId),
                channelId,
                "",
                new ResultCallBack<ResultDataInfo>() {
                    @Override
                    public void cedResult(ResultDataInfo entity) {
                        waitingDialog.dimiss();
                        // Only "00000" counts as success, and only then does signParamData go to
                        // handlePayResult with the same channelId. Any other code shows the server
                        // message, or a default text when that message is null.
                        if (TextUtils.equals("00000", entity.getResultCode())) {
                            handlePayResult(channelId, entity.getSignParamData());
                        } else {
                            ToastUtil.show(entity.getResultMsg() == null ? "免密支付失败" : entity.getResultMsg());
                        }
                    }
                });
    }


    /**
     * Example: channelId "4" returns httpUrl, while "1" or null returns deepLinkUrl.
     */
    private String getPayUrl(String channelId) {
        if ("4".equals(channelId)) {
            return httpUrl;
        } else {
            return deepLinkUrl;
        }
    }

    /**
     * 解除免密签约
     */
    void closeWithhold(String xiaomaId) {
        waitingDialog.show();
        AccountCode.getInstance(getApplicationContext())
                .closeWithhold(
                        UserManager.getInstance().getUserId(),
                        xiaomaId,
                        new ResultCallBack<ResultDataInfo>() {

                            @Override
                            public void cedResult(ResultDataInfo entity) {
                                waitingDialog.dimiss();
                                if (TextUtils.equals("00000", entity.getResultCode())) {
                                    ToastUtil.show("取消免密支付成功");
                                    // On success the list is fetched again so the channel shows
                                    // its new state; a failure leaves the list as it was.
                                    loadChannelInfo();

                                } else {
                                    ToastUtil.show(entity.getResultMsg() == null ? "取消免密支付失败" : entity.getResultMsg());
                                }
                            }
                        });

    }


    /**
     * 加载可开通的支付通道列表
     */
    private void loadChannelInfo() {
        // Called from onResume and after a successful closeWithhold. The callback replaces the
        // adapter's data, and no waiting dialog is shown for this request.
        AccountCode.getInstance(getApplicationContext()).getChannelInfo(
                UserManager.getInstance().getUserId(),
                new ResultCallBack<List<ChannelInfoBody>>() {
                    @Override
                    public void cedResult(List<ChannelInfoBody> entity) {
                        adapter.setData(entity);
                    }
                }
        );

    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rv_payway_without_pass);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        );
        adapter = new PayWhitoutPassAdapter(this, channelList);
        recyclerView.setAdapter(adapter);
    }

    PickerDialog pickerDialog;

    /**
     * Builds a new bottom dialog on each call and keeps it in pickerDialog so that both buttons
     * can dismiss it. Confirming calls openWithhold with an empty title.
     */
    public void showChooseDialog(String channelId) {
        pickerDialog = new PickerDialog(this, R.style.slideDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pay_withhold_choose_dialog, null);
        // A minimum width larger than any screen makes the inflated content stretch to the full
        // width the dialog window allows.
        view.setMinimumWidth(10000);
        TextView cancelView = (TextView) view.findViewById(R.id.cacel);
        TextView openView = (TextView) view.findViewById(R.id.open);
        openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerDialog.dismiss();
                openWithhold(channelId, "");
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerDialog.dismiss();
            }
        });

        //获取对话框所在的窗体
        Window dialogWindow = pickerDialog.getWindow();
        // Anchors the dialog to the bottom edge at x 0; these attributes take effect through
        // onWindowAttributesChanged below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;

        Rect rect = new Rect();
        View decorView = dialogWindow.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);

        pickerDialog.onWindowAttributesChanged(lp);
        //点击外部可消失
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setContentView(view);//添加布局
        pickerDialog.show();
    }
}
