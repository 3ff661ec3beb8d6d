/*
 * Lists customer accounts by their buyer logon id, one row each. Tapping a row hands this adapter
 * and that row's entry to ChannelNoClickListener, and the stored listener reports a chosen account
 * number as a String.
 */
package com.zt.paymodule.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaoma.TQR.accountcodelib.model.body.GetCustAlipayAcct;
import com.zt.paymodule.R;

import java.util.ArrayList;

public class BalanceChannelNoAdapter extends RecyclerView.Adapter {

    private ArrayList<GetCustAlipayAcct> acctList;
    private Context context;
    OnChannelNoSelectedListener listener;

    public BalanceChannelNoAdapter(Context context, ArrayList<GetCustAlipayAcct> acctList, OnChannelNoSelectedListener listener) {
        this.context = context;
        this.acctList = acctList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // acctList must be non-null, though its entries may be null.
        return acctList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TextView channelAcctView = viewHolder.itemView.findViewById(R.id.channel_acct);
        GetCustAlipayAcct acct = acctList.get(i);
        // A null entry or an empty buyer logon id clears the text view.
        if (acct != null && !TextUtils.isEmpty(acct.getBuyerLogonId())) {
            channelAcctView.setText(acct.getBuyerLogonId());
        } else {
            channelAcctView.setText("");
        }
        // The entry passed may be null, matching the blank rows above.
        viewHolder.itemView.setOnClickListener(new ChannelNoClickListener(this, acct));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout width and height set on the row's root
        // view, so rows get the layout manager's default layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_channal_no, null);
        return new ChannelNoViewHolder(view);
    }

    class ChannelNoViewHolder extends RecyclerView.ViewHolder {
        /**
         * channelAcct is filled here, but onBindViewHolder looks the view up again through
         * itemView instead.
         */
        public TextView channelAcct;

        public ChannelNoViewHolder(View view) {
            super(view);
            channelAcct = view.findViewById(R.id.channel_acct);
        }
    }

    public interface OnChannelNoSelectedListener {
        void onSelected(String acctNo);
    }

}
