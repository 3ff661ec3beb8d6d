/*
 * Lists saved frequent locations in a RecyclerView, each row showing the location name, its detail
 * and an optional delete icon. Taps on a row and on its right-hand icon both go to one
 * OnItemActionListener along with the bound position. setShowDelete and setData only swap state,
 * so the caller must notify the adapter for rows to redraw.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;

import java.util.List;

public class OtherAddressAdapter extends RecyclerView.Adapter<OtherAddressAdapter.ViewHolder> {
    private List<OftenUseLocationItem> items;
    private boolean showDelete;
    private OnItemActionListener listener;

    public OtherAddressAdapter(List<OftenUseLocationItem> items){
        this.items = items;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OftenUseLocationItem itemData = getItem(position);
        holder.tvAddress.setText(itemData.getLocationName());
        holder.tvAddressName.setText(itemData.getLocationDetail());
        // Delete-icon visibility is reapplied on each bind, so a mode change shows once rows
        // rebind.
        holder.ivDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // The listener is called without a null check, so setListener must run before any row is
        // clicked; the position passed is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v,position));
        holder.ivItemRight.setOnClickListener(v -> listener.onItemRightClick(v,position));
    }

    public interface OnItemActionListener {
        void onItemClick(View view,int position);
        void onItemRightClick(View view,int position);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public OftenUseLocationItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return items==null?0:items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_other_address_item,parent,false));
    }

    public void setData(List<OftenUseLocationItem> items){
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvAddress,tvAddressName;
        ImageView ivDelete, ivItemRight;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_item_address);
            tvAddressName = itemView.findViewById(R.id.tv_item_address_name);
            ivDelete = itemView.findViewById(R.id.iv_item_delete);
            ivItemRight = itemView.findViewById(R.id.iv_item_right);
        }
    }
}
