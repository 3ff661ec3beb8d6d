/*
 * Lists places by title and address snippet, either as history or as search results, with the icon
 * chosen by historyMode. Compact mode hides the go-here controls and the divider while keeping its
 * space. A row tap goes to the OnItemClickListener; a tap on the go-here icon is passed on only
 * when that listener also implements SearchActionListener. historyMode and compact are read during
 * binding, so changing them affects rows as they are next bound.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.busride.busline.trafficplan.R;
import com.zt.publicmodule.core.listener.OnItemClickListener;

import java.util.ArrayList;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchViewHolder> {

    private ArrayList<PoiItem> items;
    private boolean historyMode;
    private OnItemClickListener listener;
    private boolean compact;

    public SearchHistoryAdapter(ArrayList<PoiItem> pois) {
        items = pois;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {

        // The icon and the text label are both shown when not compact and both hidden when
        // compact.
        holder.goHereIconView.setVisibility(compact ? View.GONE : View.VISIBLE);
        holder.goHereView.setVisibility(!compact ? View.VISIBLE : View.GONE);

        // INVISIBLE rather than GONE, so compact rows keep the same height.
        holder.bottomLineView.setVisibility(compact ? View.INVISIBLE : View.VISIBLE);

        PoiItem poiItem = getItem(position);
        holder.simpleAddressView.setText(poiItem.getTitle());
        holder.detailAddressView.setText(poiItem.getSnippet());
        holder.historyIconView.setImageResource(historyMode ? R.drawable.icon_history : R.drawable.icon_plan_place);
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's position when tapped, not when bound, so rows moved down by
            // insertItem report their current index; NO_POSITION, for a row no longer in the
            // adapter, is ignored.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, current);
            }
        });
        holder.goHereIconView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            // The go-here action needs the wider listener type; a plain OnItemClickListener makes
            // this tap do nothing.
            if (current != RecyclerView.NO_POSITION && listener instanceof SearchActionListener) {
                ((SearchActionListener) listener).onGoHereClick(v, current);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Puts a picked place at the top of the list. */
    public void insertItem(PoiItem item) {
        // Creates the list when none was set, so the first insert works without setItems.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(0, item);
        // Only an insert at 0 is announced, so existing rows shift without being rebound; that is
        // why the click handlers read the live position.
        notifyItemInserted(0);
    }


    public void setItems(ArrayList<PoiItem> items) {
        // Replaces the list without asking for a redraw.
        this.items = items;
    }

    public void setHistoryMode(boolean historyMode) {
        this.historyMode = historyMode;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public PoiItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    @NonNull
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.search_history_item, viewGroup, false);
        return new SearchViewHolder(itemView);
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {

        TextView simpleAddressView;

        TextView detailAddressView;
        ImageView historyIconView;

        TextView goHereView;
        ImageView goHereIconView;

        View bottomLineView;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);

            simpleAddressView = itemView.findViewById(R.id.simple_address);
            detailAddressView = itemView.findViewById(R.id.detail_address);
            historyIconView = itemView.findViewById(R.id.iv_history);

            goHereView = itemView.findViewById(R.id.tv_go_here);
            goHereIconView = itemView.findViewById(R.id.iv_go_here);

            bottomLineView = itemView.findViewById(R.id.bottom_line);
        }


    }

    /**
     * Optional extension of the item listener; the adapter checks for it before reporting go-here
     * taps.
     */
    public interface SearchActionListener extends OnItemClickListener {

        void onGoHereClick(View view, int position);
    }
}
