/*
 * Shows one package's details and offers two ways to buy it. initData fills the title and price
 * from the activityDetailBody extra, then asks the coupon API for the template info of the
 * logged-in user. The reply fills validity, notes and the top announcement, with placeholder texts
 * when any layer is missing or the call fails. It also supplies an icon list. Tapping an icon or
 * the buy button starts PurchaseCenterBuyActivity with the package, and only an icon tap also
 * passes the icon's id and url.
 */
package com.zt.paymodule.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;
import com.xiaoma.TQR.couponlib.model.vo.ActivityDetailBody;
import com.xiaoma.TQR.couponlib.model.vo.TemplateInfoBody;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.XiaomaWebActivity;
import com.zt.paymodule.coupon.CouponApiProvider;
import com.zt.paymodule.coupon.adpater.TempleateIconListAdapter;
import com.zt.paymodule.util.AmountFormatter;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 购买中心的detail页面
 */
public class PurchaseCenterDetailActivity extends BaseActivity {

    ImageView couponImage;
    CheckBox checkBox;
    Button buyButton;

    private TextView validityView;
    private TextView knowView;
    private TextView moneyView;
    private TextView itemMoneyView;
    private TextView couponMoneyView;
    private RecyclerView iconList;
    private LinearLayout adLayout;
    private TextView topAdView;

    List<TemplateInfoBody> templateList;
    String activityId;
    String templateId;
    DialogWaiting waitingDialog;
    ActivityDetailBody activityDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puchase_center_detail);
        waitingDialog = DialogWaiting.build(this);
        // Placeholder title until initData replaces it with the template name.
        setTitleText(getString(R.string.shop_name));

        // initViews must run first, because initData writes into the views it looks up.
        initViews();
        initData();
    }

    private void initData() {
        // The extra is required: the next line calls getTemplateName on it directly.
        activityDetail = (ActivityDetailBody) getIntent().getSerializableExtra("activityDetailBody");
        setTitleText(activityDetail.getTemplateName());
        moneyView.setText(getString(R.string.symbol_yuan) + AmountFormatter.format(String.valueOf(activityDetail.getSalePriceFloat())));
        // The car_ride_count text followed by the coupon quantity; this view and the next are
        // filled although initViews hides them.
        itemMoneyView.setText(getString(R.string.car_ride_count) + activityDetail.getCouponQuantity());
        couponMoneyView.setText(AmountFormatter.format(String.valueOf(activityDetail.getSalePriceFloat())));
        loadTemplateInfo(activityDetail.getTemplateId(), activityDetail.getActivityId());
    }

    private void loadTemplateInfo(String templateId, String activityId) {
        // Shown until the reply or the failure arrives; both callbacks cancel it.
        waitingDialog.show();
        CouponApiProvider.getInstance().getApi().queryTemplateInfo(UserManager.getInstance().getUser().getLoginAccountId(), templateId, activityId, new Callback<BaseResultBean<ResultInfo<TemplateInfoBody>>>() {
            @Override
            public void success(BaseResultBean<ResultInfo<TemplateInfoBody>> resultBeanBaseResultBean, Response response) {
                // Stays null if the reply, its response body or its result data is missing;
                // showTemplateInfo then shows placeholders and no icon list is set up.
                TemplateInfoBody body;
                if (resultBeanBaseResultBean != null && resultBeanBaseResultBean.getResponseBody() != null) {
                    ResultInfo<TemplateInfoBody> info = resultBeanBaseResultBean.getResponseBody();
                    if (info != null) {
                        body = info.getResultData();
                    } else {
                        body = null;
                    }
                } else {
                    body = null;
                }
                showTemplateInfo(body);
                if (body != null) {
                    setupIconList(body.getIconList());
                }
                waitingDialog.cancel();
            }

            @Override
            public void failure(RetrofitError error) {
                showTemplateInfo(null);
                waitingDialog.cancel();
            }
        });

    }


    private void showTemplateInfo(TemplateInfoBody body) {
        if (body != null) {
            // Each em dash in the validity text becomes a line break, so "A—B" shows A and B on
            // two lines; empty or null validity shows the no_text string.
            validityView.setText(TextUtils.isEmpty(body.getValidity()) ? getString(R.string.no_text) : body.getValidity().replace("—", "\n"));
            knowView.setText(TextUtils.isEmpty(body.getGroupDesc()) ? getString(R.string.no_text) : body.getGroupDesc());
            // An empty announcement shows the no_activity text instead.
            if (!TextUtils.isEmpty(body.getActivityAiring())) {
                topAdView.setText(body.getActivityAiring());
            } else {
                topAdView.setText(getString(R.string.no_activity));
            }
        } else {
            topAdView.setText(getString(R.string.no_activity));
            validityView.setText(getString(R.string.no_text));
            knowView.setText(getString(R.string.no_text));
        }
    }

    /**
     * Lays the icons out horizontally. A tap opens the buy screen for this package with the tapped
     * icon's id and url, which that screen uses to request sign data and to open the result page.
     */
    private void setupIconList(List<TemplateInfoBody.IconListBean> iconListBeen) {
        TempleateIconListAdapter adapter = new TempleateIconListAdapter(this, iconListBeen);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        iconList.setLayoutManager(llm);
        iconList.setAdapter(adapter);
        adapter.setListener(entity -> {
            Intent intent = new Intent(PurchaseCenterDetailActivity.this, PurchaseCenterBuyActivity.class);
            intent.putExtra("activityDetailBody", activityDetail);
            intent.putExtra("iconIdToPurchase", entity.getIconId());
            intent.putExtra("iconUrlToPurchase", entity.getIconUrl());
            startActivity(intent);
        });
    }

    private void initViews() {
        couponImage = (ImageView) findViewById(R.id.iv_coupon);
        validityView = (TextView) findViewById(R.id.tv_coupon_time);
        knowView = (TextView) findViewById(R.id.tv_coupon_know);
        moneyView = (TextView) findViewById(R.id.fm_coupon_money_tv);
        checkBox = (CheckBox) findViewById(R.id.fm_coupon_ck);
        iconList = (RecyclerView) findViewById(R.id.fm_coupn_rl);
        buyButton = (Button) findViewById(R.id.fm_coupon_bt);
        itemMoneyView = (TextView) findViewById(R.id.tv_item_coupon_money);
        couponMoneyView = (TextView) findViewById(R.id.tv_coupon_money);
        // Both amount lines and the count detail row start hidden, and nothing in this class shows
        // them again.
        itemMoneyView.setVisibility(View.GONE);
        couponMoneyView.setVisibility(View.GONE);
        findViewById(R.id.rel_count_detail).setVisibility(View.GONE);

        adLayout = (LinearLayout) findViewById(R.id.ll_ad);
        topAdView = (TextView) findViewById(R.id.tv_top_ad);

        // Unlike an icon tap, no icon id or url is sent, so the buy screen reads them as null.
        buyButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, PurchaseCenterBuyActivity.class);
            intent.putExtra("activityDetailBody", activityDetail);
            startActivity(intent);
        });

        // Opens the service agreement page in XiaomaWebActivity, passing only a title extra.
        findViewById(R.id.coupon_protocol).setOnClickListener(v -> {
            Intent intent = new Intent(this, XiaomaWebActivity.class);
            intent.putExtra("title", "服务协议");
            startActivity(intent);
        });
    }
}
