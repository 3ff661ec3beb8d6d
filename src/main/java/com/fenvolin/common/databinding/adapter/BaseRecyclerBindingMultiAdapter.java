/*
 * Multi-type form of the binding adapter: each item reports a type and each type has its own
 * layout, while the same binding variable receives the item for every row. The constructor
 * registers layouts before any data exists. Load more is wired through the first listener only.
 */
package com.fenvolin.common.databinding.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

public abstract class BaseRecyclerBindingMultiAdapter<T extends MultiItemEntity, V extends ViewDataBinding> extends BaseMultiItemQuickAdapter<T, BaseDataBindingHolder<V>> implements LoadMoreModule {
   private OnLoadMoreListener mOnLoadMoreListener;

    public BaseRecyclerBindingMultiAdapter(@NotNull int[] layoutArr) {
        // Starts with no list; data arrives later through the adapter's list setters.
        super(null);
        int i = 0;

        // The array index becomes the item type. With layouts {a, b}, items of type 0 use a and
        // items of type 1 use b, so item types must match positions in the array.
        for (int length = layoutArr.length; i < length; ++i) {
            addItemType(i, layoutArr[i]);
        }

    }

    /**
     * 关联数据与layout
     */
    public abstract int getInitVariable();

    public void setOnLoadMoreListener(@NotNull OnLoadMoreListener onLoadMoreListener) {
        // Only the first listener is kept and installed; later calls do nothing.
        if (mOnLoadMoreListener == null) {
            mOnLoadMoreListener = onLoadMoreListener;
            getLoadMoreModule().setOnLoadMoreListener(onLoadMoreListener);
        }

    }

    @Override
    public void convert(@NotNull BaseDataBindingHolder<V> holder, @NotNull T item) {
        V mBinding = holder.getDataBinding();
        // Rows whose holder has no binding are skipped.
        if (mBinding != null) {
            mBinding.setVariable(getInitVariable(), item);
        }

    }
}
