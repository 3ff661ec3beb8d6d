/*
 * Binds a bus line's stops to RecyclerView rows and turns real-time bus positions into per-stop
 * bus icons and two arrival hint texts for a selected stop. updateLives rebuilds busLiveMap from
 * the latest positions and then tells the StopSelectListener, which can call buildArrivalHints to
 * work out the nearest and second-nearest bus relative to currentStop. currentStop is set through
 * setCurrentStop or selectStopByName, and it also decides how each row's line segments and stop
 * icon are drawn. Row clicks and long clicks go to the two item listeners with the adapter
 * position that bindStopView stores in each row's tag.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.ui.BusLineDetailNewActivity;
import com.zt.publicmodule.core.model.BusLive;
import com.zt.publicmodule.core.model.BusStop;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewAdapter;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BusLineDetailOldAdapter extends BaseRecycleViewAdapter implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Live buses keyed by stop order followed by the arrived flag, e.g. a bus at order 5 with
     * arrived 1 has key "51"; a second bus with the same order and flag replaces the first.
     */
    private Map<String, BusLive> busLiveMap = new HashMap<>();


    /**
     * Selected stop; while null, every row is drawn as an upcoming stop and buildArrivalHints
     * returns the default texts.
     */
    private BusStop currentStop;


    private RecyclerViewOnItemClickListener itemClickListener;

    private RecyclerViewOnItemLongClickListener itemLongClickListener;

    /**
     * Both distance fields are scratch state of buildArrivalHints and are back at -1 after each
     * call, since that method resets them before returning.
     */
    private int nearestDistance = -1;//最近一辆车距本站的站数，-1表示尚未计算，0表示在本站

    private int secondDistance = -1;//次近一辆车距本站的站数，-1表示尚未计算

    private BusLineDetailNewActivity.StopSelectListener stopListener;

    public BusLineDetailOldAdapter(BusLineDetailNewActivity.StopSelectListener stopListener,
                                   RecyclerViewOnItemClickListener listener, RecyclerViewOnItemLongClickListener longClickListener) {
        this.stopListener = stopListener;
        itemClickListener = listener;
        this.itemLongClickListener = longClickListener;
    }

    /**
     * A null or empty list returns early and keeps the previous positions, so the icons already
     * shown stay; otherwise the map is fully replaced.
     */
    private void updateLiveMap(ArrayList<BusLive> lives) {
        if (lives == null) {
            return;
        }
        if (lives.size() == 0) {
            return;
        }
        busLiveMap.clear();
        for (BusLive live : lives) {
            // Order and arrived flag are joined as strings, not added, which matches the keys
            // bindStopView looks up.
            busLiveMap.put(String.valueOf(live.getBusOrder() + String.valueOf(live.getArrived())), live);
        }
    }

    public BusStop getCurrentStop() {
        return currentStop;
    }

    public void setCurrentStop(BusStop currentStop) {
        // Ignored unless the stop is one of the adapter's items by equals, so a stop outside the
        // list leaves the previous selection in place.
        if (currentStop == null || mData == null || !mData.contains(currentStop)) {
            return;
        }
        this.currentStop = currentStop;
    }

    public void bindStopView(BaseRecycleViewHolder holder, BusStop data, int position) {
        ImageView ivCurrentBus = (ImageView) holder.getView(R.id.iv_current_bus);
        ImageView ivCurrentBusOnTheWay = (ImageView) holder.getView(R.id.iv_current_bus_on_the_way);
        ImageView ivStop = (ImageView) holder.getView(R.id.iv_bus_line_stop);
        TextView tvStopName = (TextView) holder.getView(R.id.tv_bus_line_stop);
        View vLeftLine = (View) holder.getView(R.id.v_stop_line_left);
        View vRightLine = (View) holder.getView(R.id.v_stop_line_right);
        tvStopName.setText(data.getStopName());
        // With no selected stop the index is -1, so any stop with order 0 or more falls into the
        // upcoming-stop branch.
        int stopIndex = currentStop == null ? -1 : currentStop.getOrder();
        // Stops before the selected one get both line halves selected and the passed icon, the
        // selected stop only its left half, and later stops neither.
        if (data.getOrder() == stopIndex) {
            vLeftLine.setSelected(true);
            vRightLine.setSelected(false);
            ivStop.setImageResource(R.drawable.bus_stop_active);
        } else if (data.getOrder() < stopIndex) {
            vLeftLine.setSelected(true);
            vRightLine.setSelected(true);
            ivStop.setImageResource(R.drawable.bus_stop_move_right);
        } else if (data.getOrder() > stopIndex) {
            vLeftLine.setSelected(false);
            vRightLine.setSelected(false);
            ivStop.setImageResource(R.drawable.bus_stop_normal);
        }
        // Same key format as updateLiveMap: order plus "1" finds a bus at this stop, order plus
        // "0" one heading to it.
        BusLive busLive = busLiveMap.get(String.valueOf(data.getOrder()) + "1");//获取已经到站的车
        BusLive busLiveOnWay = busLiveMap.get(String.valueOf(data.getOrder()) + "0");//获取即将到达的车
        if (busLive != null) {//根据实时信息设置是否有车、车图标
            ivCurrentBus.setVisibility(View.VISIBLE);
            String busType = busLive.getBusType();
            // A second character of '2' in the bus type picks the air-conditioned drawable; empty
            // or one-character types use the plain one.
            boolean isAc = !TextUtils.isEmpty(busType) && busType.length() >= 2 && (busType.charAt(1) == '2');
            ivCurrentBus.setImageResource(isAc ? R.drawable.bus_ac_stop : R.drawable.bus_stop);
        }
        if (busLiveOnWay != null) {
            ivCurrentBusOnTheWay.setVisibility(View.VISIBLE);
            String busType = busLiveOnWay.getBusType();
            boolean isAc = !TextUtils.isEmpty(busType) && busType.length() >= 2 && (busType.charAt(1) == '2');
            ivCurrentBusOnTheWay.setImageResource(isAc ? R.drawable.bus_ac_move : R.drawable.bus_move);
        }
        // Visibility is set both ways because rows are recycled, so an icon shown for an earlier
        // stop is hidden again when this stop has no bus.
        ivCurrentBus.setVisibility(busLive != null ? View.VISIBLE : View.INVISIBLE);
        ivCurrentBusOnTheWay.setVisibility(busLiveOnWay != null ? View.VISIBLE : View.INVISIBLE);
        // The position stored here is what onClick and onLongClick read back.
        holder.convertView.setTag(position);
    }

    /**
     * The listener is called even when the list was null or empty and the map kept its old
     * contents; currentStop may be null.
     */
    public void updateLives(ArrayList<BusLive> busLiveList) {
        updateLiveMap(busLiveList);
        stopListener.onBusLivesUpdated(currentStop);
    }

    /**
     * The first stop whose name equals stopName becomes current and the listener is told; if none
     * matches, currentStop is unchanged and false is returned.
     */
    public boolean selectStopByName(String stopName) {
        if (mData != null && stopName != null) {
            for (Object busStop : mData) {
                if (stopName.equals(((BusStop) busStop).getStopName())) {
                    currentStop = (BusStop) busStop;
                    stopListener.onStopSelected(currentStop);

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns two hints, index 0 for the nearest bus and 1 for the second, both starting as the
     * no-data text. Distance in stops is stopIndex minus the bus order, plus 1 when the bus has
     * not yet arrived at that order: for stop 7, a bus arrived at 5 gives 2 and one heading to 5
     * gives 3.
     */
    public Spanned[] buildArrivalHints() {
        Spanned[] hints = new Spanned[]{Html.fromHtml("<font color=#999999>暂无车辆数据</font>"),
                Html.fromHtml("<font color=#999999>暂无车辆数据</font>")};
        if (currentStop == null) {
            return hints;
        }
        int stopIndex = currentStop.getOrder();
        if ((busLiveMap == null ? 0 : busLiveMap.size()) == 0) {
            return hints;
        }
        for (BusLive busLive : busLiveMap.values()) {
            // A bus with a higher order has passed the stop; it writes the not-departed text into
            // slot 0 and 1 only while those slots have no distance yet.
            if (stopIndex < busLive.getBusOrder()) {//在站的前面
                if (nearestDistance == -1) {//当前最小距离为-1
                    hints[0] = Html.fromHtml("<font color=#999999>尚未发车</font>");
                    hints[1] = Html.fromHtml("<font color=#999999>尚未发车</font>");
                    continue;
                }
                if (secondDistance == -1) {
                    hints[1] = Html.fromHtml("<font color=#999999>尚未发车</font>");
                    continue;
                }
            } else if (stopIndex == busLive.getBusOrder()) {//就相等
                if (nearestDistance == -1) {
                    nearestDistance = 0;
                    if (busLive.getArrived() == 1) {
                        hints[0] = Html.fromHtml("<font color=#f99120>已经到站</font>");
                    } else {
                        hints[0] = Html.fromHtml("<font color=#f99120>即将到站</font>");
                    }
                    continue;
                } else if (nearestDistance != 0) {//上一次的最小距离不为0
                    secondDistance = nearestDistance;
                    hints[1] = hints[0];
                    nearestDistance = 0;
                    if (busLive.getArrived() == 1) {
                        hints[0] = Html.fromHtml("<font color=#f99120>已经到站</font>");
                    } else {
                        hints[0] = Html.fromHtml("<font color=#f99120>即将到站</font>");
                    }
                    continue;
                } else {
                    if (busLive.getArrived() == 1) {
                        hints[1] = hints[0];
                        hints[0] = Html.fromHtml("<font color=#f99120>已经到站</font>");
                    } else {
                        hints[1] = Html.fromHtml("<font color=#f99120>即将到站</font>");
                    }
                    break;
                }
            } else {//比自己在之后，需要判断本站当前靠近的那个车
                // Bus still before the stop; diff is at least 1 here because the bus order is
                // below stopIndex.
                int diff = stopIndex - busLive.getBusOrder() + (1 - busLive.getArrived());
                if (nearestDistance == -1) {//尚未计算
                    nearestDistance = diff;
                    hints[0] = Html.fromHtml("<font color=#999999>最近一辆还有 </font>" + "<font color=#f99120> "
                            + (stopIndex - busLive.getBusOrder() + (1 - busLive.getArrived()))
                            + "</font> <font color=#999999> 站</font>");
                    continue;
                } else {
                    // A closer bus moves the previous nearest hint and distance down to slot 1.
                    if (diff < nearestDistance) {
                        secondDistance = nearestDistance;
                        hints[1] = hints[0];
                        hints[0] = Html.fromHtml("<font color=#999999>最近一辆还有 </font>" + "<font color=#f99120> "
                                + (stopIndex - busLive.getBusOrder() + (1 - busLive.getArrived()))
                                + "</font> <font color=#999999> 站</font>");
                        nearestDistance = diff;
                        continue;
                    } else if (diff == nearestDistance) {//距离暂时相同，如果特殊是到站的情况，那么就到站的优先级最高
                        if (busLive.getArrived() == 1) {//到站的车放到第一个位置
                            secondDistance = diff;
                            hints[1] = hints[0];
                            hints[0] = Html.fromHtml("<font color=#999999>最近一辆还有 </font>" + "<font color=#f99120> "
                                    + (stopIndex - busLive.getBusOrder() + (1 - busLive.getArrived()))
                                    + "</font> <font color=#999999> 站</font>");
                        } else {//未到站的车放到第二个位置
                            secondDistance = diff;
                            hints[1] = Html.fromHtml("<font color=#999999>最近一辆还有 </font>" + "<font color=#f99120> "
                                    + (stopIndex - busLive.getBusOrder() + (1 - busLive.getArrived()))
                                    + "</font> <font color=#999999> 站</font>");
                        }
                        continue;
                    } else {//远于第一辆的距离
                        // A farther bus replaces slot 1 only when no second distance exists yet or
                        // it is closer than the current second.
                        if (secondDistance == -1 || diff < secondDistance) {//尚未计算次小距离，或者比次小距离更近
                            secondDistance = diff;
                            hints[1] = Html.fromHtml("<font color=#999999>最近一辆还有 </font>" + "<font color=#f99120> "
                                    + (stopIndex - busLive.getBusOrder() + (1 - busLive.getArrived()))
                                    + "</font> <font color=#999999> 站</font>");
                            continue;
                        } else {//次小距离已经比这个距离靠前了，那么此车不用管就可以了
                            continue;
                        }
                    }
                }
            }
        }
        // Resetting here keeps the next call independent of this one's results.
        nearestDistance = -1;
        secondDistance = -1;
        return hints;
    }


    @Override
    public void convert(BaseRecycleViewHolder holder, Object model, int position) {
        bindStopView(holder, (BusStop) model, position);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_bus_line_detail_new_new_new;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag holds the position set in bindStopView and is cast straight to int.
            itemClickListener.onItemClickListener(v, (int) v.getTag());
        }
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecycleViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Each new row routes its clicks and long clicks through this adapter, which forwards them
        // to the listeners.
        viewHolder.convertView.setOnClickListener(this);
        viewHolder.convertView.setOnLongClickListener(this);
        return viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemLongClickListener != null) {
            // Without a long-click listener false is returned, so the event is not consumed.
            return itemLongClickListener.onItemLongClickListener(v, (int) v.getTag());
        }
        return false;
    }
}
