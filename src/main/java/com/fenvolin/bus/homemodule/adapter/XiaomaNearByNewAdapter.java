/*
 * Binds each Nearby entry of the nearby list into one shared row layout and routes taps to the
 * matching detail screen. convert reads the item's type string and shows at most one of three
 * blocks: a stop header for "1" or "4", a single-direction line for "2" or for "3" with one line
 * id, or a two-direction line for "3" with both ids. Type "0" hides all of them. Every arrival
 * count goes through bindArrivalText. openNearby turns a stop, a single line or a one-direction
 * two-way line into a NewStationDetailActivity launch or a BusLineTypes.openLineDetail call, using
 * the activity and dbHelper fields.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.ui.NewStationDetailActivity;
import com.fenvolin.bus.homemodule.utils.BusLineTypes;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.model.BusLine;
import com.zt.publicmodule.core.model.BusStop;
import com.zt.publicmodule.core.model.Nearby;
import com.zt.publicmodule.core.util.StringUtil;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewWithFooterAdapter;

/**
 * 附近列表适配器
 */
public class XiaomaNearByNewAdapter extends BaseRecycleViewWithFooterAdapter<Nearby> {

    /**
     * Host activity: supplies resources in the type "4" branch and is the context for every screen
     * started in openNearby.
     */
    Activity activity;
    /**
     * Handed unchanged to BusLineTypes.openLineDetail for both line types.
     */
    DatabaseHelper dbHelper;
    /**
     * Drawn after the single-line name on type "2" rows; setCompoundDrawables draws at the
     * drawable's current bounds, so bounds must already be set on it.
     */
    private Drawable lineIcon;
    private int headPosition;//加这个字段用于在自动定位的车站上加一条divider

    @Override
    protected int getItemLayoutRes() {
        // One layout carries the stop header, the two-direction block and the single-direction
        // block; convert toggles their visibility per row instead of using separate view types.
        return R.layout.adapter_bus_stop;
    }

    /**
     * 统一处理车次的填充和颜色设置
     */
    private void bindArrivalText(AppCompatImageView imageView, TextView textView, int distance) {
        // Sentinels come first: -2 and -3 get plain text, and everything else goes through the
        // HTML branch, where 0 and -1 replace the count. For example, 0 shows 已到 in orange, while
        // 3 shows " 3站" in dark grey.
        if (distance == -2) {
            textView.setText("未发车");
            textView.setTextColor(Color.parseColor("#333333"));
        } else if (distance == -3) {
            textView.setText("无数据");
            textView.setTextColor(Color.parseColor("#999999"));
        } else {
            String arrivalTxt = "<font color=#333333> " + distance + "站</font>";
            if (distance == 0) {
                arrivalTxt = "<font color=#FF871D>已到</font>";
            }
            if (distance == -1) {
                arrivalTxt = "<font color=#FF871D>将至</font>";
            }
            textView.setText(Html.fromHtml(arrivalTxt));
        }

    }

