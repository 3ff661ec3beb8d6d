/*
 * Defines a service for a DataBinding screen that owns a multi-type RecyclerView view model, with
 * static DefaultImpls helpers that implementers can delegate to. onViewBound links the view
 * model's refresh and load-more listeners to refresh() and loadNextPage(), and both of those end
 * in loadData(), so loadData is where the actual fetching must happen. PageInfo is a mutable page
 * counter that starts at page 1 with a page size of 10.
 */
package com.fenvolin.common.databinding.service;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fenvolin.common.databinding.adapter.BaseRecyclerBindingMultiAdapter;
import com.fenvolin.common.databinding.viewmodel.RecyclerMultiViewModel;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * 含有RecyclerViewMulti的Databinding界面Service
 */
public interface RecyclerViewMultiService<T, V extends ViewDataBinding> extends IBindViewService {

    /**
     * 加载默认数据
     */
    void loadData();

    /**
     * RecyclerViewMulti ViewModel
     */
    RecyclerMultiViewModel<T, V> getRvm();

    /**
     * 设置RecyclerViewMulti ViewModel
     */
    void setRvm(RecyclerMultiViewModel<T, V> rvm);

    @Override
    void onViewBound(Context context);

    /**
     * 加载数据
     */
    void loadNextPage();

    void refresh();

    final class DefaultImpls {
        /**
         * Requires setRvm to have been called first; when getRvm returns null, neither listener is
         * set and pulls do nothing.
         */
        public static <T, V extends ViewDataBinding> void onViewBound(RecyclerViewMultiService<T, V> service,
                Context context) {
            RecyclerMultiViewModel<T, V> rvm = service.getRvm();
            if (rvm != null) {
                rvm.setRefreshListener(it -> service.refresh());
            }
            rvm = service.getRvm();
            if (rvm != null) {
                rvm.setLoadMoreListener(service::loadNextPage);
            }
        }

        public static <T, V extends ViewDataBinding> void loadNextPage(RecyclerViewMultiService<T, V> service) {
            service.loadData();
        }

        /**
         * The default does nothing, so pages only load if the implementer supplies its own
         * loadData.
         */
        public static <T, V extends ViewDataBinding> void loadData(RecyclerViewMultiService<T, V> service) {
        }

        /**
         * Turns off load-more on the adapter's module, resets the page info held in the view
         * model's LiveData, then reloads. A null view model, adapter, module, LiveData or value
         * just skips that step.
         */
        public static <T, V extends ViewDataBinding> void refresh(RecyclerViewMultiService<T, V> service) {
            RecyclerMultiViewModel<T, V> rvm = service.getRvm();
            BaseRecyclerBindingMultiAdapter<?, V> adapter = rvm != null ? rvm.getAdapter() : null;
            BaseLoadMoreModule loadMoreModule = adapter != null ? adapter.getLoadMoreModule() : null;
            if (loadMoreModule != null) {
                loadMoreModule.setEnableLoadMore(false);
            }
            rvm = service.getRvm();
            if (rvm != null) {
                RecyclerViewService.PageInfo pageInfo;
                LiveData<?> pageInfoData = rvm.getPageInfo();
                if (pageInfoData != null) {
                    pageInfo = (RecyclerViewService.PageInfo) pageInfoData.getValue();
                } else {
                    pageInfo = null;
                }
                if (pageInfo != null) {
                    pageInfo.reset();
                }
            }
            service.loadData();
        }
    }

    /**
     * 分页信息
     */
    final class PageInfo {
        private int page = 1;
        private int pageSize = 10;

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * True only at page 1; setPage does no range check, so after setPage(0) this returns
         * false.
         */
        public boolean isFirstPage() {
            return page == 1;
        }

        public void nextPage() {
            this.page++;
        }

        /**
         * Returns to page 1 but keeps pageSize; for example, after two nextPage calls, page 3
         * becomes 1.
         */
        public void reset() {
            this.page = 1;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
