/*
 * Shows coupons as cards with a name, the remaining count, a face-value text chosen by coupon kind
 * and a validity line. Tapping a card passes this adapter and the coupon to CouponClickListener.
 */
package com.zt.paymodule.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiaoma.TQR.couponlib.model.vo.CouponCommonBody;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.List;

/**
 * Description：卡包优惠券列表
 */
public class CouponListAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {

    public static final String TAG = CouponListAdapter.class.getSimpleName();
    Activity activity;
    private List<CouponCommonBody> coupons;

    public CouponListAdapter(Activity activity, List<CouponCommonBody> coupons) {
        this.activity = activity;
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        // Logs at error level on each count query.
        Log.e(TAG, "getItemCount" + coupons.size() + "");
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        CouponCommonBody coupon = coupons.get(position);
        RelativeLayout back = (RelativeLayout) holder.getView(R.id.back);
        TextView tvTicketName = (TextView) holder.getView(R.id.tv_ticket_name);
        TextView tvActInfo = (TextView) holder.getView(R.id.tv_active_date);
        TextView tvTicket = (TextView) holder.getView(R.id.tv_ticket_money);
        TextView tvRemain = (TextView) holder.getView(R.id.tv_remain);
        back.setOnClickListener(new CouponClickListener(this, coupon));
        tvTicketName.setText(coupon.getTemplateName());
        tvRemain.setText("剩余" + coupon.getCouponCount() + "张");
        // Kind "3" prefixes the value with ¥, so 5.0 reads "¥5.0". Kind "4" appends 折, so 8.5
        // reads "8.5折", but exactly 0 shows "全免". Other kinds blank the field so a recycled card
        // keeps no old text.
        if ("3".equals(coupon.getCouponKind())) {
            tvTicket.setText("¥" + coupon.getFaceValue());
        } else if ("4".equals(coupon.getCouponKind())) {
            // The face value is compared as a double, so only exact zero counts; 0.01 still prints
            // "0.01折".
            if (0d == coupon.getFaceValue()) {
                tvTicket.setText("全免");
            } else {
                tvTicket.setText(coupon.getFaceValue() + "折");
            }
        } else {
            tvTicket.setText("");
        }
        // Only the else branch adds the prefix: flag "1" shows "永久有效", while anything else, null
        // included, shows "有效期至" followed by the overdue time.
        tvActInfo.setText("1".equals(coupon.getAlwaysUseFlag()) ? "永久有效" : "有效期至" + coupon.getOverdueTime());
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_pack_take_bus_ticket, parent, false);
        return new BaseRecycleViewHolder(view);
    }
}
