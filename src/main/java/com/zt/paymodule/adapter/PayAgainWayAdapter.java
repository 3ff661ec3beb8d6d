/*
 * Shows a list of PayWayBody entries as item_pay_way rows for a repeat payment. Each row gets the
 * channel name, and a remote icon with a placeholder chosen by channel id. The selection radio
 * button is hidden. A PayAgainWayClickListener is attached that carries this adapter and the row
 * position. The constructor stores the context, the list and a Dialog in package-visible fields.
 */
package com.zt.paymodule.adapter;

import android.app.Dialog;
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
 * 重新支付的 payway
 */
public class PayAgainWayAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {

    Context context;
    List<PayWayBody> payWays;
    Dialog dialog;

    public PayAgainWayAdapter(Context context, List<PayWayBody> payWays,Dialog dialog) {
        this.context = context;
        this.payWays = payWays;
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        return payWays.size();
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_way, null);
        return new BaseRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        ImageView iv_pay_way_icon = holder.getView(R.id.iv_pay_way_icon); // icon
        TextView tv_pay_way = holder.getView(R.id.tv_pay_way); // 名字
        RadioButton rb_select = holder.getView(R.id.rb_select); // 选中按钮
        PayWayBody payWayBody = payWays.get(position);
        // A null entry returns before any view is touched, so a recycled row keeps the content it
        // was last bound with.
        if (payWayBody == null) {
            return;
        }

        tv_pay_way.setText(payWayBody.getChannelName());
        Drawable placeholder = AlipayInstallChecker.getDefaultIcon(context, payWayBody.getChannelId());
        ImageLoader.loadImage(context, payWayBody.getPayIconUrl(), iv_pay_way_icon,placeholder);
        // The radio button is hidden on every bind, so a row here is a plain tap target with no
        // selected state.
        rb_select.setVisibility(View.GONE);
        // The listener receives the position as it was at bind time, not the holder, so it points
        // at the right item only while the list is unchanged since the last bind.
        holder.getView(R.id.ll_item).setOnClickListener(new PayAgainWayClickListener(this,position));
    }
}
