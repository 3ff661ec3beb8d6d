/*
 * Lists ChannelInfoBody entries for the password-free payment screen. Each row shows the channel
 * name, an icon, and an 已开通/未开通 label picked from the entry's agent flag. onCreateViewHolder saves
 * the label's original colors on the view, and onBindViewHolder puts them back for channels that
 * are not yet opened. setData replaces the list and refreshes the whole adapter, while the
 * constructor takes its list as given.
 */
package com.zt.paymodule.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaoma.TQR.accountcodelib.model.body.ChannelInfoBody;
import com.zt.paymodule.R;
import com.zt.paymodule.util.AlipayInstallChecker;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.List;

/**
 * 免密支付界面
 */
public class PayWhitoutPassAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {
    Context context;
    List<ChannelInfoBody> channelInfos;

    public PayWhitoutPassAdapter(Context context, List<ChannelInfoBody> channelInfos) {
        this.context = context;
        this.channelInfos = channelInfos;
    }

    public void setData(List<ChannelInfoBody> channelInfos) {
        // A null list becomes an empty ArrayList so getItemCount never dereferences null after
        // setData; the constructor does no such substitution.
        this.channelInfos = channelInfos == null ? new java.util.ArrayList<>() : channelInfos;
        // A full refresh, since the new list can differ in both size and content.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return channelInfos.size();
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_without_pass, null);
        TextView tvOpen = view.findViewById(R.id.tv_open);
        // Stores the layout's own ColorStateList on the label, keyed by its id, once per created
        // view, so that binding can undo the gray set for opened channels.
        tvOpen.setTag(R.id.tv_open, tvOpen.getTextColors());
        return new BaseRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        ImageView iv_pay_way_icon = holder.getView(R.id.iv_pay_way_icon);
        TextView tv_pay_way = holder.getView(R.id.tv_pay_way);
        TextView tv_open = holder.getView(R.id.tv_open); // 开通
        ChannelInfoBody channelInfoBody = channelInfos.get(position);
        if (channelInfoBody == null) {
            return;
        }
        // Flag "1" counts as opened; any other value, including null, takes the not-opened branch.
        if ("1".equals(channelInfos.get(position).getAgentFlg())) {
            tv_open.setText("已开通");
            // Opened channels get the gray color resource.
            tv_open.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            tv_open.setText("未开通");
            // Both branches set the color, so a row recycled from an opened channel does not stay
            // gray.
            tv_open.setTextColor((ColorStateList) tv_open.getTag(R.id.tv_open));
        }

        Drawable placeholder = AlipayInstallChecker.getDefaultIcon(context, channelInfoBody.getChannelId());
        ImageLoader.loadImage(context, channelInfoBody.getPayIconUrl(), iv_pay_way_icon, placeholder);
        tv_pay_way.setText(channelInfoBody.getChannelName());
        // The position is captured at bind time and is valid while the list is unchanged since
        // then.
        holder.getView(R.id.ll_item).setOnClickListener(new PayWithoutPassClickListener(this, position));
    }
}
