/*
 * Shows a selectable list of PayWayBody entries as item_pay_way rows. Each row gets the channel
 * name, and a remote icon with a placeholder picked by channel id. The radio button mirrors the
 * entry's selected flag. Each row gets a PayWayClickListener holding this adapter and the row
 * position, and it is that listener's job to change selection.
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

import com.xiaoma.TQR.accountcodelib.model.body.PayWayBody;
import com.zt.paymodule.R;
import com.zt.paymodule.util.AlipayInstallChecker;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.List;

/**
 * 支付方式
 */
public class PayWayAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {

    private Context context;
    List<PayWayBody> payWays;

    public PayWayAdapter(Context context, List<PayWayBody> payWays) {
        this.context = context;
        this.payWays = payWays;
    }

    @Override
    public int getItemCount() {
        return payWays.size();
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
        PayWayBody payWayBody = payWays.get(position);
        // A null entry returns early and leaves the recycled row's previous views untouched.
        if (payWayBody == null) {
            return;
        }

        tv_pay_way.setText(payWayBody.getChannelName());
        Drawable placeholder = AlipayInstallChecker.getDefaultIcon(context, payWayBody.getChannelId());
        ImageLoader.loadImage(context, payWayBody.getPayIconUrl(), iv_pay_way_icon,placeholder);
        // The check state is read from the model on every bind, so a selection change only shows
        // once the model flag is updated and the row is rebound.
        rb_select.setChecked(payWayBody.isSelected());
        // The position is captured at bind time and is valid while the list is unchanged since
        // then.
        holder.getView(R.id.ll_item).setOnClickListener(new PayWayClickListener(this,position));
    }
}
