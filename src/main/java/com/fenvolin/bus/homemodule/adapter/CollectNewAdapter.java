/*
 * Binds each collected bus line into a list row showing its name, direction, boarding stop, a
 * live-arrival status read from the nearBus string, and a reminder icon. The adapter is itself the
 * click and long-click listener for rows. onCreateViewHolder attaches it to normal rows, convert
 * stores each row's position as the view tag, and onClick and onLongClick read that tag back to
 * call the listeners given to the constructor. Reminder icon taps go to a RemindClickHandler that
 * each bind builds from the adapter, the item and the icon.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.model.BusLineCollected;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewAdapter;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewWithFooterAdapter;

import java.util.Objects;

public class CollectNewAdapter extends BaseRecycleViewWithFooterAdapter<BusLineCollected> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Package-private, so other classes in this package can read the reminder callback held here.
     */
    RemindListener remindListener;
    private BaseRecycleViewAdapter.RecyclerViewOnItemClickListener clickListener;
    private BaseRecycleViewAdapter.RecyclerViewOnItemLongClickListener longClickListener;

    public CollectNewAdapter(RemindListener remindListener, BaseRecycleViewAdapter.RecyclerViewOnItemClickListener clickListener,
                             BaseRecycleViewAdapter.RecyclerViewOnItemLongClickListener longClickListener) {
        this.remindListener = remindListener;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public void convert(BaseRecycleViewHolder holder, BusLineCollected item, int position) {
        TextView lineName = (TextView) holder.getView(R.id.collect_line_name);
        TextView endStationName = (TextView) holder.getView(R.id.collect_end_stop_name);
        TextView startStationName = (TextView) holder.getView(R.id.collect_stop_name);
        ImageView reminder = (ImageView) holder.getView(R.id.collect_clock_image);
        TextView aroundXiaoMa = (TextView) holder.getView(R.id.collect_stop_counts);
        View divider_holder = holder.getView(R.id.divider_holder);
        ImageView arriveSignal = (ImageView) holder.getView(R.id.iv_arrive_signal);
        ImageView aroundXiaoMaLayout = (ImageView) holder.getView(R.id.iv_signal);
        // Both branches set visibility because rows are recycled; only the row at position
        // getItemCount() - 1 hides its divider.
        if (position == getItemCount() - 1) {
            divider_holder.setVisibility(View.GONE);
        } else {
            divider_holder.setVisibility(View.VISIBLE);
        }
        // A new handler is made on every bind, so a recycled row's icon always refers to the item
        // currently shown in it.
        reminder.setOnClickListener(new RemindClickHandler(this, item, reminder));
        if (!TextUtils.isEmpty(item.getLineName())) {
            lineName.setText(item.getLineName());
        }
        if (!TextUtils.isEmpty(item.getEndStopName())) {
            endStationName.setText("开往 " + item.getEndStopName());
        } else {
            endStationName.setText("");
        }
        startStationName.setText("上车站 " + item.getCurrentStopName());
        // getNearBus() must not be null, since equals is called on it. "-2" means not departed,
        // "-3" no data, "-1" arriving soon and "0" arrived. Any other value is shown as a stop
        // count, so "3" becomes a green "3站" with the animated signal.
        if (item.getNearBus().equals("-2")) {
            arriveSignal.setVisibility(View.GONE);
            aroundXiaoMaLayout.setVisibility(View.GONE);
            aroundXiaoMa.setText("未发车");
            aroundXiaoMa.setTextColor(Color.parseColor("#333333"));
        } else if (item.getNearBus().equals("-4")) {
            // nothing is shown for this state
        } else if (item.getNearBus().equals("-3")) {
            arriveSignal.setVisibility(View.GONE);
            aroundXiaoMaLayout.setVisibility(View.GONE);
            aroundXiaoMa.setText("无数据");
            aroundXiaoMa.setTextColor(Color.parseColor("#999999"));
        } else {
            if (item.getNearBus().equals("-1")) {
                aroundXiaoMaLayout.setVisibility(View.GONE);
                arriveSignal.setVisibility(View.GONE);

                aroundXiaoMa.setText(Html.fromHtml("<font color=#FCA026>即将到站</font>"));
            } else if (item.getNearBus().equals("0")) {
                arriveSignal.setVisibility(View.VISIBLE);
                aroundXiaoMaLayout.setVisibility(View.GONE);

                aroundXiaoMa.setText(Html.fromHtml("<font color=#FE6D12>已到</font>"));
            } else {
                arriveSignal.setVisibility(View.GONE);
                aroundXiaoMaLayout.setVisibility(View.VISIBLE);
                // The signal view's drawable is cast to AnimationDrawable, so the layout must give
                // iv_signal an animation-list drawable or the cast throws.
                AnimationDrawable drawable = (AnimationDrawable) Objects.requireNonNull(aroundXiaoMaLayout).getDrawable();
                drawable.start();

                aroundXiaoMa.setText(Html.fromHtml("<font color=#45B035> " + item.getNearBus() + "\u7ad9</font>"));
            }
        }

        reminder.setImageResource(item.isOpenService() ? R.drawable.remind_on : R.drawable.remind_off);
        // Boxed as an Integer, which the casts in onClick and onLongClick rely on.
        holder.convertView.setTag(position);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_bus_collect_new;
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
            baseRecycleViewHolder.convertView.setOnLongClickListener(this);
        }
        return baseRecycleViewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (longClickListener != null) {
            // The listener's result tells Android whether the long press was consumed; with no
            // listener, false lets it pass on.
            return longClickListener.onItemLongClickListener(view, (Integer) view.getTag());
        }
        return false;
    }

    /**
     * The implementer receives both the item and the icon view, so it can swap the icon after
     * changing the reminder state.
     */
    public interface RemindListener {
        void onRemindClick(BusLineCollected collected, ImageView imageView);
    }
}
