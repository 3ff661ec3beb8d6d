/*
 * Shows the transit plans built from route search results, one card per plan with travel time,
 * walking distance, a fastest tag, a summary line and a wrapping row of step cards. resetItems
 * keeps the raw paths for getItems and converts them to plans for display; setPlans replaces only
 * the display list. Step cards are pooled: onViewRecycled moves a row's cards into the queue and
 * empties the row, and bindSteps takes cards from the queue before inflating new ones.
 * onDetachedFromRecyclerView drops the context, empties the pool and clears the plan list in
 * place.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.route.TaxiItem;
import com.google.android.flexbox.FlexboxLayout;
import com.amap.api.services.route.BusPath;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.util.PlanUtils;
import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo;
import com.fenvolin.busride.busline.trafficplan.util.DurationFormatter;
import com.fenvolin.common.widget.roundcorner.RCRelativeLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.PlanItemViewHolder> {

    /**
     * Used to inflate rows and step cards; set to null on detach.
     */
    private Context context;

    /**
     * Step cards taken off recycled rows, reused by obtainStepView before any new inflation.
     */
    private Queue<View> recycledViews = new LinkedList<>();

    /**
     * Display models built from paths by resetItems, or set directly by setPlans, in which case
     * they need not match paths.
     */
    private ArrayList<RenteVoInfo> plans;
    private List<BusPath> paths = new ArrayList<>();
    private ClickListener listener;

    public PlanListAdapter(Context context) {
        this.context = context;
    }


    private View obtainStepView(ViewGroup parent) {
        // The poll returns null once the pool is empty, and only then is a new card inflated.
        View view = recycledViews.poll();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.busride_line_plan_item_step_view, parent, false);
        }
        return view;
    }

    /**
     * Appends one card per step to stepLayout and never removes anything, so it relies on the
     * row's earlier cards having been moved out by onViewRecycled.
     */
    private void bindSteps(FlexboxLayout stepLayout, List<RenteVoInfo.RenteVoStepInfo> steps) {
        if (steps == null || steps.isEmpty()) {
            return;
        }
        int stepSize = steps.size();
        // Cleared only after a card is built, so leading type-5 steps do not use it up. For types
        // 5, 1 and 2, the bus card gets no arrow and the subway card shows one.
        boolean firstCard = true;

        for (int index = 0; index < stepSize; index++) {
            RenteVoInfo.RenteVoStepInfo stepInfo = steps.get(index);
            int stepType = stepInfo.getStepType();
            if (stepType == 5) {
                // steps of type 5 get no card in the list
                continue;
            }
            View stepView = obtainStepView(stepLayout);
            ConstraintLayout clStepCard = stepView.findViewById(R.id.cl_step_card);
            TextView tvContent = stepView.findViewById(R.id.tv_content);
            ImageView ivArrow = stepView.findViewById(R.id.iv_arrow);
            ImageView ivIcon = stepView.findViewById(R.id.iv_icon);
            View vBottomBg = stepView.findViewById(R.id.v_bottom_bg);
            RCRelativeLayout rcContainer = stepView.findViewById(R.id.rc_container);
            // Set on every card because a pooled card may come from any earlier row.
            rcContainer.setRadius(SmartUtil.dp2px(4.0F));
            rcContainer.setClipBackground(true);

            String bottomBgColor;
            ivArrow.setVisibility(firstCard ? View.GONE : View.VISIBLE);
            firstCard = false;
            tvContent.setText(stepInfo.getStepName());
            // The step name is set first; only the taxi branch can overwrite it, and it does so
            // only when a taxi item exists. The default branch sets no card background, unlike the
            // numbered cases.
            switch (stepType) {
                case 1:
                    ivIcon.setVisibility(View.GONE);
                    clStepCard.setBackgroundResource(R.drawable.bg_step_card_bus);
                    bottomBgColor = "#25C348";
                    break;
                case 2:
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(R.drawable.icon_subway);
                    clStepCard.setBackgroundResource(R.drawable.bg_step_card_subway);
                    bottomBgColor = "#D92C32";
                    break;
                case 3:
                    ivIcon.setVisibility(View.VISIBLE);
                    clStepCard.setBackgroundResource(R.drawable.bg_step_card_railway);
                    ivIcon.setImageResource(R.drawable.icon_railway_gray);
                    bottomBgColor = "#4F679C";
                    break;
                case 4://Taxi
                    ivIcon.setVisibility(View.VISIBLE);
                    clStepCard.setBackgroundResource(R.drawable.bg_step_card_taxi);
                    ivIcon.setImageResource(R.drawable.icon_taxi_new);
                    TaxiItem taxiItem = stepInfo.getOriginalData().getTaxi();
                    if (taxiItem != null) {
                        float duration = taxiItem.getDuration();
                        // The float duration is cut down to whole units by the cast before
                        // formatting.
                        tvContent.setText(DurationFormatter.format((long) duration));
                    }
                    bottomBgColor = "#F67E32";
                    break;
                default:
                    ivIcon.setVisibility(View.GONE);
                    bottomBgColor = "#15AFF7";
            }
            // Each branch stores a hex colour string, which is parsed here into the colour for the
            // strip at the bottom of the card.
            vBottomBg.setBackgroundColor(Color.parseColor(bottomBgColor));
            stepLayout.addView(stepView);
        }
    }


    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    /** The searched paths, in the order of the plans shown. */
    public List<BusPath> getItems() {
        return paths;
    }

    public void resetItems(List<BusPath> paths) {
        this.paths = paths;
        // The plans are rebuilt from the new paths and the whole list is redrawn, so getItems and
        // the shown plans line up by index.
        this.plans = PlanUtils.toPlans(paths);
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(PlanItemViewHolder holder) {
        super.onViewRecycled(holder);
        // The children are queued before removeAllViews, so each card is detached from this row
        // before bindSteps can add it to another.
        int childCount = holder.stepLayout.getChildCount();
        if (childCount == 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = holder.stepLayout.getChildAt(i);
            recycledViews.offer(childAt);
        }
        holder.stepLayout.removeAllViews();
    }

    @Override
    public void onBindViewHolder(PlanItemViewHolder holder, int position) {

        RenteVoInfo planInfo = plans.get(position);
        // The plan model rides on the row view as its tag.
        holder.itemView.setTag(planInfo);
        holder.costTimeView.setText(DurationFormatter.format(planInfo.getDuration()));
        holder.walkDistanceView.setText(planInfo.getWalkDistance() + "米");

        holder.tagView.setVisibility(planInfo.isFastest() ? View.VISIBLE : View.GONE);

        StringBuilder descBuilder = new StringBuilder();
        if (planInfo.getTotalBusStopCount() != 0) {
            // With 8 stops, a cost of 2 and a first step departing from stop X, the text is the
            // stop count, the fare and the boarding stop joined by bullets; a stop count of 0
            // drops the first part.
            descBuilder.append(planInfo.getTotalBusStopCount()).append("站").append(" \u2022 ");
        }
        descBuilder.append(planInfo.getCost()).append("元");

        List<RenteVoInfo.RenteVoStepInfo> steps = planInfo.getSteps();
        if (steps != null && !steps.isEmpty()) {
            RenteVoInfo.RenteVoStepInfo firstStep = steps.get(0);
            String depName = firstStep.getDepName();
            descBuilder.append(" \u2022 ").append(depName).append("上车");
        }
        holder.descView.setText(descBuilder.toString());

        bindSteps(holder.stepLayout, steps);
        // The position is captured at bind time, and a null listener makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
    }

    /**
     * Changes only the shown plans; getItems keeps returning the old paths, and no redraw is
     * requested.
     */
    public void setPlans(ArrayList<RenteVoInfo> plans) {
        this.plans = plans;
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    @Override
    public PlanItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.line_plan_list_item, parent, false);
        return new PlanItemViewHolder(view);
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (context != null) {
            context = null;
        }
        if (recycledViews != null) {
            recycledViews.clear();
        }
        if (plans != null) {
            // Clears in place the list from PlanUtils.toPlans or from setPlans, so a list passed
            // to setPlans is emptied too.
            plans.clear();
        }
    }

    static class PlanItemViewHolder extends RecyclerView.ViewHolder {

        TextView costTimeView;
        TextView walkDistanceView;
        TextView tagView;
        TextView descView;
        FlexboxLayout stepLayout;

        public PlanItemViewHolder(View itemView) {
            super(itemView);
            costTimeView = itemView.findViewById(R.id.tv_cost_time);
            walkDistanceView = itemView.findViewById(R.id.tv_walk_distance);
            tagView = itemView.findViewById(R.id.tv_tag);
            descView = itemView.findViewById(R.id.tv_desc);
            stepLayout = itemView.findViewById(R.id.fl_step);
        }
    }

    public interface ClickListener {
        void onItemClick(View v, int position);
    }

}
