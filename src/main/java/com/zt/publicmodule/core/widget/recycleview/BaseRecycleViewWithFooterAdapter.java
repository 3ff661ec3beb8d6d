/*
 * Base adapter for one item layout plus an optional footer placed after the last item whenever
 * mFooterView is set. For example, with three items and a footer, getItemCount gives 4. Positions
 * 0 to 2 are TYPE_NORMAL and are bound through convert, and position 3 is TYPE_FOOTER and is never
 * bound.
 */
package com.zt.publicmodule.core.widget.recycleview;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.Constant.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleViewWithFooterAdapter<T> extends RecyclerView.Adapter<BaseRecycleViewHolder> {
    public static final int TYPE_FOOTER = 11;
    public static final int TYPE_NORMAL = 12;
    protected View mFooterView;// not null: has footer item
    protected List<T> mData = new ArrayList<>();


    public void setmData(List<T> mData) {
        this.mData.clear();
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // no change is notified.
        this.mData.addAll(new ArrayList<>(mData));
    }

    public List<T> getmData() {
        // Returns a copy, so edits to it leave the adapter's data unchanged.
        return new ArrayList<>(mData);
    }

    @Override
    public int getItemViewType(int position) {
        if (mFooterView == null) {
            return TYPE_NORMAL;
        } else if (position < mData.size()) {
            return TYPE_NORMAL;
        } else {
            return TYPE_FOOTER;
        }
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            // Creating a holder also repaints the parent RecyclerView: light grey for the footer,
            // and the rounded-border drawable for normal items.
            parent.setBackgroundColor(Color.parseColor("#F7F7F7"));
            // The footer view object itself becomes this holder's item view.
            return new BaseRecycleViewHolder(mFooterView);
        } else {
            parent.setBackground(parent.getContext().getDrawable(R.drawable.bg_round_border_radius_6));
            return new BaseRecycleViewHolder(LayoutInflater.from(AppContextHolder.getContext()).inflate(getItemLayoutRes(), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            convert(holder, mData.get(position), position);
        }
    }


    @Override
    public int getItemCount() {
        return mFooterView == null ? mData.size() : mData.size() + 1;
    }

    public abstract void convert(BaseRecycleViewHolder holder, T item, int position);

    /**
     * set item layout res
     *
     * @return layout resource of a normal item
     */
    @LayoutRes
    protected abstract int getItemLayoutRes();

    /**
     * @return true if a footer view is set
     */
    public boolean hasFooter() {
        return mFooterView != null;
    }

    public void setFooterView(View aFooterView) {
        if (this.mFooterView == null) {
            this.mFooterView = aFooterView;
            // The count already includes the new footer here, so the inserted index is
            // mData.size().
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void removeFooterView() {
        if (this.mFooterView != null) {
            // Notifies before clearing the field, so getItemCount still counts the footer and the
            // removed index is mData.size().
            notifyItemRemoved(getItemCount() - 1);
            this.mFooterView = null;
        }
    }

}