    /**
     * Rows are recycled, so every block, listener and the divider are set again on each call, not
     * only when they are shown.
     */
    @Override
    public void convert(BaseRecycleViewHolder holder, final Nearby item, int position) {
        RelativeLayout stopNameLayout = (RelativeLayout) holder.getView(R.id.nearby_stopName_layout);
        LinearLayout lineItem = (LinearLayout) holder.getView(R.id.nearby_line_item_layout);
        TextView stopNameTxt = (TextView) holder.getView(R.id.nearby_stopName_txt_tv);
        TextView distanceHowFarTv = (TextView) holder.getView(R.id.distance_howfar_main_num_tv);

        TextView lineName = (TextView) holder.getView(R.id.nearby_item_line_name);
        TextView dirUp = (TextView) holder.getView(R.id.upline_stopName_tv);
        TextView upBusDistance = (TextView) holder.getView(R.id.upLine_bus_distance_tv);
        TextView dirDown = (TextView) holder.getView(R.id.downline_stopName_tv);
        TextView downBusDistance = (TextView) holder.getView(R.id.downLine_bus_distance_tv);
        RelativeLayout onRelative = (RelativeLayout) holder.getView(R.id.nearby_item_on_relative);
        RelativeLayout offRelative = (RelativeLayout) holder.getView(R.id.nearby_item_off_relative);

        RelativeLayout singleLine = (RelativeLayout) holder.getView(R.id.nearby_item_single_relative);
        TextView singleLineName = (TextView) holder.getView(R.id.single_line_name);
        TextView singleStopName = (TextView) holder.getView(R.id.single_stopName_tv);
        TextView singleDistance = (TextView) holder.getView(R.id.single_bus_distance_tv);
        ImageView collect = (ImageView) holder.getView(R.id.nearby_collect);

        //自动定位到的车站 文案+字号+图标，最近车站的图标
        TextView autoLocation = (TextView) holder.getView(R.id.auto_stop_iv);

        AppCompatImageView up_bus_sign = (AppCompatImageView) holder.getView(R.id.firstSignal);
        AppCompatImageView down_bus_sign = (AppCompatImageView) holder.getView(R.id.secondSignal);
        AppCompatImageView up_bus_sign_single = (AppCompatImageView) holder.getView(R.id.threeSignal);

        View divider = holder.getView(R.id.near_head_divider);


        // Each signal image must hold an AnimationDrawable, or the cast throws ClassCastException;
        // all three start on every bind, whether or not their block is visible.
        AnimationDrawable dirUpAnim = (AnimationDrawable) down_bus_sign.getDrawable();
        dirUpAnim.start();
        AnimationDrawable dirDownAnim = (AnimationDrawable) up_bus_sign.getDrawable();
        dirDownAnim.start();
        AnimationDrawable singleAnim = (AnimationDrawable) up_bus_sign_single.getDrawable();
        singleAnim.start();

        // The header views are reset first so a recycled row keeps none of its previous state; the
        // branches below turn on what they need.
        autoLocation.setVisibility(View.GONE);
        stopNameLayout.setVisibility(View.GONE);
        stopNameTxt.setVisibility(View.GONE);

        // Type is compared with TextUtils.equals, so a null type matches no branch and the row
        // keeps only the resets above.
        boolean isNoData = TextUtils.equals("0", item.getType());
        if (isNoData) {
            //空数据
            stopNameLayout.setVisibility(View.GONE);
            lineItem.setVisibility(View.GONE);
            singleLine.setVisibility(View.GONE);
        } else if (TextUtils.equals("1", item.getType())) {
            //站点名称
            lineItem.setVisibility(View.GONE);
            singleLine.setVisibility(View.GONE);
            stopNameLayout.setVisibility(View.VISIBLE);

            // Only the first row is treated as the located stop. It gets 18sp text and the
            // auto-location label, while other headers get 15sp; for example, position 3 shows no
            // label.
            if (position == 0) {
                stopNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                autoLocation.setVisibility(View.VISIBLE);
            } else {
                stopNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                autoLocation.setVisibility(View.GONE);
            }

            stopNameTxt.setVisibility(View.VISIBLE);
            stopNameTxt.setText(item.getStopName());
            distanceHowFarTv.setVisibility(View.VISIBLE);
            // Distance is shown in metres; for example, 250 becomes "250m".
            String distanceStr = item.getDistance() + "m";
            distanceHowFarTv.setText(String.valueOf(distanceStr));
        } else if (TextUtils.equals("2", item.getType())) {
            //单向线路 单向信号
            lineItem.setVisibility(View.GONE);
            stopNameLayout.setVisibility(View.GONE);
            singleLine.setVisibility(View.VISIBLE);
            collect.setVisibility(View.VISIBLE);

            singleLineName.setText(item.getLineName());
            // The other three slots are passed as null, so any drawable set on them by an earlier
            // bind is removed.
            singleLineName.setCompoundDrawables(null, null, lineIcon, null);

            singleStopName.setText("开往-" + item.getNextStopName());

            int distance = item.getDistance();
            bindArrivalText(up_bus_sign_single, singleDistance, distance);
        } else if (TextUtils.equals("3", item.getType())) {
            //双向线路 双向信号
            if (StringUtil.isNotEmpty(item.getLineId0()) && StringUtil.isNotEmpty(item.getLineId1())) {//是双向信号
                // With both directions present, the two-row block is used: direction 0 on the
                // upper row and direction 1 on the lower, each with its own end stop and count.
                lineItem.setVisibility(View.VISIBLE);
                stopNameLayout.setVisibility(View.GONE);
                singleLine.setVisibility(View.GONE);
                lineName.setText(item.getLineName());
                dirUp.setText("开往-" + item.getEndStopName0());
                {//上行 即0
                    int distance = item.getDistance0();
                    bindArrivalText(up_bus_sign, upBusDistance, distance);
                }
                dirDown.setText("开往-" + item.getEndStopName1());
                {//下行 即1
                    int distance = item.getDistance1();
                    bindArrivalText(down_bus_sign, downBusDistance, distance);
                }
            } else {//有一个方向有信号
                // Only one line id is present, so the single-direction block is reused with the
                // collect icon hidden; the id that is set decides which end stop and distance are
                // shown.
                lineItem.setVisibility(View.GONE);
                stopNameLayout.setVisibility(View.GONE);
                singleLine.setVisibility(View.VISIBLE);
                collect.setVisibility(View.GONE);
                singleLineName.setText(item.getLineName());
                if (StringUtil.isEmpty(item.getLineId0()) && StringUtil.isNotEmpty(item.getLineId1())) {
                    singleStopName.setText("开往-" + item.getEndStopName1());
                    int distance = item.getDistance1();
                    bindArrivalText(up_bus_sign_single, singleDistance, distance);
                } else if (StringUtil.isNotEmpty(item.getLineId0()) && StringUtil.isEmpty(item.getLineId1())) {
                    singleStopName.setText("开往-" + item.getEndStopName0());
                    int distance = item.getDistance0();
                    bindArrivalText(up_bus_sign_single, singleDistance, distance);
                }
            }
        } else if (TextUtils.equals("4", item.getType())) {//其他站点数据的站名提示
            lineItem.setVisibility(View.GONE);
            singleLine.setVisibility(View.GONE);
            stopNameLayout.setVisibility(View.VISIBLE);
            stopNameTxt.setVisibility(View.VISIBLE);
            stopNameTxt.setText(item.getStopName());
            // Bounds are set before setCompoundDrawables, which draws the icon at its current
            // bounds; here they are the drawable's own minimum size.
            Drawable drawable = activity.getResources().getDrawable(R.drawable.bus_icon_orange);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            stopNameTxt.setCompoundDrawables(drawable, null, null, null);
            distanceHowFarTv.setVisibility(View.GONE);
        }

        if (TextUtils.equals("3", item.getType())) {//双向线路点击
            // Type "3" rows react only through their inner blocks, so any whole-row listener left
            // from a recycled row is removed.
            holder.convertView.setOnClickListener(null);

            if (StringUtil.isNotEmpty(item.getLineId0()) && StringUtil.isNotEmpty(item.getLineId1())) {//上下行都有信号
                // Each listener receives this adapter and the row's item.
                onRelative.setOnClickListener(new OnUpLineClickListener(this, item));
                offRelative.setOnClickListener(new OnDownLineClickListener(this, item));
            } else {
                singleLine.setOnClickListener(new OnSingleLineClickListener(this, item));
            }
        } else {//其他条目点击
            // A recycled single-line block keeps no listener of the row it showed before, so its
            // taps reach this row's own listener.
            singleLine.setOnClickListener(null);
            // setOnClickListener(null) still marks the view clickable, so clickability is turned
            // off here; a clickable block would consume taps meant for the row.
            singleLine.setClickable(false);
            holder.convertView.setOnClickListener(new OnNearbyItemClickListener(this, item));
        }

        // Only the row at headPosition shows the divider; every other bind hides it, so recycled
        // rows do not keep it.
        divider.setVisibility(position == headPosition ? View.VISIBLE : View.GONE);
    }

