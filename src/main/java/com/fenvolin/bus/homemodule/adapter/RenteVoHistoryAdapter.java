/*
 * Shows past route searches, one row per search with its start and end positions. Each bind
 * attaches a HistoryItemClickHandler that holds the adapter and that row's plan, so a recycled
 * row's click always refers to the plan it currently shows.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.model.Transfer;
import com.zt.publicmodule.core.widget.recycleview.CommonViewHolder;
import com.zt.publicmodule.core.widget.recycleview.NewBaseRecycleViewAdapter;

public class RenteVoHistoryAdapter extends NewBaseRecycleViewAdapter<Transfer> {


    public RenteVoHistoryAdapter(Activity context) {
        super(context);
    }

    @Override
    protected void bindViewData(CommonViewHolder holder, Transfer plan) {
        TextView startText = (TextView) holder.findViewById(R.id.histroy_start);
        TextView endText = (TextView) holder.findViewById(R.id.histroy_end);
        startText.setText(plan.getStartPosition());
        endText.setText(plan.getEndPosition());
        holder.itemView.setOnClickListener(new HistoryItemClickHandler(this, plan));
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Every row uses one layout, whatever the view type.
        return R.layout.rv_item_line_plan_history;
    }

}
