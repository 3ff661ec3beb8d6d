/*
 * Mixin interface for view models that drive a paged list. onViewBound copies a
 * RecyclerViewModel's callbacks, header, footer and empty view onto its adapter, and wires refresh
 * and load-more to loadData. A refresh disables load-more and resets pageInfo to page 1 before
 * loading. Load-more calls loadData with the page left as is. rvm must be set before onViewBound
 * runs; with rvm null every step is skipped.
 */
package com.fenvolin.common.databinding.service

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.fenvolin.common.R
import com.fenvolin.common.databinding.viewmodel.RecyclerViewModel

/**
 *
 *
 * 列表控件的服务接口，给使用 RecyclerView 的业务模块用的
 * 参数:
 * V 当前布局的ViewDataBinding
 *T data 声明数据类型
 * 定义有默认实现
 *  使用方法：
 *  1.当前vm 继承此接口
 *  2.构建提供的RVM
 *  3.在onViewBound 方法里调用 super.onViewBound(context)
 *  加载数据接口 loadData 由业务模块自己实现
 *
 */
interface RecyclerViewService<T, V : ViewDataBinding> : IBindViewService {


    /**
     * 列表配置
     */
    var rvm: RecyclerViewModel<T, V>?

    override fun onViewBound(context: Context) {
        rvm?.refreshListener = com.scwang.smart.refresh.layout.listener.OnRefreshListener {
            refresh()
        }
        rvm?.loadMoreListener = com.chad.library.adapter.base.listener.OnLoadMoreListener {
            loadNextPage()
        }
        //添加item点击事件与item子控件点击事件
        rvm?.onItemClickListener?.let {
            rvm?.adapter?.setOnItemClickListener(it)
        }
        rvm?.onItemChildClickListener?.let {
            rvm?.adapter?.setOnItemChildClickListener(it)
        }
        //添加头尾布局
        rvm?.headerView?.let {
            rvm?.adapter?.setHeaderView(it)
        }
        rvm?.footView?.let {
            rvm?.adapter?.setFooterView(it)
        }

        configEmptyView(context)

    }


    /**
     *  配置自定义 空布局
     *
     */
    private fun configEmptyView(context: Context) {

        // Both the text and the image are required; if either is null the method returns before
        // inflating anything.
        if (rvm?.emptyStr == null ) return
        if (rvm?.emptyViewRes == null ) return

        val emptyView =
            LayoutInflater.from(context).inflate(R.layout.common_empty_view, null)

        val retryTv = emptyView.findViewById<TextView>(R.id.tv_retry)
        retryTv.text = rvm?.emptyStr

        val imageView = emptyView.findViewById<ImageView>(R.id.iv_image)
        imageView.setImageResource(rvm?.emptyViewRes!!)

        rvm?.adapter?.setEmptyView(emptyView)

    }
    /**
     * 页码信息
     */
    class PageInfo {

        /**
         * Pages are 1-based: after two nextPage calls page is 3 and isFirstPage is false. reset
         * returns it to 1 without touching pageSize.
         */
        var page = 1
        var pageSize = 10

        val isFirstPage: Boolean
            get() = page == 1

        fun nextPage() {
            page += 1
        }

        fun reset() {
            page = 1
        }
    }


    /**
     * 刷新
     */
    private fun refresh() {

        //上拉事件置为false
        val loadFlag = rvm?.adapter?.loadMoreModule
        // Load-more stays disabled until something sets isEnableLoadMore again; nothing in this
        // interface does.
        loadFlag?.isEnableLoadMore = false
        rvm?.pageInfo?.value?.reset()
        loadData()
    }


    /**
     * 加载下一页
     *
     */
    private fun loadNextPage() {
        // The page number is not advanced here; loadData works with whatever rvm.pageInfo
        // currently holds.
        loadData()
    }

    /**
     * 加载数据，业务模块自己实现
     */
    fun loadData(){}

}
