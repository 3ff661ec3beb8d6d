/*
 * Shows strings in a vertical list of simple_item rows. onCreateViewHolder inflates a row, and its
 * holder looks up the TextView once. onBindViewHolder then reads the text for the row's position
 * from items, whose size sets the row count.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolin.busride.busline.trafficplan.R;

public class TestRecyclerAdapter extends RecyclerView.Adapter<TestRecyclerAdapter.ItemViewHolder> {
    /**
     * Keys are read as adapter positions, so a row gets text only when the entries are keyed 0 to
     * size-1; a missing key binds null.
     */
    private SparseArray<String> items = new SparseArray<>();

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        String data = items.get(position);
        holder.textView.setText(data);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
        }
    }
}
