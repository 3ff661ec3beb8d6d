/*
 * Shows a selectable list of SelfPayWay entries as item_pay_way rows. The icon source depends on
 * each entry's self-pay flag. Like the other pay-way lists, the radio button mirrors the model's
 * selected flag. Each row gets a SelfPayWayClickListener with this adapter and the row position.
 */
package com.zt.paymodule.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zt.paymodule.R;
import com.zt.paymodule.util.AlipayInstallChecker;
import com.zt.paymodule.model.SelfPayWay;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.List;

/**
 * 支付方式
 */
public class SelfPayWayAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {

    private Context context;
    List<SelfPayWay> selfPayWays;

    public SelfPayWayAdapter(Context context, List<SelfPayWay> selfPayWays) {
        this.context = context;
        this.selfPayWays = selfPayWays;
    }

    @Override
    public int getItemCount() {
        return selfPayWays.size();
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the root's layout_* attributes are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_way, null);
        return new BaseRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        ImageView iv_pay_way_icon = holder.getView(R.id.iv_pay_way_icon); // icon
        TextView tv_pay_way = holder.getView(R.id.tv_pay_way); // 名字
        RadioButton rb_select = holder.getView(R.id.rb_select); // 选中按钮
        SelfPayWay payWayBody = selfPayWays.get(position);
        if (payWayBody == null) {
            // A null entry returns early and leaves the recycled row's earlier views as they were.
            return;
        }

        tv_pay_way.setText(payWayBody.getChannelName());
        // Self-pay entries load their remote icon with a placeholder chosen by channel id. Every
        // other entry gets the fixed local channelid_3 drawable, and no URL is loaded.
        if (payWayBody.isSelfpay()) {
            Drawable placeholder = AlipayInstallChecker.getDefaultIcon(context, payWayBody.getChannelId());
            ImageLoader.loadImage(context, payWayBody.getPayIconUrl(), iv_pay_way_icon, placeholder);
        } else {
            iv_pay_way_icon.setImageResource(R.drawable.channelid_3);
        }
        // The check state comes from the model on each bind, so selection changes must update the
        // model and rebind to show.
        rb_select.setChecked(payWayBody.isSelected());
        // The listener captures the bind-time position, so it holds only while the list is
        // unchanged.
        holder.getView(R.id.ll_item).setOnClickListener(new SelfPayWayClickListener(this,position));
    }
}
