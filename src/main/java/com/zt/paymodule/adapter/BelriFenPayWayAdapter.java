/*
 * Draws payment channels as rows with an icon, a name and a radio button, checking the row whose
 * index equals selectedIndex. A click on a row goes to PayWayClickListener with this adapter and
 * the row position. Callers read the choice through getSelectedIndex.
 */
package com.zt.paymodule.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrifen.lib.model.body.PayWayBody;
import com.zt.paymodule.R;

import java.util.List;

public class BelriFenPayWayAdapter extends RecyclerView.Adapter<BelriFenPayWayAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first row is checked until something changes it. It is package-private
     * and is not set anywhere in this class.
     */
    int selectedIndex = 0;
    private List<PayWayBody> payWays;

    public BelriFenPayWayAdapter(List<PayWayBody> payWays) {
        this.payWays = payWays;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        String name = null;
        // getChannelId() must not be null, since switching on a null String throws
        // NullPointerException. Unlisted ids get their icon cleared and are labeled unavailable.
        switch (payWays.get(i).getChannelId()) {
            case "1":
                viewHolder.icon.setImageResource(R.drawable.channelid_1);
                name = "支付宝";
                break;
            case "2":
                viewHolder.icon.setImageResource(R.drawable.channelid_2);
                name = "微信";
                break;
            case "6":
                // The id "6" is drawn with the channelid_4 drawable, not a channelid_6 one.
                viewHolder.icon.setImageResource(R.drawable.channelid_4);
                name = "招商银行";
                break;
            default:
                viewHolder.icon.setImageDrawable(null);
                name = "其他方式（暂不可用）";
                break;
        }
        viewHolder.name.setText(name);
        // The checked state is recomputed on every bind, so a change of selectedIndex shows only
        // after the rows are bound again.
        viewHolder.radioButton.setChecked(i == selectedIndex ? true : false);
        viewHolder.itemView.setOnClickListener(new PayWayClickListener(this, i));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false keeps the row's own layout params
        // without adding it to the parent; RecyclerView attaches it later.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pay_way, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return payWays.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView icon;
        TextView name;
        RadioButton radioButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            icon = itemView.findViewById(R.id.iv_pay_way_icon);
            name = itemView.findViewById(R.id.tv_pay_way);
            radioButton = itemView.findViewById(R.id.rb_select);
        }
    }

}
