/*
 * Binds route-plan results to list rows, each showing the duration, walking distance, a fastest
 * tag, the stop count with the boarding stop, a FlexboxLayout of step chips and, when the plan
 * starts on a type 1 step, a live-arrival line. convert fills a row: it draws the chips through
 * addStepViews and the live text through bindStopLiveInfo. bindStopLiveInfo reads the two maps the
 * caller supplies with setLineIdMap and setLineDetailMap. Chip views pass through a shared pool:
 * onViewRecycled takes them off a row and obtainStepView hands them to the next bind. A row that
 * lacks line data is added to pendingPositions, and a row whose stop was matched adds a
 * LineDetailParam to lineDetailParams; the caller reads and clears both lists.
 */
package app.ralnoto.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.busline.DistanceFormatKt;
import app.busline.TimeFormatter;

import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.TaxiItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.databinding.RenteVoResultListItemBinding;
import com.fenvolin.ralnoto.model.LineDetailParam;
import com.fenvolin.ralnoto.model.LineDetailResponse;
import com.fenvolin.ralnoto.model.RenteVoInfo;
import com.fenvolin.ralnoto.model.SubwayLine;
import com.fenvolin.buslive.model.BusLive;
import com.fenvolin.buslive.model.BusStop;
import com.fenvolin.buslive.model.PlanTime;
import com.fenvolin.common.extension.CommonExtensionKt;
import com.fenvolin.common.extension.StringExtensionKt;
import com.fenvolin.common.utils.TimeFormatUtils;
import com.fenvolin.common.widget.roundcorner.RCRelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * 线路规划结果列表 Adapter<br>
 * 数据模型：{@link RenteVoInfo}
 */
public final class RenteVoResultAdapter extends BaseQuickAdapter<RenteVoInfo, BaseDataBindingHolder<RenteVoResultListItemBinding>> {
    
    /**
     * Line details keyed by the values of lineIdMap; bindStopLiveInfo shows the tap prompt when
     * this map is null, empty or has no entry for the key.
     */
    public Map<String, LineDetailResponse> lineDetailMap;
    /**
     * Its values are lineDetailMap keys. A key matches a step's line id when it contains that id
     * as a substring, and the first such entry in the map's iteration order wins.
     */
    public Map<String, String> lineIdMap;


    /**
     * Chip views shared by every row of this adapter. Views enter only through onViewRecycled,
     * which also removes them from their layout, because addView on a view that still has a parent
     * throws.
     */
    public final Queue<View> viewPool = new LinkedList<>();

    /**
     * Rows inflate line_plan_result_list_item; no data list is passed at construction.
     */
    public RenteVoResultAdapter() {
        super(R.layout.line_plan_result_list_item,null);
    }

