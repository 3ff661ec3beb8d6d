/*
 * Data binding adapters that attach a layout manager to a RecyclerView and pass list data, a
 * load-more listener and paging state from layout attributes into a BaseRecyclerBindingAdapter.
 * The data setter runs each time binding updates. The first run installs the adapter. Later runs
 * either replace the list or, when paging state is given, append a page and set the load-more
 * state from the page size.
 */
package com.fenvolin.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.common.databinding.adapter.BaseRecyclerBindingAdapter;
import com.fenvolin.common.databinding.service.RecyclerViewService;

import java.util.List;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * RecyclerView 和 所需其他类型组件的绑定适配器
 */
public final class RecyclerViewBindingAdapter {
    /**
     * Shared instance. The private constructor stops other instances from being made, and the
     * binding methods themselves are static.
     */
    public final static RecyclerViewBindingAdapter INSTANCE = new RecyclerViewBindingAdapter();

    private RecyclerViewBindingAdapter() {

    }

    /**
     * 用于设置RecyclerView LayoutManager
     *
     * @param view          Recycler View
     * @param layoutManager 布局管理器
     */
    @BindingAdapter("layoutManager")
    public static void setLayoutManager(@NonNull RecyclerView view, RecyclerView.LayoutManager layoutManager) {
        // A null manager leaves any existing layout manager in place, so the attribute may be left
        // unbound.
        if (layoutManager != null) {
            view.setLayoutManager(layoutManager);
        }
    }

    /**
     * 设置RecyclerView 的配置
     *
     * @param view             RecyclerView
     * @param data             数据
     * @param adapter          RecyclerAdapter
     * @param loadMoreListener 加载更多监听
     * @param pageInfo         分页信息, 为空时不分页
     * @param <T>              数据类型
     * @param <V>              数据绑定类型
     */
    @BindingAdapter(value = {"data", "adapter", "loadMoreListener", "pageInfo"}, requireAll = false)
    public static <T, V extends ViewDataBinding> void setRecyclerViewOption(@NonNull RecyclerView view, List<? extends T> data, BaseRecyclerBindingAdapter<T, V> adapter, OnLoadMoreListener loadMoreListener, @Nullable RecyclerViewService.PageInfo pageInfo) {
        // Binding may call this with only some attributes set because requireAll is false. When
        // both adapter and data are absent there is nothing to do.
        if (adapter == null && data == null) {
            return;
        }

        // Only the first adapter is attached. Later calls do not swap the adapter the view already
        // has.
        if (view.getAdapter() == null) {
            view.setAdapter(adapter);
        }

        if (loadMoreListener != null) {
            assert adapter != null;
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            loadMoreModule.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(loadMoreListener);
        }

        // 无分页信息的配置
        if (pageInfo == null) {
            assert adapter != null;
            adapter.setList(data);
            return;
        }

        // 有分页信息的配置
        boolean isFirstPage = pageInfo.isFirstPage();
        // The first page replaces any earlier rows, for example after a refresh. Later pages are
        // appended.
        if (isFirstPage) {
            assert adapter != null;
            adapter.setList(data);
        } else if (data != null) {
            adapter.addData(data);
        }

        // 根据本页数据量更新加载更多的状态
        if (data == null) {
            return;
        }
        // A short page ends loading more. With page size 20, a page of 15 items calls loadMoreEnd,
        // while a page of 20 only completes this load so the next one can be requested.
        if (data.size() < pageInfo.getPageSize()) {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // Runs only after a non-null page has been set or appended.
        pageInfo.nextPage();
    }
}
