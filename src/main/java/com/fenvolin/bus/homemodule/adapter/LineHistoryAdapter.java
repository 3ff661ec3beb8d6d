/*
 * Lists bus lines viewed earlier, one row per line with its name, its start and end stations, and
 * its first and last departure times. convert tags each row with its position, and the adapter,
 * registered on normal rows in onCreateViewHolder, turns a tap back into that position for the
 * listener given to the constructor.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.model.BusEntity;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewAdapter;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewWithFooterAdapter;

/**
 * 线路历史记录
 */
public class LineHistoryAdapter extends BaseRecycleViewWithFooterAdapter<BusEntity> implements View.OnClickListener {

    private BaseRecycleViewAdapter.RecyclerViewOnItemClickListener clickListener;
    public LineHistoryAdapter(BaseRecycleViewAdapter.RecyclerViewOnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(BaseRecycleViewHolder holder, BusEntity item, int position) {

        TextView stationName = (TextView) holder.getView(R.id.tv_line_name);
        stationName.setText(item.getName());
        TextView startEndStation = (TextView) holder.getView(R.id.tv_end_station_name);
        startEndStation.setText(item.getStartName() + "-" + item.getEndName());
        TextView startEndTime = (TextView) holder.getView(R.id.tv_start_end_time);
        // An empty time becomes "--:--" on its own side. For example, early "06:00" with an empty
        // last hour shows "起始站首发时间：06:00/--:--".
        startEndTime.setText("起始站首发时间：" + (TextUtils.isEmpty(item.getEarlyHour()) ? "--:--" : item.getEarlyHour()) + "/" + (!TextUtils.isEmpty(item.getLastHour()) ? item.getLastHour() : "--:--"));
        // Read back by onClick as an Integer to report which row was tapped.
        holder.convertView.setTag(position);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_line_history;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onItemClickListener(view, (Integer) view.getTag());
        }
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecycleViewHolder baseRecycleViewHolder = super.onCreateViewHolder(parent, viewType);
        // 12: normal item view type
        if (viewType == 12) {
            baseRecycleViewHolder.convertView.setOnClickListener(this);
        }
        return baseRecycleViewHolder;
    }

}
