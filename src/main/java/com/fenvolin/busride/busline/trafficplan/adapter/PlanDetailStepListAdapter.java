/*
 * Shows the steps of one travel plan as a list, choosing the row layout and holder subclass from
 * each step's type number. setData stores the step list and builds one false flag per step.
 * onCreateViewHolder hands every new holder the same flag array, the same spare-view queue, the
 * step list, the extras map and the departure and arrival names. onBindViewHolder passes each
 * holder its step and the step before it. The names are copied only when a holder is created, so
 * setDepartName and setArriveName must run before rows are first laid out to reach every holder.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo.RenteVoStepInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class PlanDetailStepListAdapter extends RecyclerView.Adapter<PlanDetailStepListAdapter.StepViewHolder> {

    private Context context;
    private List<RenteVoStepInfo> steps;
    /**
     * One flag per step index, all false after setData. This one instance is shared by every
     * holder, so a flag stays with its index when a holder is reused for another row.
     */
    private SparseArray<Boolean> checkedStates = new SparseArray<>();
    /**
     * Spare-view queue handed to every holder; this adapter only passes it on and never reads it.
     */
    private Queue<View> recycledViews = new LinkedList<>();
    private String arrivalName;
    private String entranceName;
    private Map<String, Map<String, Object>> stepExtras;

    public PlanDetailStepListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onViewRecycled(StepViewHolder holder) {
        super.onViewRecycled(holder);
        // Lets the holder drop per-row state before reuse; the base reset does nothing, so only
        // subclasses that override it clear anything.
        holder.reset();
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {

        RenteVoStepInfo step = steps.get(position);
        // The previous step stays null for the first row; holders build transfer text from the
        // pair of this step and the one before it.
        RenteVoStepInfo last = null;
        if (position > 0) {
            last = steps.get(position - 1);
        }
        // Extras are pushed again on every bind, so a map set after holders exist still reaches
        // them on their next bind.
        holder.setStepExtras(stepExtras);
        holder.bindStep(step, last, position);
    }

    public void setArriveName(String arrivalName) {
        this.arrivalName = arrivalName;
    }

    public void setStepExtras(Map<String, Map<String, Object>> stepExtras) {
        this.stepExtras = stepExtras;
    }

    public void setDepartName(String entranceName) {
        this.entranceName = entranceName;
    }

    @Override
    public int getItemCount() {
        return steps == null ? 0 : steps.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The step's type number doubles as the view type, so onCreateViewHolder receives the same
        // value to choose a layout.
        RenteVoStepInfo step = steps.get(position);
        return step.getStepType();
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        StepViewHolder holder;
        View view;
        // Types 1 and 2 share the bus-or-subway layout, 3 is railway and 4 is taxi; any other
        // number, including 5, falls through to the walk layout.
        if (viewType == 1 || viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.plan_detail_step_list_item_bus_or_subway, parent, false);
            holder = new BusOrSubwayViewHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.plan_detail_step_list_item_railway, parent, false);
            holder = new RailwayViewHolder(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(context).inflate(R.layout.plan_detail_step_list_item_taxi, parent, false);
            holder = new TaxiViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.plan_detail_step_list_item_walk, parent, false);
            holder = new WalkViewHolder(view);
        }
        holder.setCheckedStates(checkedStates);
        holder.setRecycledViews(recycledViews);
        // Copied only here, so a name set later reaches only holders created after that call.
        holder.setEntranceName(entranceName);
        holder.setArrivalName(arrivalName);
        holder.setSteps(steps);
        holder.setStepExtras(stepExtras);
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clears in place the list passed to setData, so the caller's own list is emptied too.
        if (steps != null) {
            steps.clear();
        }

        if (context != null) {
            context = null;
        }
    }

    /**
     * Replaces the list and rebuilds the flags from scratch; for example, 4 steps give flags 0 to
     * 3, all false, and a null list leaves no flags.
     */
    public void setData(List<RenteVoStepInfo> steps) {
        this.steps = steps;
        checkedStates.clear();
        if (steps != null) {
            for (int index = 0; index < steps.size(); index++) {
                checkedStates.put(index, false);
            }
        }
    }

    /**
     * Base for the per-type step rows; fields are filled by the adapter's setters before bindStep
     * is called.
     */
    abstract static class StepViewHolder extends RecyclerView.ViewHolder {

        protected Context context;
        protected SparseArray<Boolean> checkedStates;

        protected String arrivalName;

        protected List<RenteVoStepInfo> steps;

        protected Map<String, Map<String, Object>> stepExtras;
        protected Queue<View> recycledViews;

        protected String entranceName;

        public StepViewHolder(View itemView) {
            super(itemView);
            // Taken from the item view, not the adapter, so it remains set after the adapter drops
            // its own context on detach.
            context = itemView.getContext();
        }

        public void reset() {

        }

        public void setCheckedStates(SparseArray<Boolean> checkedStates) {
            this.checkedStates = checkedStates;
        }

        /**
         * Fills the row for step at position; last is the preceding step, or null at position 0.
         */
        public abstract void bindStep(RenteVoStepInfo step, RenteVoStepInfo last, int position);

        public void setArrivalName(String arrivalName) {
            this.arrivalName = arrivalName;
        }


        public void setSteps(List<RenteVoStepInfo> steps) {
            this.steps = steps;
        }

        public void setStepExtras(Map<String, Map<String, Object>> stepExtras) {
            this.stepExtras = stepExtras;
        }

        public void setRecycledViews(Queue<View> recycledViews) {
            this.recycledViews = recycledViews;
        }

        public void setEntranceName(String entranceName) {
            this.entranceName = entranceName;
        }
    }


}
