package com.zt.paymodule.coupon.adpater;

import android.content.Intent;
import android.view.View;

import com.xiaoma.TQR.couponlib.model.vo.ActivityDetailBody;
import com.xiaoma.TQR.couponlib.model.vo.TemplateInfoBody;

/** A tap on a package opens its detail, which reads it from the extra "activityDetailBody". */
class ActivityClickListener implements View.OnClickListener {
    private final PurchaseCenterAdapter adapter;
    private final ActivityDetailBody bean;

    ActivityClickListener(PurchaseCenterAdapter adapter, ActivityDetailBody bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClassName(adapter.context, "com.zt.paymodule.coupon.activity.PurchaseCenterDetailActivity");
        intent.putExtra("activityDetailBody", bean);
        adapter.context.startActivity(intent);
    }
}

/** A tap on a coupon face hands it to the adapter's listener, once one is set. */
class IconClickListener implements View.OnClickListener {
    private final TempleateIconListAdapter adapter;
    private final TemplateInfoBody.IconListBean bean;

    IconClickListener(TempleateIconListAdapter adapter, TemplateInfoBody.IconListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onIconClick(bean);
        }
    }
}
