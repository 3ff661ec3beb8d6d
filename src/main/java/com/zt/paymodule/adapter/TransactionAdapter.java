package com.zt.paymodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrifen.lib.model.info.PaymentOrderInfo;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.BelriFenTransactionDetailActivity;

import java.util.List;

/**
 * The gold card's ride charges: items holds date headers (String) and charges
 * (PaymentOrderInfo). A charge's state "1" is paid, "3" failed, others under way. A charge opens
 * its detail (where a failed one is paid again).
 */
public class TransactionAdapter extends BaseAdapter {
    private final Context context;
    private final List<Object> items;

    public TransactionAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    /** The state text of a charge. */
    public static String statusText(String tranStat) {
        return "1".equals(tranStat) ? "支付成功" : "3".equals(tranStat) ? "支付失败" : "处理中";
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = items.get(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (item instanceof String) {
            View view = convertView != null ? convertView : inflater.inflate(R.layout.item_golden_code_transaction_date, parent, false);
            ((TextView) view.findViewById(R.id.tv_date)).setText((String) item);
            return view;
        }
        final PaymentOrderInfo info = (PaymentOrderInfo) item;
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_golden_code_transaction, parent, false);
        ((TextView) view.findViewById(R.id.tv_time)).setText(info.getTranDate());
        ((TextView) view.findViewById(R.id.tv_amount)).setText("-" + info.getTranAmtYuan());
        ((TextView) view.findViewById(R.id.tv_state)).setText(statusText(info.getTranStat()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BelriFenTransactionDetailActivity.class);
                intent.putExtra("tran_amount", info.getTranAmtYuan());
                intent.putExtra("tran_status", statusText(info.getTranStat()));
                intent.putExtra("pay_mode", info.getPayChannel());
                intent.putExtra("tran_time", info.getTranDate());
                intent.putExtra("tran_no", info.getTranSno());
                context.startActivity(intent);
            }
        });
        return view;
    }
}
