/*
 * Lists saved trips as start and end place pairs and reports a tapped row's position to a
 * HistoryItemClickListener. When collapsed with a list of 3 or more entries, only the first
 * collapsedCount rows are shown; toggleExpanded flips that state and redraws everything.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolin.busride.busline.trafficplan.R;
import com.zt.publicmodule.core.model.Transfer;

import java.util.List;

public class PlanHistoryAdapter extends RecyclerView.Adapter<PlanHistoryAdapter.HistoryViewHolder> {

    private List<Transfer> items = null;
    private HistoryItemClickListener listener;
    /**
     * Rows kept while collapsed; the one-argument constructor uses 3.
     */
    private int collapsedCount = 3;

    /**
     * Public and starts expanded, so the full list shows until toggleExpanded is called.
     */
    public boolean expanded = true;

    public PlanHistoryAdapter(List<Transfer> transfers) {
        this(transfers, 3);
    }

    public PlanHistoryAdapter(List<Transfer> transfers, int collapsedCount) {
        this.items = transfers;
        this.collapsedCount = collapsedCount;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        Transfer history = getItem(position);
        holder.startView.setText(history.getStartPosition());
        holder.endView.setText(history.getEndPosition());
        // The position is fixed at bind time, and the listener is called directly when the row is
        // tapped.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, position));
    }

    public void setListener(HistoryItemClickListener listener) {
        this.listener = listener;
    }

    public void clearItems() {
        // Empties the list object passed in through the constructor or setData, so the caller's
        // list is emptied as well.
        items.clear();
        notifyDataSetChanged();
    }

    public void toggleExpanded() {
        expanded = !expanded;
        notifyDataSetChanged();
    }

    public Transfer getItem(int position) {
        return items.get(position);
    }

    @Override
    @NonNull
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.plan_history_item, viewGroup, false);
        return new HistoryViewHolder(itemView);
    }

    public void setData(List<Transfer> transfers) {
        this.items = transfers;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        int count = items.size();
        // With 5 entries, collapsed, and the default of 3, the count becomes 3; with 2 entries the
        // rule is skipped and 2 rows show. The size test uses the fixed number 3, not
        // collapsedCount.
        if (!expanded && count >= 3) {
            count = collapsedCount;
        }
        return count;
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView startView;
        TextView endView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            startView = itemView.findViewById(R.id.address_start);
            endView = itemView.findViewById(R.id.address_end);
        }
    }

    public interface HistoryItemClickListener {
        void onItemClick(View v, int position);
    }

}
