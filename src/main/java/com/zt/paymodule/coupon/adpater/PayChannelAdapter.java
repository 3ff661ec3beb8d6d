/*
 * Binds a list of SalePriceBody pay channels into RecyclerView rows showing name, icon, optional
 * sale text and a selected or unselected mark. A tap on a row is passed to the
 * OnChannelClickListener, if one is set.
 */
package com.zt.paymodule.coupon.adpater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaoma.TQR.couponlib.model.vo.SalePriceBody;
import com.zt.paymodule.R;
import com.zt.paymodule.util.AlipayInstallChecker;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.List;

public class PayChannelAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {
    List<SalePriceBody> channels;
    private Context context;
    OnChannelClickListener listener;

    /**
     * Sets the selected flag on the first element of the caller's own list, so the first row shows
     * as selected from the start. A null list is kept and counts as zero rows.
     */
    public PayChannelAdapter(Context context, List<SalePriceBody> channels) {
        this.context = context;
        this.channels = channels;
        if(channels!=null&&channels.size()>0){
            channels.get(0).setSelected(true);
        }
    }

    public void setListener(OnChannelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return channels!=null?channels.size():0;
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {

        final SalePriceBody isbean = channels.get(position);
        ImageView icon =(ImageView) holder.getView(R.id.channel_icon);
        TextView nameView =(TextView) holder.getView(R.id.channel_name);
        ImageView selectedView =(ImageView) holder.getView(R.id.iv_channel_select);
        TextView saleDesc = (TextView) holder.getView(R.id.tv_sale_desc);
        nameView.setText(isbean.getPayChannelName());
        // The mark follows isSelected through both the view's selected state and its image, so a
        // recycled row never keeps the previous channel's mark.
        selectedView.setSelected(isbean.isSelected());
        selectedView.setImageResource(isbean.isSelected() ? R.drawable.buy_selected : R.drawable.buy_unselect);
        if (TextUtils.isEmpty(isbean.getSaleDesc())) {
            // INVISIBLE rather than GONE keeps the sale text's space in the row whether or not a
            // sale text exists.
            saleDesc.setVisibility(View.INVISIBLE);
        } else {
            saleDesc.setVisibility(View.VISIBLE);
            saleDesc.setText(isbean.getSaleDesc());
        }
        // The placeholder drawable is chosen per channel id and passed with the remote icon URL to
        // the loader.
        Drawable placeholder=AlipayInstallChecker.getDefaultIcon(context, isbean.getPayChannelId());
        String channelIconUrl = isbean.getPayIconUrl();
        ImageLoader.loadImage(context, channelIconUrl,icon,placeholder);
        holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not change selection itself; the listener receives the bean and
                // is left to handle any reselection and refresh.
                if(listener!=null){
                    listener.onChannelClick(isbean);
                }
            }
        });
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pay_channel, parent, false);
        return new BaseRecycleViewHolder(v);
    }

    public interface OnChannelClickListener{
        void onChannelClick(SalePriceBody entity);
    }


}
