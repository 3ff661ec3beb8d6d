/*
 * Binding adapter that hands one combined refresh and load-more listener to a SmartRefreshLayout
 * from the options layout attribute.
 */
package com.fenvolin.common.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@SuppressWarnings("unused")
public final class RefreshLayoutBindingAdapter {

    public final static RefreshLayoutBindingAdapter INSTANCE  = new RefreshLayoutBindingAdapter();

    private RefreshLayoutBindingAdapter(){

    }

    @BindingAdapter(value = {"options"})
    public static void setRefreshLayoutOption(@NonNull SmartRefreshLayout smartRefreshLayout, OnRefreshLoadMoreListener listener) {
        // A null listener leaves the current one in place.
        if (listener != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(listener);
        }
    }



}
