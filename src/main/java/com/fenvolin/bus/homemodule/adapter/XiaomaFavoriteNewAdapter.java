/*
 * Shows saved bus lines as list rows, each with the line name, its heading, the current stop, how
 * far off the nearest bus is and a reminder clock icon. The base footer adapter inflates the
 * layout from getItemLayoutRes and calls convert once per row. onCreateViewHolder wires row views
 * of view type 12 to this adapter's click and long-click handlers. convert stores the row position
 * as the view tag, which onClick and onLongClick read back and pass to the item listeners. Taps on
 * the clock icon go through ClockClickHandler to the clock listener instead.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import androidx.appcompat.widget.AppCompatImageView;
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

public class XiaomaFavoriteNewAdapter extends BaseRecycleViewWithFooterAdapter<BusLineCollected> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Receives clock-icon taps together with the tapped line and its icon view; when it is null
     * those taps do nothing.
     */
    ClockClickListener clockListener;
    /**
     * Both item listeners are optional; a null one makes its gesture do nothing, and for long
     * presses the adapter then returns false so the press is not consumed.
     */
    private BaseRecycleViewAdapter.RecyclerViewOnItemClickListener itemClickListener;
    private BaseRecycleViewAdapter.RecyclerViewOnItemLongClickListener itemLongClickListener;

    public XiaomaFavoriteNewAdapter(ClockClickListener clockListener, BaseRecycleViewAdapter.RecyclerViewOnItemClickListener itemClickListener, BaseRecycleViewAdapter.RecyclerViewOnItemLongClickListener itemLongClickListener) {
        this.clockListener = clockListener;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_bus_favorite;
    }

    @Override
    public void convert(BaseRecycleViewHolder holder, BusLineCollected busLineCollected, int position) {
        TextView collect_line_name, collect_start_stop_name, collect_stop_counts, collect_end_stop_name;
        ImageView collect_clock_image;
        collect_line_name = (TextView) holder.getView(R.id.collect_line_name);
        collect_end_stop_name = (TextView) holder.getView(R.id.collect_end_stop_name);
        collect_start_stop_name = (TextView) holder.getView(R.id.collect_stop_name);
        collect_clock_image = (ImageView) holder.getView(R.id.collect_clock_image);
        collect_stop_counts = (TextView) holder.getView(R.id.collect_stop_counts);
        // convert runs on every bind, recycled rows included, so the signal animation is restarted
        // each time; the secondSignal view's drawable has to be an AnimationDrawable for this cast
        // to succeed.
        AppCompatImageView appCompatImageView = (AppCompatImageView) holder.getView(R.id.secondSignal);
        AnimationDrawable animationDrawable = (AnimationDrawable) appCompatImageView.getDrawable();
        animationDrawable.start();
        // A fresh handler per bind captures this row's bean, so a recycled icon forwards the line
        // it now shows and not an earlier one.
        collect_clock_image.setOnClickListener(new XiaomaFavoriteNewAdapter.ClockClickHandler(this, busLineCollected, collect_clock_image));
        if (!TextUtils.isEmpty(busLineCollected.getLineName())) {
            collect_line_name.setText(busLineCollected.getLineName());
        }
        if (!TextUtils.isEmpty(busLineCollected.getEndStopName())) {
            // The end stop is wrapped in a "towards … direction" phrase, giving the heading of the
            // line.
            collect_end_stop_name.setText("往" + busLineCollected.getEndStopName() + "方向");
        }
        collect_start_stop_name.setText(busLineCollected.getCurrentStopName());
        // nearBus: -2 not departed, -3 no data, -1 arriving, 0 arrived, otherwise the stop count
        if (busLineCollected.getNearBus().equals("-2")) {
            collect_stop_counts.setText("未发车");
            collect_stop_counts.setTextColor(Color.parseColor("#333333"));
        } else if (busLineCollected.getNearBus().equals("-4")) {
            // -4 leaves the count text unchanged
        } else if (busLineCollected.getNearBus().equals("-3")) {
            collect_stop_counts.setText("无数据");
            collect_stop_counts.setTextColor(Color.parseColor("#999999"));
        } else {
            String stopNum = "";
            if (busLineCollected.getNearBus().equals("-1")) {
                stopNum = "<font color=#FF871D>将至</font>";
            } else if (busLineCollected.getNearBus().equals("0")) {
                stopNum = "<font color=#FF871D>已到</font>";
            } else {
                // Any other value is treated as a stop count: for nearBus "5" the markup becomes
                // <font color=#333333> 5站</font>, which Html.fromHtml renders as a dark-grey "
                // 5站".
                stopNum = "<font color=#333333> " + busLineCollected.getNearBus() + "站" + "</font>";
            }
            collect_stop_counts.setText(Html.fromHtml(stopNum));
        }
        // The clock image is set on every bind from isOpenService, so a recycled icon never keeps
        // another line's reminder state.
        if (busLineCollected.isOpenService()) {
            collect_clock_image.setImageResource(R.drawable.remind_on);
        } else {
            collect_clock_image.setImageResource(R.drawable.remind_off);
        }
        // onClick and onLongClick cast this tag back to Integer, so a row can only be clicked once
        // it has been bound here.
        holder.convertView.setTag(position);
    }

    public interface ClockClickListener {
        void onClockClick(BusLineCollected collected, ImageView collect_clock_image);
    }

    /**
     * Keeps the bean and icon of one bound row and hands them to the outer adapter's clockListener
     * on each tap, checking that listener for null at tap time.
     */
    class ClockClickHandler implements View.OnClickListener {
        BusLineCollected listBean;
        ImageView imageView;

        public ClockClickHandler(XiaomaFavoriteNewAdapter xiaomaFavoriteAdapter, BusLineCollected listBean, ImageView imageView) {
            this.listBean = listBean;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            if (XiaomaFavoriteNewAdapter.this.clockListener != null) {
                XiaomaFavoriteNewAdapter.this.clockListener.onClockClick(listBean, imageView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClickListener(v, (Integer) v.getTag());
        }
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseRecycleViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Only holders of view type 12 get the row click and long-click handlers; holders of any
        // other type get neither.
        if (viewType == 12) {
            holder.convertView.setOnClickListener(this);
            holder.convertView.setOnLongClickListener(this);
        }
        return holder;
    }


    /**
     * Returns the long-click listener's own answer, so that listener decides whether the press is
     * consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        if (itemLongClickListener != null) {
            return itemLongClickListener.onItemLongClickListener(v, (Integer) v.getTag());
        }
        return false;
    }
}
