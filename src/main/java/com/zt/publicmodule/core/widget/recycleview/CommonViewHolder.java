/*
 * View holder that caches findViewById results by id, so repeated lookups while binding skip the
 * view-tree search.
 */
package com.zt.publicmodule.core.widget.recycleview;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews;


    public CommonViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }


    public <T extends View> T findViewById(@IdRes int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller.
        return (T) view;
    }
}
