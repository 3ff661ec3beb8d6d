/*
 * Lists news blocks page by page, with pull-to-refresh and load-more both served by the same
 * view-model LiveData. loadData records whether the request is a refresh, sets pageNum, and asks
 * the view model for that page. The observer in initData reads that recorded mode to decide
 * whether to replace the list or append to it, and which animation (refresh or load-more) to end.
 * Because the mode lives in a field, each emission is read against the most recent loadData call.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.databinding.ActivityNewsBinding
import com.fenvolin.taiyuanAndroid0351.viewmodel.HomeViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import home.NewsAdapter

@Route(path = "/app/news")
class NewsActivity : BaseBindingActivity<ActivityNewsBinding, HomeViewModel>() {

    private var newsAdapter: NewsAdapter? = null
    private var dataList: MutableList<ConfigBlock> = mutableListOf()
    /**
     * loadData sets this before every request and the observer reads it: true replaces the list,
     * false appends to it.
     */
    private var isRefresh = true
    private var pageNum = 1
    /**
     * Each request asks for 10 items, and this value never changes here.
     */
    private var pageSize = 10

    override fun getLayoutRes(): Int = R.layout.activity_news
    
    override fun getDefaultTitle(): String = "新闻资讯"
    
    override fun getTitleBarMode(): Int = TitleBar.MODE_WHITE

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.refreshLayout
            .setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRefreshHeader(MaterialHeader(this))
            .setRefreshFooter(ClassicsFooter(this))
            .setOnRefreshListener { loadData(true) }
            .setOnLoadMoreListener { loadData(false) }
        
        initAdapter()
        showLoadingDialog()
        loadData(true)
    }

    override fun initData() {
        mViewModel?.mode43Blocks?.observe(this) {
            dismissLoadingDialog()
            if (isRefresh) {
                mBinding.refreshLayout.finishRefresh()
                if (it.isNullOrEmpty()) {
                    dataList.clear()
                    newsAdapter?.setList(dataList)
                    newsAdapter?.setEmptyView(createEmptyView())
                } else {
                    // After a refresh, dataList points at the emitted list, so later pages are
                    // appended into that same object.
                    dataList = it
                    newsAdapter?.setList(dataList)
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                // An empty page shows a toast and leaves the list alone, but pageNum has already
                // advanced. For example, if page 3 comes back empty, the next load-more asks for
                // page 4.
                if (!it.isNullOrEmpty()) {
                    dataList.addAll(it)
                    newsAdapter?.setList(dataList)
                } else {
                    ToastUtil.showShort("没有更多数据了")
                }
            }
        }
    }

    private fun initAdapter() {
        newsAdapter = NewsAdapter(R.layout.item_home_news)
        mBinding.rvNews.adapter = newsAdapter
        newsAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ConfigBlock
            SchemeUtils.startPage(item)
        }
    }

    private fun createEmptyView(): View = View.inflate(this, R.layout.common_empty_view, null)

    private fun loadData(isRefresh: Boolean) {
        this.isRefresh = isRefresh
        // A refresh resets to page 1 and each load-more adds one, so the first load-more requests
        // page 2 with a page size of 10.
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        mViewModel?.loadMode43Blocks(pageNum, pageSize)
    }
}
