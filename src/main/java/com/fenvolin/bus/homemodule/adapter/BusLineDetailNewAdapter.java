/*
 * Binds a RecyclerView of the stops along a bus line and overlays live bus positions on them.
 * updateLives indexes the incoming BusLive list into two maps, one keyed by order plus arrived
 * flag and one by bus id, and then rebuilds per-stop lists of bus numbers. bindStopItem reads
 * those maps to colour each stop relative to the selected stop and to show arrived and on-the-way
 * bus icons with number pop-ups. Arrow buttons cycle through the numbers at a stop, keeping their
 * cursor inside the shared number lists. buildArrivalTexts turns the selected stop and a live list
 * into two status lines, and row clicks are forwarded with the row position stored in the view
 * tag.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.model.BusNumberCycler;
import com.fenvolin.bus.homemodule.ui.NewLineDetailActivity;
import com.zt.publicmodule.core.model.BusLive;
import com.zt.publicmodule.core.model.BusStop;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewAdapter;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 线路站点信息（起始车站 换乘 终点 之间的站点信息）
 */
public class BusLineDetailNewAdapter extends BaseRecycleViewAdapter implements View.OnClickListener,
        View.OnLongClickListener {

    /**
     * Stays null until selectStop or setCurrentStop sets it; while null, no stop is highlighted
     * and buildArrivalTexts returns only placeholders.
     */
    private BusStop currentStop;//当前选中的站点对象

    /**
     * Keyed by bus order followed by the arrived value as text, e.g. order 12 with arrived 1 gives
     * "121"; with several buses in the same state at one order, the last one in the input list
     * wins.
     */
    private Map<String, BusLive> liveByOrderAndArrived = new HashMap<>();
    /**
     * Keyed by bus id; rebuildBusNumberLists iterates this map, so buses with the same id keep
     * only the last entry.
     */
    private Map<String, BusLive> liveByBusId = new HashMap<>();
    /**
     * Keyed by order + "0" for on-the-way and order + "1" for arrived buses. The cycling cursor is
     * stored on the first element of a "0" list and on the last element of a "1" list.
     */
    private Map<String, ArrayList<BusNumberCycler>> busNumbersByKey = new HashMap<>();

    private int lastOrder = -1;
    private int lastIndex = -1;
    private NewLineDetailActivity.StopMessageHandler callback;
    private Context context;
    private RecyclerViewOnItemClickListener itemClickListener;
    private RecyclerViewOnItemLongClickListener itemLongClickListener;
    /**
     * Bus order to the icon view bound for it in the latest bindStopItem call for that stop.
     */
    private HashMap<Integer, ImageView> busIconsByOrder = new HashMap<>();

    /**
     * Keeps the handler and the two row listeners; the live maps stay empty until updateLives
     * runs.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public BusLineDetailNewAdapter(Context context, RecyclerView rv, NewLineDetailActivity.StopMessageHandler callback, RecyclerViewOnItemClickListener listener,
                                   RecyclerViewOnItemLongClickListener longClickListener) {
        this.callback = callback;
        this.context = context;
        this.itemClickListener = listener;
        this.itemLongClickListener = longClickListener;
    }

    /**
     * At the same order the text reads arrived or arriving depending on asArrived(); otherwise it
     * shows the order difference followed by the stops-away suffix, e.g. stop 8 and bus 5 give 3.
     */
    private Spanned buildArrivalStatus(int stopOrder, BusLive bus) {
        Spanned tstr;

        if (stopOrder == bus.getBusOrder()) {
            tstr = Html.fromHtml((bus.asArrived() ? ("<font color=#379AFB>已经到站</font>") : ("<font color=#0E8FFC>即将到站</font>")));
        } else {
            tstr = Html.fromHtml(("<font color=#272727></font><font color=#379AFB> " +
                    (stopOrder - bus.getBusOrder()) + "</font>"
                    + " <font color=#272727> 站后</font>"));
        }

        return tstr;
    }

    /**
     * Both maps are cleared first, so a null or empty list wipes all earlier bus positions.
     */
    private void indexLives(ArrayList<BusLive> lives) {

        liveByOrderAndArrived.clear();
        liveByBusId.clear();

        if (null == lives) {
            return;
        } else {
            if (lives.size() == 0) {
                return;
            }
        }
        for (BusLive live : lives) {
            // Integer plus String concatenates, so the key is the order digits followed by the
            // arrived value, not their sum.
            liveByOrderAndArrived.put(String.valueOf(live.getBusOrder() + String.valueOf(live.getArrived())), live);
            liveByBusId.put(String.valueOf(live.getBusId()), live);
        }
    }

    public BusStop getCurrentStop() {
        return currentStop;
    }

    /**
     * Each handler looks up its list in busNumbersByKey at click time, so it sees lists rebuilt
     * after binding. The arrows are only made visible when that list holds more than one number.
     */
    void bindArrowClicks(BaseRecycleViewHolder holder, final int order, final TextView upText, final TextView downText) {

        View upFront = holder.getView(R.id.click_arrows_up_front);
        View upBehind = holder.getView(R.id.click_arrows_up_behind);
        View downFront = holder.getView(R.id.click_arrows_down_front);
        View downBehind = holder.getView(R.id.click_arrows_down_behind);


        upFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BusNumberCycler> nlst = busNumbersByKey.get(order + "0");
                // Forward step with wrap: on a list of 3 with cursor 2, f becomes 3 and wraps to
                // 0.
                int f = nlst.get(0).getIndex() + 1;
                if (f == nlst.size()) {
                    f = 0;
                }

                upText.setText(nlst.get(f).getBusNo());
                nlst.get(0).setIndex(f);
            }
        });
        upBehind.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<BusNumberCycler> nlst = busNumbersByKey.get(order + "0");
                        // Backward step with wrap: cursor 0 becomes -1 and wraps to size - 1.
                        int f = nlst.get(0).getIndex() - 1;
                        if (-1 == f) {
                            f = nlst.size() - 1;
                        }

                        upText.setText(nlst.get(f).getBusNo());
                        nlst.get(0).setIndex(f);
                    }
                }
        );
        downFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrived list keeps its cursor on its last element, matching the reset in
                // bindStopItem.
                ArrayList<BusNumberCycler> nlst = busNumbersByKey.get(order + "1");
                int size = nlst.size() - 1;
                int f = nlst.get(size).getIndex() + 1;
                if (f == nlst.size()) {
                    f = 0;
                }
                downText.setText(nlst.get(f).getBusNo());
                nlst.get(size).setIndex(f);
            }
        });
        downBehind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BusNumberCycler> nlst = busNumbersByKey.get(order + "1");
                int last = nlst.size() - 1;
                int f = nlst.get(last).getIndex() - 1;
                if (-1 == f) {
                    f = nlst.size() - 1;
                }
                downText.setText(nlst.get(f).getBusNo());
                nlst.get(last).setIndex(f);
            }
        });
    }

    /**
     * Rows are recycled, so every branch sets each icon, pop-up, arrow and count visibility
     * explicitly and nothing carries over from the stop the row showed before.
     */
    public void bindStopItem(BaseRecycleViewHolder holder, BusStop stop, int position) {

        ImageView busIconUp = holder.getView(R.id.iv_current_bus);
        ImageView busIconDown = holder.getView(R.id.iv_current_bus_on_the_way);
        RelativeLayout popUp = holder.getView(R.id.pop_up);
        RelativeLayout popDown = holder.getView(R.id.pop_down);
        LinearLayout arrowsUp = holder.getView(R.id.linearlayout_up_arrows);
        LinearLayout arrowsDown = holder.getView(R.id.linearlayout_down_arrows);

        TextView upText = holder.getView(R.id.licence_number_up);
        TextView downText = holder.getView(R.id.licence_number_down);

        TextView upBusNum=holder.getView(R.id.up_bus_stop_num);
        TextView downBusNum=holder.getView(R.id.down_bus_stop_num);


        ImageView siteView = holder.getView(R.id.iv_bus_line_stop);
        TextView mTvBusLineStop = holder.getView(R.id.tv_bus_line_stop);
        View leftLine = holder.getView(R.id.v_stop_line_left);
        View rightLine = holder.getView(R.id.v_stop_line_right);

        mTvBusLineStop.setText(stop.getStopName());
        // With no selected stop the order is -1, so every stop with an order above -1 falls into
        // the later-stop branch: both connectors unselected and grey text.
        int cord = (currentStop == null) ? -1 : currentStop.getOrder();
        // Selected stop gets darker text, the current-station icon and only its left connector
        // selected; earlier stops have both connectors selected.
        if (stop.getOrder() == cord) {
            leftLine.setSelected(true);
            rightLine.setSelected(false);
            mTvBusLineStop.setTextColor(Color.parseColor("#485464"));
            siteView.setImageResource(R.drawable.ic_current_station);
        } else if (stop.getOrder() < cord) {
            leftLine.setSelected(true);
            rightLine.setSelected(true);
            mTvBusLineStop.setTextColor(Color.parseColor("#9B9FA4"));
            siteView.setImageResource(R.drawable.ic_default_station);
        } else if (stop.getOrder() > cord) {
            leftLine.setSelected(false);
            rightLine.setSelected(false);
            mTvBusLineStop.setTextColor(Color.parseColor("#9B9FA4"));
            siteView.setImageResource(R.drawable.ic_default_station);
        }


        // upLive is the arrived bus at this stop and downLive the on-the-way bus; below, popUp,
        // arrowsUp and upText display the on-the-way numbers, while popDown and its widgets
        // display the arrived ones.
        BusLive upLive = liveByOrderAndArrived.get(String.valueOf(stop.getOrder()) + "1");
        BusLive downLive = liveByOrderAndArrived.get(String.valueOf(stop.getOrder()) + "0");

        if (upLive != null) {
            busIconUp.setVisibility(View.VISIBLE);
            upLive.getBusType();
            busIconUp.setImageResource(R.drawable.ic_line_detail_bus);
        }

        if (downLive != null) {
            busIconDown.setVisibility(View.VISIBLE);
            downLive.getBusType();
            busIconDown.setImageResource(R.drawable.ic_line_detail_bus);
        }


        // Arrows and count appear only for two or more numbers; with a single number the pop-up
        // shows just that number.
        if (downLive != null) {
            busIconDown.setVisibility(View.VISIBLE);
            popUp.setVisibility(View.VISIBLE);
            arrowsUp.setVisibility(View.GONE);
            upBusNum.setVisibility(View.INVISIBLE);
            ArrayList<BusNumberCycler> lst = busNumbersByKey.get(String.valueOf(stop.getOrder()) + "0");
            if (null != lst&&lst.size()>1) {
                arrowsUp.setVisibility(View.VISIBLE);
                upBusNum.setVisibility(View.VISIBLE);
                upBusNum.setText(""+lst.size());
            }
            else{
                arrowsUp.setVisibility(View.GONE);
                upBusNum.setVisibility(View.INVISIBLE);
            }
            // buses without a number are not listed, so the list may be missing
            if (null != lst) {
                // Shows the first number and puts the cursor back to 0, as set in
                // rebuildBusNumberLists.
                upText.setText(lst.get(0).getBusNo());
                lst.get(0).setIndex(0);
            }
        } else {
            busIconDown.setVisibility(View.INVISIBLE);
            popUp.setVisibility(View.INVISIBLE);
            upBusNum.setVisibility(View.INVISIBLE);
            arrowsUp.setVisibility(View.GONE);
        }
        if (upLive != null) {
            busIconUp.setVisibility(View.VISIBLE);
            popDown.setVisibility(View.VISIBLE);
            arrowsDown.setVisibility(View.GONE);
            downBusNum.setVisibility(View.INVISIBLE);

            ArrayList<BusNumberCycler> lst = busNumbersByKey.get(String.valueOf(stop.getOrder()) + "1");
            if (null != lst&&lst.size()>1) {
                arrowsDown.setVisibility(View.VISIBLE);
                downBusNum.setVisibility(View.VISIBLE);
                downBusNum.setText(""+lst.size());
            }
            else{
                arrowsDown.setVisibility(View.GONE);
                downBusNum.setVisibility(View.INVISIBLE);
            }
            if (null != lst) {
                downText.setText(lst.get(0).getBusNo());
                // The arrived list's cursor lives on its last element, so that element is reset,
                // while the text still starts at element 0.
                lst.get(lst.size() - 1).setIndex(0);
            }
        } else {
            busIconUp.setVisibility(View.INVISIBLE);

            popDown.setVisibility(View.INVISIBLE);
            downBusNum.setVisibility(View.INVISIBLE);
            arrowsDown.setVisibility(View.GONE);
        }
        // onClick and onLongClick read this tag back to report the row position.
        holder.convertView.setTag(position);
        if (null != upLive) {
            // When both states exist at this stop, the on-the-way icon put next replaces the
            // arrived one under the same order.
            busIconsByOrder.put(upLive.getBusOrder(), busIconUp);
        }
        if (null != downLive) {
            busIconsByOrder.put(downLive.getBusOrder(), busIconDown);
        }
        // Tapping a pop-up raises it above overlapping siblings in its parent.
        popUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.bringToFront();
            }
        });

        popDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.bringToFront();
            }
        });


        // Listeners are attached again on every bind so they capture this stop's order and text
        // views, not those of the row's previous stop.
        bindArrowClicks(holder, stop.getOrder(), upText, downText);
    }

    /**
     * Order matters: rebuildBusNumberLists reads liveByBusId, so indexLives must run first. This
     * method itself does not notify the adapter of data changes.
     */
    public void updateLives(ArrayList<BusLive> lives) {
        indexLives(lives);
        callback.sendStopChanged(currentStop);
        rebuildBusNumberLists();
    }

    /**
     * Matches on both name and order and stores the list's own instance rather than the argument.
     * Returns false without changing the selection when the data or stop is null or nothing
     * matches.
     */
    public boolean selectStop(BusStop stop) {
        if (null != mData && null != stop) {

            for (BusStop s : mData) {

                if (stop.getStopName().equals(s.getStopName()) && stop.getOrder() == s.getOrder()) {
                    currentStop = s;
                    callback.sendUpdateItem(s);
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Both slots start as no-data placeholders, which are returned when no stop is selected or no
     * live data is indexed. Otherwise the passed list itself is filtered and sorted, so the
     * caller's list is changed.
     */
    public Spanned[] buildArrivalTexts(List<BusLive> lives, int desOrder) {
        Spanned[] arrivals = null;
        int curOrder;

        arrivals = new Spanned[2];
        arrivals[0] = Html.fromHtml("<font color=#272727>暂无车辆数据</font>");
        arrivals[1] = Html.fromHtml("<font color=#272727>暂无车辆数据</font>");

        if (null == currentStop) {
            return arrivals;
        }

        curOrder = currentStop.getOrder();

        int cnt = liveByOrderAndArrived == null ? 0 : liveByOrderAndArrived.size();
        if (0 == cnt) {
            return arrivals;
        }
        if (lives.size() > 0) {
            // drop buses that are already past the destination order
            Iterator<BusLive> iter = lives.iterator();
            while (iter.hasNext()) {
                BusLive bl = iter.next();
                // Kept are null entries and buses at or before desOrder; e.g. orders 3, 7, 5 with
                // desOrder 6 leave 3 and 5.
                if ((null == bl) || (bl.getBusOrder() <= desOrder)) {
                    continue;
                }
                iter.remove();
            }
            // Sorts by descending order, so the bus nearest desOrder comes first: 3, 5 become 5,
            // 3. The statuses are then measured against the selected stop, not desOrder.
            Collections.sort(lives, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByOrder((BusLive) o1, (BusLive) o2);
                }

                public int compareByOrder(BusLive live1, BusLive live2) {
                    if (null == live1 || null == live2) {
                        return 0;
                    }
                    return Integer.valueOf(live2.getBusOrder()) - Integer.valueOf(live1.getBusOrder());
                }
            });
            // With fewer than two buses left, each missing slot shows the not-yet-departed text.
            if (lives.size() > 1) {
                arrivals[0] = buildArrivalStatus(curOrder, lives.get(0));
                arrivals[1] = buildArrivalStatus(curOrder, lives.get(1));

            } else if (lives.size() > 0) {
                arrivals[0] = buildArrivalStatus(curOrder, lives.get(0));
                arrivals[1] = Html.fromHtml("<font color=#272727>尚未发车</font>");
            } else {
                arrivals[0] = Html.fromHtml("<font color=#272727>尚未发车</font>");
                arrivals[1] = Html.fromHtml("<font color=#272727>尚未发车</font>");
            }
        } else {
            arrivals[0] = Html.fromHtml("<font color=#272727>尚未发车</font>");
            arrivals[1] = Html.fromHtml("<font color=#272727>尚未发车</font>");
        }

        return arrivals;
    }

    /**
     * For each bus, collects the numbers of every bus at the same order into arrived (flag 1) and
     * on-the-way (flag 0) lists, skipping empty numbers. Buses sharing an order rebuild the same
     * key with the same contents. New BusNumberCycler objects start at index 0, so every rebuild
     * resets the arrow cursors.
     */
    void rebuildBusNumberLists() {
        busNumbersByKey.clear();

        for (Map.Entry<String, BusLive> busLiveByOrderAndArrived : liveByBusId.entrySet()) {
            int busOrd = busLiveByOrderAndArrived.getValue().getBusOrder();
            ArrayList<BusNumberCycler> arrived = new ArrayList<BusNumberCycler>();
            ArrayList<BusNumberCycler> onTheWay = new ArrayList<BusNumberCycler>();

            for (Map.Entry<String, BusLive> busLiveByOrderAndArrived2 : liveByBusId.entrySet()) {
                BusLive w = busLiveByOrderAndArrived2.getValue();

                if (busOrd == w.getBusOrder()) {
                    if (0 == w.getArrived() && !TextUtils.isEmpty(w.getBusNo())) {
                        onTheWay.add(new BusNumberCycler(w.getBusNo(), 0));
                    }
                    if (1 == w.getArrived() && !TextUtils.isEmpty(w.getBusNo())) {
                        arrived.add(new BusNumberCycler(w.getBusNo(), 0));
                    }
                }
            }
            // Empty lists are not stored, so bindStopItem gets null for a state with no numbered
            // bus.
            if (arrived.size() > 0) {
                busNumbersByKey.put(busOrd + "1", arrived);
            }
            if (onTheWay.size() > 0) {
                busNumbersByKey.put(busOrd + "0", onTheWay);
            }
        }
    }

    /**
     * 设置当前选中的stop,必须是列表中存在的
     *
     * @param stop 站台
     */
    public void setCurrentStop(BusStop stop) {
        // Ignored unless the list contains the stop by equals; unlike selectStop, it calls no
        // handler.
        if (stop != null && null != mData && mData.contains(stop)) {
            currentStop = stop;
        }
    }


    /**
     * Every item in mData must be a BusStop, or this cast throws.
     */
    @Override
    public void convert(BaseRecycleViewHolder holder, Object data, int position) {
        bindStopItem(holder, (BusStop) data, position);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_bus_line_detail_new_new_new;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the adapter position set in bindStopItem.
        if (null != itemClickListener) {
            itemClickListener.onItemClickListener(v, (Integer) v.getTag());

        }
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecycleViewHolder holder = super.onCreateViewHolder(parent, viewType);

        // The adapter itself handles clicks and long clicks on each row root.
        holder.convertView.setOnClickListener(this);
        holder.convertView.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (null != itemLongClickListener) {
            return itemLongClickListener.onItemLongClickListener(v, (Integer) v.getTag());
        }

        // With no listener it returns false, so the long click is not consumed.
        return false;
    }
}
