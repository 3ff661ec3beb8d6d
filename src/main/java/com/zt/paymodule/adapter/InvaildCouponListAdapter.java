/*
 * Lists used or expired coupons, or used or expired commercial tickets, chosen once by the type
 * given to the constructor: 1 reads the coupon list, 2 the commercial list, and any other value
 * shows no rows. Every row reports that type as its view type, so one layout is inflated for all
 * rows. Both kinds are drawn on the invalid-coupon background with white text and a visible corner
 * label. The label reads "已使用" when the flag is "1" and "已失效" otherwise. Only coupon rows get a
 * click listener.
 */
package com.zt.paymodule.adapter;

import android.app.Activity;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custviews.CornerLabel;
import com.xiaoma.TQR.couponlib.model.vo.CommercialTenantBody;
import com.xiaoma.TQR.couponlib.model.vo.CouponCommonBody;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.List;

/**
 * Description：无效的优惠券和商业券列表
 */
public class InvaildCouponListAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {
    Activity activity;
    private int type;
    /**
     * These are plain instance fields holding 1 and 2, and they are private, so callers must pass
     * the same literal numbers as the type.
     */
    private int TYPE_COUPON = 1;
    private int TYPE_COMMERCIAL = 2;
    List<CouponCommonBody> coupons;
    private List<CommercialTenantBody> commercialTenants;

    public InvaildCouponListAdapter(Activity activity, int type, List<CouponCommonBody> coupons, List<CommercialTenantBody> commercialTenants) {
        this.activity = activity;
        this.type = type;
        this.coupons = coupons;
        this.commercialTenants = commercialTenants;
    }

    @Override
    public int getItemCount() {
        // Only the list matching the type is read, here or in binding, so the other list may be
        // null.
        if (type == TYPE_COUPON) {
            return coupons.size();
        } else if (type == TYPE_COMMERCIAL) {
            return commercialTenants.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        // This local shadows the field but carries the same value, since getItemViewType returns
        // the field for every position.
        int type = getItemViewType(position);
        if (type == TYPE_COUPON) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_ticket);
            TextView tvTicketMoney = (TextView) holder.getView(R.id.tv_ticket_money);
            TextView tvTicketRemain = (TextView) holder.getView(R.id.tv_remain);
            TextView tvTicketName = (TextView) holder.getView(R.id.tv_ticket_name);
            TextView tvActiveDate = (TextView) holder.getView(R.id.tv_active_date);
            CornerLabel cornerLabel = (CornerLabel) holder.getView(R.id.corner_label);
            RelativeLayout back = (RelativeLayout) holder.getView(R.id.back);
            holder.getView(R.id.back).setBackgroundResource(R.drawable.bg_invaild_coupon);
            imageView.setImageResource(R.drawable.invaild_common_coupon);
            tvTicketMoney.setTextColor(Color.parseColor("#FFFFFF"));
            tvActiveDate.setTextColor(Color.parseColor("#FFFFFF"));
            tvActiveDate.setText("1".equals(coupons.get(position).getAlwaysUseFlag()) ? "永久有效" : "有效期至" + coupons.get(position).getOverdueTime());
            // On this reused layout the money slot shows the remaining count and the remain slot a
            // fixed label; for example, a count of 2 shows "2" beside "剩余张数".
            tvTicketMoney.setText(String.valueOf(coupons.get(position).getCouponCount()));
            tvTicketRemain.setTextColor(Color.parseColor("#FFFFFF"));
            tvTicketRemain.setText("剩余张数");
            tvTicketName.setTextColor(Color.parseColor("#FFFFFF"));
            tvTicketName.setText(coupons.get(position).getTemplateName());
            cornerLabel.setVisibility(View.VISIBLE);
            // getFlag() must not be null here, since calling equals on null throws
            // NullPointerException.
            if (coupons.get(position).getFlag().equals("1")) {
                cornerLabel.setLabelText("已使用");
            } else {
                cornerLabel.setLabelText("已失效");
            }
            // The listener gets the row position, unlike the other adapters, which pass the item
            // itself.
            back.setOnClickListener(new InvaildCouponClickListener(this, position));
        } else if (type == TYPE_COMMERCIAL) {
            TextView tvCommercialName = (TextView) holder.getView(R.id.tv_commercial_name);
            TextView tvCommercialCouponName = (TextView) holder.getView(R.id.tv_ticket_name);
            TextView tvActive = (TextView) holder.getView(R.id.tv_active);
            CornerLabel cornerLabel = (CornerLabel) holder.getView(R.id.corner_label);
            holder.getView(R.id.back).setBackgroundResource(R.drawable.bg_invaild_coupon);
            tvCommercialName.setTextColor(Color.parseColor("#FFFFFF"));
            tvCommercialCouponName.setTextColor(Color.parseColor("#FFFFFF"));
            tvCommercialCouponName.setText(commercialTenants.get(position).getTemplateName());
            tvActive.setTextColor(Color.parseColor("#FFFFFF"));
            // Commercial rows take their end date from getOverTime, and they get no click listener
            // and no icon change.
            tvActive.setText("有效期至" + commercialTenants.get(position).getOverTime());
            cornerLabel.setVisibility(View.VISIBLE);
            if (commercialTenants.get(position).getFlag().equals("1")) {
                cornerLabel.setLabelText("已使用");
            } else {
                cornerLabel.setLabelText("已失效");
            }
        }
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // An unknown type falls back to the coupon layout, though getItemCount already returns 0
        // for it.
        if (viewType == TYPE_COUPON) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_pack_take_bus_ticket, parent, false);
        } else if (viewType == TYPE_COMMERCIAL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_pack_commercial_ticket, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_pack_take_bus_ticket, parent, false);
        }
        return new BaseRecycleViewHolder(view);
    }
}
