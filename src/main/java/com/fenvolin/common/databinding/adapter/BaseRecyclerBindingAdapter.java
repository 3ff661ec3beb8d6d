/*
 * Base list adapter that binds each row's item into its data binding layout and supports load
 * more. Subclasses give the layout in the constructor and the binding variable ID from
 * getInitVariable. convert sets that variable to the row's item on each bind.
 */
package com.fenvolin.common.databinding.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

public abstract class BaseRecyclerBindingAdapter <T, V extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<V>> implements LoadMoreModule {
    /**
     * Records the listener so that only the first one passed to setOnLoadMoreListener is
     * installed.
     */
    private OnLoadMoreListener mOnLoadMoreListener;

    public BaseRecyclerBindingAdapter(int layoutResid){
        super(layoutResid);
    }

    /**
     * 关联数据与layout
     */
    public abstract int getInitVariable();

    public void setOnLoadMoreListener(@NonNull OnLoadMoreListener onLoadMoreListener) {
        // Later calls are ignored, so repeated binding passes do not reinstall the listener, and a
        // different listener cannot replace the first.
        if (mOnLoadMoreListener == null) {
            mOnLoadMoreListener = onLoadMoreListener;
            getLoadMoreModule().setOnLoadMoreListener(onLoadMoreListener);
        }

    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<V> holder, T data) {
        V mBinding = holder.getDataBinding();
        // A holder without a binding is left untouched.
        if (mBinding != null) {
            mBinding.setVariable(getInitVariable(), data);
        }
    }
}