    /**
     * Fills one row. The boarding stop comes from the first step, or from the second when the
     * first is type 5 and the second is type 1. Live info is bound only when that step has a line
     * id and the stop has both a name and an id; otherwise the live line stays hidden.
     */
    @Override
    public void convert(BaseDataBindingHolder<RenteVoResultListItemBinding> holder, final RenteVoInfo item) {
        RenteVoResultListItemBinding binding = holder.getDataBinding();
        binding.tvCostTime.setText(TimeFormatter.instance.formatDuration(item.getDuration()));
        binding.tvWalkDistance.setText(DistanceFormatKt.formatDistance(item.getWalkDistance()));
        binding.tvTag.setVisibility(item.isFastest() ? View.VISIBLE : View.GONE);

        // Example: 8 stops and boarding stop A give "8站 • A上车"; with a count of 0 the text starts
        // at the separator.
        StringBuilder descBuilder = new StringBuilder();
        if (item.getTotalBusStopCount() != 0) {
            descBuilder.append(item.getTotalBusStopCount());
            descBuilder.append("站");
        }
        
        // Hidden first so that a reused row never keeps the live line of a plan it showed before.
        binding.llBusLive.setVisibility(View.GONE);
        // Index of the item in the adapter's data; it tags whatever this bind adds to
        // pendingPositions or lineDetailParams.
        int position = getItemPosition(item);
        List<RenteVoInfo.RenteVoStepInfo> steps = item.getSteps();
        if (steps != null && !steps.isEmpty()) {
            RenteVoInfo.RenteVoStepInfo depStep = steps.get(0);
            if (steps.size() > 1 && depStep != null && depStep.getStepType() == 5
                    && steps.get(1) != null && steps.get(1).getStepType() == 1) {
                depStep = steps.get(1);
            }
            String stopName = depStep.getDepName();
            String stopId = depStep.getDepId();
            descBuilder.append(" • ");
            descBuilder.append(stopName);
            descBuilder.append("上车");
            
            // busStop and subwayStop are the same two cases the depStep swap above covers, so
            // whenever either holds, busStep is the same step as depStep.
            boolean busStop = CollectionsKt.getOrNull(steps, 0) != null && 
                    CollectionsKt.getOrNull(steps, 0).getStepType() == 1;
            boolean subwayStop = CollectionsKt.getOrNull(steps, 0) != null &&
                    CollectionsKt.getOrNull(steps, 0).getStepType() == 5 &&
                    CollectionsKt.getOrNull(steps, 1) != null &&
                    CollectionsKt.getOrNull(steps, 1).getStepType() == 1;

            // Only a plan starting with a bus (optionally after a walk) gets live bus info
            RenteVoInfo.RenteVoStepInfo busStep = null;
            if (busStop || subwayStop) {
                busStep = CollectionsKt.getOrNull(steps, subwayStop ? 1 : 0);
            }
            
            // Only the first line id of the step is looked up; any further ids are ignored.
            String lineId = (busStep != null && busStep.getStepLineIdList() != null) 
                    ? CollectionsKt.firstOrNull(busStep.getStepLineIdList()) 
                    : null;
            
            if (lineId != null && stopName != null && stopId != null) {
                binding.llBusLive.setVisibility(View.VISIBLE);
                bindStopLiveInfo(holder, lineId, stopName, stopId, position);
            }
        }
        
        binding.tvDesc.setText(descBuilder.toString());
        // Chips are appended to whatever the layout already holds; for a reused holder it relies
        // on onViewRecycled having emptied it.
        FlexboxLayout layout = binding.flStep;
        addStepViews(layout,steps);
    }

    /**
     * Reuses a pooled chip when one is left, otherwise inflates a new one with attachToRoot false,
     * so the caller's addView attaches it exactly once.
     */
    public final View obtainStepView(ViewGroup container) {
        View v = viewPool.poll();

        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            v = inflater.inflate(R.layout.line_plan_item_step_view, container, false);
        }

