/*
 * Binds one bus or subway leg of a route plan into a step card. It fills in the line name and
 * colours, the boarding and alighting station labels, the walk or transfer text above the card, an
 * expandable list of pass-through stops, the first and last bus times, and live arrival text.
 * bindStep drives the work: it reads the first bus line of the step, then calls addStopViews,
 * bindArrivalText and bindStepStyle. The private getters read per-line extras that stepExtras
 * holds, keyed by bus line id. Stop rows come from and go back to the recycledViews pool:
 * obtainStopView polls it, and reset offers every row back and empties the container.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.util.DurationFormatter;
import com.fenvolin.busride.busline.trafficplan.util.PlanUtils;
import com.fenvolin.busride.busline.trafficplan.model.ForecastBusInfo;
import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BusOrSubwayViewHolder extends PlanDetailStepListAdapter.StepViewHolder {

    LinearLayout entranceLayout;
    View entrancePoint;
    TextView entranceNameView;

    View lineView;
    TextView depName;
    LinearLayout lineInfoLayout;
    ImageView lineIcon;
    TextView lineContent;
    View bottomBg;
    TextView lineEndStop;
    LinearLayout busLiveLayout;
    ImageView busLiveIcon;
    TextView busLiveText;
    TextView totalStopDesc;
    TextView lineTimeInfo;
    LinearLayout stopContainer;
    TextView arrName;
    ImageView depIcon;
    ImageView arrIcon;
    View transView;
    TextView transDesc;
    ConstraintLayout stepCard;
    TextView arrTag;

    public BusOrSubwayViewHolder(View itemView) {
        super(itemView);
        entranceLayout = itemView.findViewById(R.id.ll_entrance);
        entrancePoint = itemView.findViewById(R.id.v_entrance_point);
        entranceNameView = itemView.findViewById(R.id.tv_entrance_name);

        lineView = itemView.findViewById(R.id.v_line);
        depName = itemView.findViewById(R.id.tv_depname);

        lineInfoLayout = itemView.findViewById(R.id.ll_line_info);
        lineIcon = itemView.findViewById(R.id.iv_line);
        lineContent = itemView.findViewById(R.id.tv_line_content);
        bottomBg = itemView.findViewById(R.id.v_bottom_bg);
        lineEndStop = itemView.findViewById(R.id.tv_line_end_stop);
        busLiveLayout = itemView.findViewById(R.id.ll_bus_live);
        busLiveIcon = itemView.findViewById(R.id.iv_bus_live);
        busLiveText = itemView.findViewById(R.id.tv_bus_live);

        totalStopDesc = itemView.findViewById(R.id.tv_total_stop_desc);
        lineTimeInfo = itemView.findViewById(R.id.tv_line_time_info);

        stopContainer = itemView.findViewById(R.id.ll_stop_container);

        arrName = itemView.findViewById(R.id.tv_arrname);

        depIcon = itemView.findViewById(R.id.iv_dep);
        arrIcon = itemView.findViewById(R.id.iv_arr);

        transView = itemView.findViewById(R.id.trans_view);
        // transDesc is looked up inside transView rather than itemView, so its id has to sit
        // within that included block or the lookup yields null.
        transDesc = transView.findViewById(R.id.tv_trans_desc);

        stepCard = itemView.findViewById(R.id.rl_step_card);
        arrTag = itemView.findViewById(R.id.tv_arr_tag);

    }

    /**
     * Reuses a pooled stop row when recycledViews has one and otherwise inflates a new one;
     * attachToRoot is false, so the caller adds the row itself with addView.
     */
    private View obtainStopView(ViewGroup parent) {
        View stopView = recycledViews.poll();
        if (stopView == null) {
            stopView = LayoutInflater.from(context).inflate(R.layout.line_plan_detail_stop_view,
                    parent, false);
        }
        return stopView;
    }

    /**
     * Appends one row per pass-through station of the first bus line, with a red dot for subway
     * lines and a green dot otherwise. It never clears the container, so rows pile up unless reset
     * ran since the last bind. A null or empty line list or station list adds nothing.
     */
    private void addStopViews(LinearLayout container, RenteVoInfo.RenteVoStepInfo stepInfo) {
        List<RouteBusLineItem> lineItems = stepInfo.getOriginalData().getBusLines();
        if (lineItems == null || lineItems.isEmpty()) {
            return;
        }
        RouteBusLineItem item = lineItems.get(0);
        List<BusStationItem> stops = item.getPassStations();
        if (stops == null || stops.isEmpty()) {
            return;
        }
        boolean isSubway = PlanUtils.isSubwayLine(item);
        for (int i = 0; i < stops.size(); i++) {
            BusStationItem station = stops.get(i);
            View stopView = obtainStopView(container);
            View point = stopView.findViewById(R.id.v_point);
            TextView stopName = stopView.findViewById(R.id.tv_stop_name);
            stopName.setText(station.getBusStationName());
            point.setBackgroundResource(isSubway ? R.drawable.point_light_red_subway : R.drawable.point_light_green_bus);
            container.addView(stopView);
        }
    }

    /**
     * The stops left are toStopNo minus the bus order. For example, stop 12 with the bus at order
     * 9 gives "3站后", and with a positive pre-time of 5 it reads "约5分钟·3站后". Zero or fewer stops
     * left shows arrived or arriving from the arrived flag. Non-numeric input, including the empty
     * stop number that getStopNo returns, is caught, and the view's text is cleared.
     */
    private void bindArrivalText(ForecastBusInfo info, TextView tv, String toStopNo) {
        // Null live data leaves the text as it was; bindStep hides the live layout in that case.
        if (info == null)
            return;
        try {
            Integer order = Integer.valueOf(info.getBusOrder());
            int stopCount = Integer.valueOf(toStopNo) - order;
            boolean isArrived = TextUtils.equals(info.getArrived(), "1");
            int expectTime = Integer.valueOf(info.getPreTime());
            StringBuilder text = new StringBuilder();
            if (expectTime > 0)
                text.append(String.format("约%d分钟·", expectTime));
            String stopInfo = stopCount < 1 ? (isArrived ? "已到站" : "即将到站")
                    : String.format("%d站后", stopCount);
            text.append(stopInfo);
            tv.setText(text.toString());
        } catch (NumberFormatException e) {
            tv.setText("");
            e.printStackTrace();
        }

    }

    /**
     * Styles the card by step type. Type 1 is bus: green, with the "公交站" suffix on both station
     * names. Type 2 is subway: red, with the "地铁站" suffix and the entrance or exit name in
     * brackets when present, e.g. "X 地铁站(A)". Any other type skips the switch, so the bottom bar
     * keeps the default colour and the line icon is hidden, while views set only inside the switch
     * keep what an earlier binding left.
     */
    private void bindStepStyle(RenteVoInfo.RenteVoStepInfo stepInfo) {
        int pattern = stepInfo.getStepType();
        boolean isSubway = false;
        // Default bottom-bar colour for types other than 1 and 2.
        int color = Color.parseColor("#32CAA6");
        switch (pattern) {
            case 1:
                color = Color.parseColor("#25C348");
                stepCard.setBackgroundResource(R.drawable.bg_step_card_bus);
                lineContent.setTextColor(Color.parseColor("#25C348"));
                lineView.setBackgroundColor(Color.parseColor("#25C348"));
                arrTag.setBackgroundResource(R.drawable.bg_bus_plan_to_arrive);
                arrTag.setTextColor(Color.parseColor("#25C348"));
                depIcon.setImageResource(R.drawable.icon_bus_dep);
                arrIcon.setImageResource(R.drawable.icon_bus_arr);
                depName.setText(String.format("%s 公交站", stepInfo.getDepName()));
                arrName.setText(String.format("%s 公交站", stepInfo.getArrName()));
                isSubway = false;
                break;
            case 2:
                isSubway = true;
                stepCard.setBackgroundResource(R.drawable.bg_step_card_subway);
                lineContent.setTextColor(Color.parseColor("#D92C32"));
                lineIcon.setImageResource(R.drawable.icon_subway);
                color = Color.parseColor("#D92C32");
                lineView.setBackgroundColor(Color.parseColor("#D92C32"));
                arrTag.setBackgroundResource(R.drawable.bg_subway_plan_to_arrive);
                arrTag.setTextColor(Color.parseColor("#D92C32"));
                depIcon.setImageResource(R.drawable.icon_subway_dep);
                arrIcon.setImageResource(R.drawable.icon_subway_arr);

                Doorway entrance = stepInfo.getEntrance();
                Doorway exit = stepInfo.getExit();
                StringBuilder depLabel = new StringBuilder();
                StringBuilder arrLabel = new StringBuilder();
                depLabel.append(stepInfo.getDepName()).append(" 地铁站");
                arrLabel.append(stepInfo.getArrName()).append(" 地铁站");
                if (entrance != null) depLabel.append("(").append(entrance.getName()).append(")");
                if (exit != null) arrLabel.append("(").append(exit.getName()).append(")");
                depName.setText(depLabel.toString());
                arrName.setText(arrLabel.toString());
                break;
        }
        bottomBg.setBackgroundColor(color);
        lineIcon.setVisibility(isSubway ? View.VISIBLE : View.GONE);
        List<RouteBusLineItem> lineItems = stepInfo.getOriginalData().getBusLines();
        String lineName = "";
        if (lineItems != null && !lineItems.isEmpty()) {
            RouteBusLineItem item = lineItems.get(0);
            lineName = item.getBusLineName();
            if (lineName.contains("(")){
                lineName = lineName.substring(0,lineName.indexOf("("));
            }
        }
        lineContent.setText(lineName);
    }

    @Override
    public void reset() {
        // Stops the live-bus animation and moves every stop row back into recycledViews before
        // emptying the container, so the next addStopViews reuses those rows instead of inflating
        // new ones.
        super.reset();
        Drawable drawable = busLiveIcon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) drawable;
            anim.stop();
        }
        int stopViewCount = stopContainer.getChildCount();
        if (stopViewCount == 0)
            return;
        // Rows are offered while still attached; removing them first would leave getChildAt with
        // nothing to return.
        for (int j = 0; j < stopViewCount; j++) {
            View stopView = stopContainer.getChildAt(j);
            recycledViews.offer(stopView);
        }
        stopContainer.removeAllViews();
    }

    @Override
    public void bindStep(RenteVoInfo.RenteVoStepInfo currentStepInfo, RenteVoInfo.RenteVoStepInfo nextStepInfo, int index) {
        // Walk leg leading to this transit leg; null when there is none.
        RouteBusWalkItem walkItem = currentStepInfo.getWalk();

        // The first step shows the walk text and the entrance only when it has a walk leg. Later
        // steps always show transfer text built from this step and the next one, and never the
        // entrance.
        if (currentStepInfo.isFirst()) {
            transView.setVisibility(walkItem != null ? View.VISIBLE : View.GONE);
            entranceLayout.setVisibility(walkItem != null ? View.VISIBLE : View.GONE);
            String desc = PlanUtils.getWalkDesc(walkItem);
            transDesc.setText(desc);
        } else {
            transView.setVisibility(View.VISIBLE);
            String desc = PlanUtils.getTransferDesc(currentStepInfo, nextStepInfo);
            transDesc.setText(desc);
            entranceLayout.setVisibility(View.GONE);
        }

        entranceNameView.setText(entranceName);

        // Expanded state for this step index, false when it was never set. It picks the fold or
        // expand arrow and decides whether the stop list is visible.
        Boolean checkState = checkedStates.get(index, false);
        Drawable arrow = checkState ? context.getDrawable(R.drawable.icon_arrow_fold)
                : context.getDrawable(R.drawable.icon_arrow_expand);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first; without bounds the arrow would not appear.
        arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        totalStopDesc.setCompoundDrawables(null,
                null,
                arrow,
                null);

        stopContainer.setVisibility(checkState ? View.VISIBLE : View.GONE);

        // Stop rows are built whether or not the list is expanded; only the container's visibility
        // follows the checked state.
        addStopViews(stopContainer, currentStepInfo);

        List<RouteBusLineItem> lineItems = currentStepInfo.getOriginalData().getBusLines();
        if (lineItems != null && !lineItems.isEmpty()) {
            RouteBusLineItem itemBusLine = lineItems.get(0);
            int stopCount = itemBusLine.getPassStationNum();
            int duration = (int) itemBusLine.getDuration();
            Date firstBus = itemBusLine.getFirstBusTime();
            Date lastBus = itemBusLine.getLastBusTime();
            // The count shown is passStationNum plus one, e.g. 5 pass stations reads "乘坐6站(...)",
            // followed by the formatted ride duration.
            totalStopDesc.setText(String.format("乘坐%d站(%s)",
                    stopCount + 1,
                    DurationFormatter.formatLineDuration(duration)));
            // The text is always set, but the view shows only when both the first and last bus
            // times exist.
            lineTimeInfo.setText(String.format("首%s 末%s", DurationFormatter.formatTime(firstBus), DurationFormatter.formatTime(lastBus)));
            lineTimeInfo.setVisibility(firstBus != null && lastBus != null ? View.VISIBLE : View.GONE);
            lineEndStop.setText(PlanUtils.getLineEndStop(itemBusLine));

            // The line id is the key into stepExtras for live data and the stop number. It is also
            // stored as the tag on both clickable layouts.
            String lineId = itemBusLine.getBusLineId();

            ForecastBusInfo busInfo = getBusLiveData(lineId);
            String stopNo = getStopNo(lineId);

            bindArrivalText(busInfo, busLiveText, stopNo);
            // Live arrival shows only for bus steps (type 1) that have live data, so subway steps
            // never show it.
            busLiveLayout.setVisibility(currentStepInfo.getStepType() == 1 && busInfo != null ? View.VISIBLE : View.GONE);

            lineInfoLayout.setTag(itemBusLine.getBusLineId());
            busLiveLayout.setTag(itemBusLine.getBusLineId());
        } else {
            busLiveLayout.setVisibility(View.GONE);
        }
        // Besides colours and icons, this sets the line name text and both station labels.
        bindStepStyle(currentStepInfo);

        // Fresh listeners on every bind replace the ones from the previous bind; each is given
        // this holder.
        totalStopDesc.setOnClickListener(new StopListToggleListener(this, index, index));
        lineInfoLayout.setOnClickListener(new LineInfoClickListener(this));
        busLiveLayout.setOnClickListener(new BusLiveClickListener(this));
        ((AnimationDrawable) Objects.requireNonNull(busLiveIcon).getDrawable()).start();
    }

    /**
     * Each getter looks up the map stored under the line id in stepExtras and returns one entry:
     * lineName, realLineId, stopId and stopNo as strings, and busLiveData as ForecastBusInfo.
     * Missing extras, an empty key, a missing map or a missing entry give "" (null for live data).
     */
    final String getLineName(String key) {
        if (stepExtras == null || TextUtils.isEmpty(key)) {
            return "";
        }

        Map<String, Object> item = stepExtras.get(key);
        if (item == null || item.get("lineName") == null) {
            return "";
        }
        return (String) item.get("lineName");
    }


    private ForecastBusInfo getBusLiveData(String key) {
        if (stepExtras == null || TextUtils.isEmpty(key)) {
            return null;
        }

        Map<String, Object> item = stepExtras.get(key);
        if (item == null || item.get("busLiveData") == null) {
            return null;
        }
        return (ForecastBusInfo) item.get("busLiveData");
    }

    final String getRealLineId(String key) {
        if (stepExtras == null || TextUtils.isEmpty(key)) {
            return "";
        }

        Map<String, Object> item = stepExtras.get(key);
        if (item == null || item.get("realLineId") == null) {
            return "";
        }
        return (String) item.get("realLineId");
    }

    final String getStopId(String key) {
        if (stepExtras == null || TextUtils.isEmpty(key)) {
            return "";
        }

        Map<String, Object> item = stepExtras.get(key);
        if (item == null || item.get("stopId") == null) {
            return "";
        }
        return (String) item.get("stopId");
    }

    /**
     * The "" returned here reaches bindArrivalText, where parsing fails and the live text is
     * cleared.
     */
    private String getStopNo(String key) {
        if (stepExtras == null || TextUtils.isEmpty(key)) {
            return "";
        }

        Map<String, Object> item = stepExtras.get(key);
        if (item == null || item.get("stopNo") == null) {
            return "";
        }
        return (String) item.get("stopNo");
    }

}