    /**
     * 站点、单向线路、只有一个方向有信号的双向线路点击跳转
     */
    final void openNearby(Nearby item) {
        // A null item opens nothing.
        if (item == null) {
            return;
        }

        // Type must not be null here, since equals is called on it. Types "0" and "4" match no
        // branch and open nothing.
        if (item.getType().equals("1")) {//站点
            // A BusStop is built from the row's id, name and coordinates and passed under the
            // "busStop" extra.
            Intent intent = new Intent(activity, NewStationDetailActivity.class);
            BusStop busStop = new BusStop();
            busStop.setStopId(item.getStopId());
            busStop.setStopName(item.getStopName());
            busStop.setJingdu(item.getJingdu());
            busStop.setWeidu(item.getWeidu());
            intent.putExtra("busStop", busStop);
            activity.startActivity(intent);
        } else if (item.getType().equals("2")) {//单向线路
            // A single-direction line opens with its next stop name, while the type "3" path below
            // passes the row's stop name.
            BusLineTypes.openLineDetail(activity, item.getLineId(), item.getNextStopName(), item.getJingdu(), item.getWeidu(), dbHelper);

        } else if (item.getType().equals("3")) {//双向线路 只有其中一个方向有信号
            BusLine busLine;
            // Whichever direction id is set is picked; for example, an empty id0 with id1 present
            // opens id1. With both set or both empty nothing opens, which matches convert, where
            // two-direction rows get their own per-direction listeners.
            if (StringUtil.isEmpty(item.getLineId0()) && StringUtil.isNotEmpty(item.getLineId1())) {//单双其中一个有信号
                busLine = new BusLine();
                busLine.setLineId(item.getLineId1());
            } else if (StringUtil.isNotEmpty(item.getLineId0()) && StringUtil.isEmpty(item.getLineId1())) {//单双其中一个有信号
                busLine = new BusLine();
                busLine.setLineId(item.getLineId0());
            } else {
                return;
            }
            busLine.setLineName(item.getLineName());

            BusLineTypes.openLineDetail(activity, busLine.getLineId(), item.getStopName(), item.getJingdu(), item.getWeidu(), dbHelper);
        }
    }
}
