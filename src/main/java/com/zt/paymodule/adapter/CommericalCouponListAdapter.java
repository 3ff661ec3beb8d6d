/*
 * Shows commercial tickets as one card per entry, with an icon loaded from the entry's URL, the
 * template name and the days until expiry. Tapping a card hands this adapter and the entry to
 * CommercialCouponClickListener.
 */
package com.zt.paymodule.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiaoma.TQR.couponlib.model.vo.CommercialTenantBody;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.List;

public class CommericalCouponListAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {

    public static final String TAG = CommericalCouponListAdapter.class.getSimpleName();
    Context context;
    private List<CommercialTenantBody> tickets;

    public CommericalCouponListAdapter(Context context, List<CommercialTenantBody> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getItemCount() {
        // Logs the size at error level on every call, and RecyclerView calls this often.
        Log.e(TAG, "getItemCount" + tickets.size() + "");
        return tickets.size();
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        CommercialTenantBody item = tickets.get(position);
        // Views are fetched by id through the shared BaseRecycleViewHolder, so the inflated layout
        // must contain all four ids.
        RelativeLayout back = (RelativeLayout) holder.getView(R.id.back);
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_commercial_ticket);
        TextView tvTicketName = (TextView) holder.getView(R.id.tv_ticket_name);
        TextView tvActive = (TextView) holder.getView(R.id.tv_active);
        ImageLoader.loadImage(context, item.getIconUrl(), ivIcon);
        tvTicketName.setText(item.getTemplateName());
        // For example, an overdue day value of 3 reads "将于3天后过期".
        tvActive.setText("将于" + item.getOverdueDay() + "天后过期");
        // The click is set on the card background, not on the whole item view.
        back.setOnClickListener(new CommercialCouponClickListener(this, item));
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_pack_commercial_ticket, parent, false);
        return new BaseRecycleViewHolder(view);
    }
}
