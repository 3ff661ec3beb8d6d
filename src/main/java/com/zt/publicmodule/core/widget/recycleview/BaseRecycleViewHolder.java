package com.zt.publicmodule.core.widget.recycleview;

import android.view.View;

import androidx.annotation.IdRes;

/** The holder of BaseRecycleViewWithFooterAdapter: CommonViewHolder's cached lookup as getView. */
public class BaseRecycleViewHolder extends CommonViewHolder {

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(@IdRes int id) {
        return findViewById(id);
    }
}