        return v;
    }


    /**
     * Adds one chip per step that is not type 5, in step order. Type 1 gets the theme colour and
     * no icon, type 2 gets its icon and colour from applySubwayStyle, type 3 a rail icon, type 4 a
     * taxi icon with the taxi duration as text, and null or any other type a plain blue bar.
     * Example: types [5,1,2] give two chips, the type 1 chip without an arrow and the type 2 chip
     * with one.
     */
    public final void addStepViews(FlexboxLayout layout,List<RenteVoInfo.RenteVoStepInfo> stepsInfo) {
        if (stepsInfo == null || stepsInfo.isEmpty()) return;

        final int count = stepsInfo.size();
        boolean firstChip = true;
        for (int j = 0; j < count; j++) {
            RenteVoInfo.RenteVoStepInfo renteVoStepInfo = stepsInfo.get(j);
            Integer stepType = renteVoStepInfo != null ? renteVoStepInfo.getStepType() : null;
            if(stepType != null){
                // Type 5 steps are never drawn as chips. The arrow test below follows the first
                // drawn chip, not the raw index j.
                if(stepType == 5){
                    continue;
                }
            }
            // Pooled views keep the settings of their last use, so every branch below sets the
            // icon visibility again, and all but a type 2 step with no name set the bar colour
            // again.
            View stepItem = obtainStepView(layout);

            TextView stepTv = stepItem.findViewById(R.id.tv_content);
            ImageView ivArrow = stepItem.findViewById(R.id.iv_arrow);
            ImageView ivIcon = stepItem.findViewById(R.id.iv_icon);
            View vBottomBg = stepItem.findViewById(R.id.v_bottom_bg);

            RCRelativeLayout rcContainer = stepItem.findViewById(R.id.rc_container);
            // Corner radius and clipping are applied on every use, whether the view is reused or
            // newly inflated.
            rcContainer.setRadius(CommonExtensionKt.getPx(4));
            rcContainer.setClipBackground(true);

            // The first drawn chip has no leading arrow.
            ivArrow.setVisibility(firstChip ? View.GONE : View.VISIBLE);
            firstChip = false;
            stepTv.setText(renteVoStepInfo != null ? renteVoStepInfo.getStepName() : null);

            if(stepType == null || stepType != 1){
                if(stepType == null || stepType != 3){
                    if (stepType != null && stepType == 2) {
                        ivIcon.setVisibility(View.VISIBLE);

                        String stepName = renteVoStepInfo.getStepName();
                        if (stepName != null) {
                            applySubwayStyle(stepName, ivIcon, vBottomBg);
                        }
                    }else {
                        if(stepType != null && stepType == 4){
                            ivIcon.setVisibility(View.VISIBLE);
                            ivIcon.setImageResource(R.drawable.icon_taxi_new);

                            // The taxi duration replaces the step name only when the original step
                            // carries a taxi item; the duration is cast to long for
                            // formatDuration.
                            BusStep originalData = renteVoStepInfo.getOriginalData();
                            TaxiItem taxi = originalData != null ? originalData.getTaxi() : null;
                            if(taxi != null){
                                stepTv.setText(TimeFormatter.instance.formatDuration((long) taxi.getDuration()));
                            }

                            vBottomBg.setBackgroundColor(Color.parseColor("#F67E32"));
                        }else{
                            ivIcon.setVisibility(View.GONE);
                            vBottomBg.setBackgroundColor(Color.parseColor("#15AFF7"));
                        }
                    }
                } else{
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(R.drawable.icon_railway_gray);
                    vBottomBg.setBackgroundColor(Color.parseColor("#4F679C"));
                }
            }else{
                ivIcon.setVisibility(View.GONE);
                vBottomBg.setBackgroundColor(getContext().getResources().getColor(R.color.theme));
            }
            // Appended after any chips already in the layout.
            layout.addView(stepItem);
        }
    }

    /**
     * Moves each chip of the recycled row into the shared pool, then detaches them all. Offering
     * comes before removeAllViews because after removal getChildAt no longer returns the chips. An
     * empty row leaves the pool unchanged.
     */
    @Override
    public void onViewRecycled(@NonNull BaseDataBindingHolder<RenteVoResultListItemBinding> holder) {
        super.onViewRecycled(holder);

        FlexboxLayout flStep = holder.getDataBinding().flStep;
        int childCount = flStep.getChildCount();
        if(childCount == 0){
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View child = flStep.getChildAt(i);
            viewPool.offer(child);
        }

        flStep.removeAllViews();
    }


    /**
     * Resolves a subway line from the chip text through SubwayLine.matchSubLine and applies its
     * icon and colour string. Color.parseColor throws IllegalArgumentException on a string it
     * cannot read.
     */
    public final void applySubwayStyle(String text, ImageView ivIcon, View vBottomBg) {
        SubwayLine subwayLine = SubwayLine.Companion.matchSubLine(text);
        ivIcon.setImageResource(subwayLine.getImgRes());
        vBottomBg.setBackgroundColor(Color.parseColor(subwayLine.getColor()));
    }

    /**
     * Writes the arrival text for the nearest bus. Example with order 7 and a bus at 4: it is 3
     * stops away, which gives "约12分钟·3站" for a preTime of 12, "大于30分钟·3站" for 45, and "3站" for
     * null or 0. A bus at the boarding stop shows orange text instead: "车已到站" when arrived is 1,
     * else "即将到站". When ivBusLive is given, it shows the animated signal in both cases.
     */
    public final void bindBusArrival(TextView tvBusLive, BusLive busLive, int order, ImageView ivBusLive) {
        int busOrder = busLive.getBusOrder();
        
        if (busOrder != order) {
            String stopCount = String.valueOf(order - busOrder);
            tvBusLive.setTextColor(Color.parseColor("#00B076"));
            
            String text;

            if (busLive.getPreTime() != null && busLive.getPreTime() != 0) {
                if (busLive.getPreTime() > 30) {
                    text = String.format("大于30分钟·%s站", stopCount);
                } else {
                    text = String.format("约%d分钟·%s站", busLive.getPreTime(), stopCount);
                }
            } else {
                text = String.format("%s站", stopCount);
            }
            
            tvBusLive.setText(text);
            if (ivBusLive != null) {
                ivBusLive.setVisibility(View.VISIBLE);
                Glide.with(getContext()).asGif().load(R.drawable.ic_signal).into(ivBusLive);
            }
        } else {
            tvBusLive.setTextColor(Color.parseColor("#FE6D12"));
            
            String text;
            text = (busLive.getArrived() == 1) ? "车已到站" : "即将到站";
            
            tvBusLive.setText(text);
            if (ivBusLive != null) {
                ivBusLive.setVisibility(View.VISIBLE);
                Glide.with(getContext()).asGif().load(R.drawable.ic_signal).into(ivBusLive);
            }
        }
    }

    /**
     * Resolves the live text for the boarding stop. lineIdMap turns the step's line id into a
     * lineDetailMap key, findMatchedBusStop finds the stop on that line, and the nearest bus at or
     * before the stop is shown. Without such a bus it falls back to the first planned departure or
     * to the service-hours text. Missing data at either lookup shows the tap prompt and queues the
     * position in pendingPositions; otherwise a LineDetailParam is queued, provided the line is
     * present.
     */
    @SuppressLint("SetTextI18n")
    public final void bindStopLiveInfo(BaseDataBindingHolder<RenteVoResultListItemBinding> holder,
                                   String lineId, String stopName, String stopId, int position) {
        RenteVoResultListItemBinding binding = holder.getDataBinding();
        String nextBusLineId = null;
        
        if (lineIdMap != null) {
            Map.Entry<String, String> entry = null;
            for (Map.Entry<String, String> e : lineIdMap.entrySet()) {
                if (e.getKey().contains(lineId)) {
                    entry = e;
                    break;
                }
            }
            // An entry with an empty value counts as no match, and the search does not go on to
            // later entries.
            if (entry != null && !entry.getValue().isEmpty()) {
                nextBusLineId = entry.getValue();
            }
        }

        if (nextBusLineId == null || lineDetailMap == null || lineDetailMap.isEmpty() || lineDetailMap.get(nextBusLineId) == null) {
            binding.llBusLive.setVisibility(View.VISIBLE);
            binding.tvBusLive.setText("点击查询线路详情");
            binding.tvBusLive.setTextColor(Color.parseColor("#00B076"));
            binding.ivBusLive.setVisibility(View.GONE);
            // A list, not a set: binding the same position again adds it again until
            // clearPendingPositions runs.
            pendingPositions.add(position);
            return;
        }
        
        LineDetailResponse lineDetail = lineDetailMap.get(nextBusLineId);
        
        BusStop matchedBusStop = findMatchedBusStop(lineDetail, stopName);
        if (matchedBusStop == null) {
            binding.llBusLive.setVisibility(View.VISIBLE);
            binding.tvBusLive.setText("点击查询线路详情");
            binding.tvBusLive.setTextColor(Color.parseColor("#00B076"));
            binding.ivBusLive.setVisibility(View.GONE);
            pendingPositions.add(position);
            return;
        }
        
        // Stop index along the line; the bus positions in busInfo are compared against it for the
        // filter and for the stop count.
        int order = matchedBusStop.getOrder();
        
        // Copied so that the removals and the sort below leave the list held by lineDetail
        // untouched.
        List<BusLive> busInfoList = new ArrayList<>();
        
        List<BusLive> originalBusInfo = lineDetail.getBusInfo();
        busInfoList.addAll(originalBusInfo);
        
        if (!busInfoList.isEmpty()) {
            // Drop buses that have already passed the boarding stop
            Iterator<BusLive> iterator = busInfoList.iterator();
            while (iterator.hasNext()) {
                BusLive next = iterator.next();
                // Example with order 7 and buses at 3, 5 and 9: the bus at 9 is dropped.
                if (next.getBusOrder() > order) {
                    iterator.remove();
                }
            }
            
            // Nearest bus first
            CollectionsKt.sortWith(busInfoList, (o1, o2) -> {
                if (o1 == null || o2 == null) {
                    return 0;
                }
                // Descending busOrder puts the highest remaining order first, which is the bus
                // closest behind the stop: 5 comes before 3 in the example, so the row reads 2
                // stops.
                return o2.getBusOrder() - o1.getBusOrder();
            });
            
            final BusLive busLive = CollectionsKt.firstOrNull(busInfoList);
            
            if (busLive != null) {
                bindBusArrival(binding.tvBusLive, busLive, order, binding.ivBusLive);
            } else {
                // Every reported bus had already passed, so the row falls back to schedule text,
                // the same as when no bus is reported at all.
                List<PlanTime> planTimeList = lineDetail.getPlanList();
                if (planTimeList == null || planTimeList.isEmpty()) {
                    binding.ivBusLive.setVisibility(View.GONE);
                    // With no plan times, checkTimeRangeForRenteVo builds the text from the
                    // current time and the line's first and last hours, both null when the line is
                    // missing.
                    binding.tvBusLive.setText(TimeFormatUtils.checkTimeRangeForRenteVo(
                            System.currentTimeMillis(),
                            lineDetail.getLine() != null ? lineDetail.getLine().getEarlyHour() : null,
                            lineDetail.getLine() != null ? lineDetail.getLine().getLastHour() : null));
                } else {
                    PlanTime planTime = CollectionsKt.firstOrNull(planTimeList);
                    String time = planTime.getPlanStartTime();
                    binding.ivBusLive.setVisibility(View.GONE);
                    // Only the first plan entry is shown, wrapped as 预计…发车.
                    binding.tvBusLive.setText("预计" + time + "发车");
                }
            }
        } else {
            List<PlanTime> planTimeList = lineDetail.getPlanList();
            if (planTimeList == null || planTimeList.isEmpty()) {
                binding.ivBusLive.setVisibility(View.GONE);
                binding.tvBusLive.setText(TimeFormatUtils.checkTimeRangeForRenteVo(
                        System.currentTimeMillis(),
                        lineDetail.getLine() != null ? lineDetail.getLine().getEarlyHour() : null,
                        lineDetail.getLine() != null ? lineDetail.getLine().getLastHour() : null));
            } else {
                PlanTime planTime = CollectionsKt.firstOrNull(planTimeList);
                String time = planTime.getPlanStartTime();
                binding.ivBusLive.setVisibility(View.GONE);
                binding.tvBusLive.setText("预计" + time + "发车");
            }
        }
        
        // Without line data no detail request can be built, so this position is queued in neither
        // list.
        if (lineDetail.getLine() == null) return;
        LineDetailParam detailParam = new LineDetailParam();
        detailParam.setLineId(lineDetail.getLine().getLineId());
        detailParam.setLineName(lineDetail.getLine().getLineName());
        detailParam.setStopId(matchedBusStop.getStopId());
        // Each entry is a one-entry map from row position to its request; like pendingPositions,
        // the list grows on every bind until it is cleared.
        lineDetailParams.add(MapsKt.mapOf(TuplesKt.to(position, detailParam)));
    }

    // Picks the station whose name is most similar to the boarding stop name
    private BusStop findMatchedBusStop(LineDetailResponse lineDetail, String targetStopName) {
        // A station is a candidate when, after the parenthesised parts of both names are removed,
        // the similarity is at least 0.5 or either name contains the other. The candidate with the
        // highest similarity wins, and maxByOrNull keeps the earliest on ties. No stations or no
        // candidate gives null.
        List<BusStop> stationList = lineDetail.getStations();
        if (stationList == null || stationList.isEmpty()) {
            return null;
        }
        BusStop bestMatch = null;
        String cleanTargetStopName = StringExtensionKt.removeParenthesesContent(targetStopName);
        List<BusStop> nearList = new ArrayList<>();
        
        for (BusStop stop : stationList) {
            String stopName = stop.getStopName();
            boolean nameContainTaraget = StringExtensionKt.similarityValue(StringExtensionKt.removeParenthesesContent(stopName),cleanTargetStopName) >= 0.5
                    || StringExtensionKt.removeParenthesesContent(stopName).contains(cleanTargetStopName)
                    || cleanTargetStopName.contains(StringExtensionKt.removeParenthesesContent(stopName));

            if(nameContainTaraget){
                nearList.add(stop);
            }
        }

        bestMatch = CollectionsKt.maxByOrNull(nearList, stop ->
                StringExtensionKt.similarityValue(StringExtensionKt.removeParenthesesContent(stop.getStopName()), cleanTargetStopName));

        return bestMatch;
    }

    /**
     * Requests for rows whose stop was matched; getLineDetailParams returns this same list, not a
     * copy.
     */
    public List<Map<Integer, LineDetailParam>> lineDetailParams = new ArrayList<>();

    public final void clearLineDetailParams(){
        lineDetailParams.clear();
    }
    public final void clearPendingPositions(){
        pendingPositions.clear();
    }

    public final List<Map<Integer, LineDetailParam>> getLineDetailParams() {
        return lineDetailParams;
    }

    /**
     * Positions of rows that showed the tap prompt; getPendingPositions returns this same list.
     */
    public List<Integer> pendingPositions = new ArrayList<>();

    public final List<Integer> getPendingPositions() {
        return pendingPositions;
    }

    public final void setLineIdMap(Map<String, String> lineIdMap) {
        this.lineIdMap = lineIdMap;
    }

    public final void setLineDetailMap(Map<String, LineDetailResponse> lineDetailMap) {
        this.lineDetailMap = lineDetailMap;
    }
    
    /**
     * When the adapter leaves its RecyclerView, drops the pooled chips and clears the data list in
     * place.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        viewPool.clear();

        getData().clear();
    }
}
