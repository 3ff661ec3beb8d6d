/*
 * RecyclerView adapter that shows the steps of a route plan, choosing a holder subclass for each
 * step type. setSteps stores the list and resets one collapsed entry per position in
 * expandedStates. onCreateViewHolder hands each new holder the same expandedStates map and
 * recycledViews queue, together with the names, steps and extra info, so all holders share
 * expansion state and spare views. onBindViewHolder passes each step, with the step before it
 * (null for the first), to bindStep through a default-argument bridge. Detaching from the
 * RecyclerView clears the step list and drops the context.
 */
package app.ralnoto.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.model.RenteVoInfo;

import app.rentevo.RenteVoDetailHolder;
import app.rentevo.PlanStepViewHolder;
import app.rentevo.RailwayStepHolder;
import app.rentevo.TaxiStepHolder;
import app.rentevo.WalkStepHolder;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public final class RenteVoStepAdapter extends RecyclerView.Adapter<RenteVoStepAdapter.StepViewHolder> {
    /**
     * May be null: getItemCount then returns 0, while onBindViewHolder and getItemViewType require
     * it to be set.
     */
    public List<RenteVoInfo.RenteVoStepInfo> steps;
    public String startName;
    public String endName;
    public Map<String, ? extends Map<String, ?>> extraInfo;
    public Context context;
    /**
     * A single queue shared by reference with every holder created by this adapter.
     */
    public final Queue<View> recycledViews = new LinkedList<>();
    /**
     * Maps position to an expanded flag and is shared by reference with every holder, so a reset
     * in setSteps is seen by holders that already exist.
     */
    public final SparseArray<Boolean> expandedStates = new SparseArray<>();
    public String cityCode;

    public RenteVoStepAdapter(Context context) {
        this.context = context;
    }


    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StepViewHolder viewHolder;
        // Step types 1 to 4 pick the bus, subway, railway and taxi layouts; any other value falls
        // back to the walk layout.
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.plan_detail_step_list_item_bus, parent, false);
                viewHolder = new RenteVoDetailHolder(view);
                break;
            }
            case 2: {
                View view = LayoutInflater.from(context).inflate(R.layout.plan_detail_step_list_item_subway, parent, false);
                viewHolder = new PlanStepViewHolder(view);
                break;
            }
            case 3: {
                View view = LayoutInflater.from(context).inflate(R.layout.plan_detail_step_list_item_railway, parent, false);
                viewHolder = new RailwayStepHolder(view);
                break;
            }
            case 4: {
                View view = LayoutInflater.from(context).inflate(R.layout.plan_detail_step_list_item_taxi, parent, false);
                viewHolder = new TaxiStepHolder(view);
                break;
            }
            default:
                View view = LayoutInflater.from(context).inflate(R.layout.plan_detail_step_list_item_walk, parent, false);
                viewHolder = new WalkStepHolder(view);
        }
        // These values are handed over only at creation, so later changes to the names or steps on
        // the adapter don't reach existing holders, while extraInfo and cityCode are refreshed on
        // every bind.
        viewHolder.setExpandedStates(expandedStates);
        viewHolder.setRecycledViews(recycledViews);
        viewHolder.setStartName(startName);
        viewHolder.setEndName(endName);
        viewHolder.setSteps(steps);
        viewHolder.setExtraInfo(extraInfo);
        return viewHolder;
    }


    @Override
    public void onViewRecycled(StepViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // Gives the holder a chance to release per-row state; the base recycle does nothing.
        holder.recycle();
    }

    @Override
    public void onBindViewHolder(StepViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Throws if no steps were set.
        Intrinsics.checkNotNull(steps);
        RenteVoInfo.RenteVoStepInfo planStepInfo = steps.get(i);
        RenteVoInfo.RenteVoStepInfo prevStep = null;
        if (i > 0) {
            prevStep = steps.get(i - 1);
        }
        viewHolder.setExtraInfo(extraInfo);
        viewHolder.setCityCode(cityCode);
        // Mask 8 makes the bridge pass 0 for extra, whatever value is given here, and the null
        // marker keeps the bridge from throwing.
        StepViewHolder.bindData$default(viewHolder, planStepInfo, prevStep, i, 0, 8, null);
    }

    @Override
    public int getItemViewType(int position) {
        Intrinsics.checkNotNull(steps);
        // The step type doubles as the view type that onCreateViewHolder switches on.
        return steps.get(position).getStepType();
    }

    @Override
    public int getItemCount() {
        return steps == null ? 0 : (steps.size());
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        // This empties the caller's own list, because setSteps keeps the list it was given rather
        // than a copy.
        if (steps != null) {
            steps.clear();
        }
        // context is assigned only in the constructor, so it stays null from here on.
        context = null;
    }


    public final void setSteps(List<RenteVoInfo.RenteVoStepInfo> steps) {
        this.steps = steps;
        // Every position restarts collapsed; for example, 3 steps give entries 0, 1 and 2, all
        // false, and null steps leave the map empty.
        expandedStates.clear();
        if (steps != null) {
            for (int i = 0, size = steps.size(); i < size; i++) {
                expandedStates.put(i, false);
            }
        }
    }

    public final void setEndName(String endName) {
        this.endName = endName;
    }

    public final void setExtraInfo(Map<String, ? extends Map<String, ?>> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final void setStartName(String startName) {
        this.startName = startName;
    }

    public final void setCityCode(String cityCode) {
        // Null becomes an empty string, the same rule the holder's own setter applies.
        this.cityCode = (cityCode == null) ? "" : cityCode;
    }

    /**
     * Base holder for every step layout: subclasses implement bindStep, while the adapter injects
     * shared state through the setters at creation and on each bind.
     */
    public abstract static class StepViewHolder extends RecyclerView.ViewHolder {
        public Map<String, ? extends Map<String, ?>> extraInfo;
        public SparseArray<Boolean> expandedStates;
        public List<RenteVoInfo.RenteVoStepInfo> steps;

        public Context context;
        public Queue<View> recycledViews;
        public String startName;
        public String endName;
        public String cityCode;

        public StepViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The context comes from the item view, not from the adapter, so it stays set after
            // the adapter drops its own.
            this.context = context;
        }

        // Kotlin default-argument bridge: bit 8 of mask means "extra" falls back to 0
        public static void bindData$default(StepViewHolder holder, RenteVoInfo.RenteVoStepInfo stepInfo,
                RenteVoInfo.RenteVoStepInfo prevStep, int position, int extra, int mask, Object marker) {
            // A non-null marker signals a super call, which this bridge refuses.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindData");
            }
            // For example, mask 8 with extra 5 gives bindStep an extra of 0, while mask 0 passes
            // the 5 through.
            holder.bindStep(stepInfo, prevStep, position, (mask & 8) != 0 ? 0 : extra);
        }

        /**
         * 回收
         */
        public void recycle() {
        }


        /**
         * Receives the step, the previous step (or null at position 0), its position and the extra
         * value resolved by the bridge.
         */
        public abstract void bindStep(RenteVoInfo.RenteVoStepInfo stepInfo, RenteVoInfo.RenteVoStepInfo prevStep, int position, int extra);

        public final Context getContext() {
            return context;
        }

        public final String getStartName() {
            return startName;
        }

        public final String getEndName() {
            return endName;
        }

        public final SparseArray<Boolean> getExpandedStates() {
            return expandedStates;
        }

        public final Queue<View> getRecycledViews() {
            return recycledViews;
        }

        public final String getCityCode() {
            return cityCode;
        }

        public final void setCityCode(String cityCode) {
            this.cityCode = (cityCode == null) ? "" : cityCode;
        }

        public final void setExpandedStates(SparseArray<Boolean> expandedStates) {
            this.expandedStates = expandedStates;
        }

        public final void setRecycledViews(Queue<View> recycledViews) {
            this.recycledViews = recycledViews;
        }

        public final void setStartName(String startName) {
            this.startName = startName;
        }

        public final void setEndName(String endName) {
            this.endName = endName;
        }

        public final void setSteps(List<RenteVoInfo.RenteVoStepInfo> steps) {
            this.steps = steps;
        }

        public final Map<String, Map<String, Object>> getExtraInfo() {
            // An unchecked cast that only changes the declared type so callers can read entries as
            // Object; the same map is returned.
            return (Map<String, Map<String, Object>>) (Map) extraInfo;
        }

        public final void setExtraInfo(Map<String, ? extends Map<String, ?>> extraInfo) {
            this.extraInfo = extraInfo;
        }
    }
}
