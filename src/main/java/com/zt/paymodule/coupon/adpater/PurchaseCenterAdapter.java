/*
 * Feeds RecyclerView rows for purchasable coupon activities. Each row shows the template name with
 * coupon quantity, the sale price, the original price struck through when it differs, and an icon.
 * A flagged activity gets a sold-out look. The list starts empty, is replaced by setActivities or
 * extended by addActivities, and clicks go to an ActivityClickListener built with this adapter and
 * the row's bean.
 */
package com.zt.paymodule.coupon.adpater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiaoma.TQR.couponlib.model.vo.ActivityDetailBody;
import com.zt.paymodule.R;
import com.zt.paymodule.util.AmountFormatter;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PurchaseCenterAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {
    Context context;
    List<ActivityDetailBody> activities;

    public PurchaseCenterAdapter(Context context) {
        this.context = context;
        this.activities=new ArrayList<>();
    }

    /**
     * Sold out only when the flag is the string "1"; null or any other value counts as on sale.
     */
    private boolean isSoldOut(ActivityDetailBody bean){
        if(bean.getSoldOut()!=null&&bean.getSoldOut().equals("1")){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Appends, for paging, while setActivities replaces; neither call notifies RecyclerView of the
     * change.
     */
    public void addActivities(List<ActivityDetailBody> activities) {
        this.activities.addAll(activities);
    }

    public void setActivities(List<ActivityDetailBody> activities) {
        this.activities.clear();
        this.activities.addAll(activities);
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {

        final ActivityDetailBody bean = activities.get(position);
        TextView title=(TextView) holder.getView(R.id.tv_item_coupon_money);
        TextView price=(TextView)holder.getView(R.id.tv_coupon_money);
        TextView oldPrice=(TextView) holder.getView(R.id.tv_orignal_price);
        ImageView img=(ImageView)holder.getView(R.id.iv_coupon);
        RelativeLayout layout=(RelativeLayout)holder.getView(R.id.item_coupon_cs);
        RelativeLayout bgLayout=(RelativeLayout)holder.getView(R.id.rel_count_detail);
        ImageView soldOutImage=(ImageView)holder.getView(R.id.iv_sold_out);
        // Both branches set the background, both text colours and the badge visibility, because
        // rows are recycled and would otherwise keep the previous item's styling.
        if(isSoldOut(bean)){//售罄
            bgLayout.setBackgroundResource(R.drawable.bg_puchase_sold_out_bg);
            title.setTextColor(Color.parseColor("#ff666666"));
            price.setTextColor(Color.parseColor("#ff666666"));
            soldOutImage.setVisibility(View.VISIBLE);
        }else{
            bgLayout.setBackgroundResource(R.drawable.bg_puchase_item_bg);
            title.setTextColor(Color.parseColor("#ffffffff"));
            price.setTextColor(Color.parseColor("#ffFE6D12"));
            soldOutImage.setVisibility(View.GONE);
        }
        // The title is the template name, a space, the coupon quantity and then the count string
        // resource.
        title.setText(bean.getTemplateName() + " " + bean.getCouponQuantity() + context.getString(R.string.count));
        // Each price is turned into text with String.valueOf, run through AmountFormatter and
        // prefixed with the currency symbol string.
        price.setText(context.getString(R.string.symbol_yuan) + AmountFormatter.format(String.valueOf(bean.getSalePriceFloat())));
        // Compared with ==, so the original price is hidden only when the two values are exactly
        // equal; INVISIBLE keeps its space in the row.
        if(bean.getSalePriceFloat()==bean.getOriginalPrice()){
            oldPrice.setVisibility(View.INVISIBLE);
        }else{
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            oldPrice.setText(context.getString(R.string.symbol_yuan) + AmountFormatter.format(String.valueOf(bean.getOriginalPrice())));
        }
        String channelIconUrl = bean.getIconAddr();
        ImageLoader.loadImage(context,channelIconUrl,img);
        layout.setOnClickListener(new ActivityClickListener(this, bean));
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_puchase_center, parent, false);
        return new BaseRecycleViewHolder(v);
    }




}
