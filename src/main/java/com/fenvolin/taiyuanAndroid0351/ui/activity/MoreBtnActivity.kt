/*
 * Shows a grid of function buttons fetched in one request from the view model, with
 * pull-to-refresh asking for the same list again. initViews sets up the refresh layout and grid,
 * installs the adapter, shows a loading dialog and triggers the first load. The observer
 * registered in initData takes each result, hides the dialog, ends the refresh animation, and
 * either swaps in the new list or shows an empty view. Tapping a button hands its ConfigBlock to
 * SchemeUtils.startPage.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.common.widget.pagerlayoutmanager.PagerGridSnapHelper
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.databinding.ActivityMoreBtnBinding
import com.fenvolin.taiyuanAndroid0351.viewmodel.HomeViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import home.FunctionButtonAdapter

@Route(path = "/app/more")
class MoreBtnActivity : BaseBindingActivity<ActivityMoreBtnBinding, HomeViewModel>() {

    private var moreAdapter: FunctionButtonAdapter? = null
    /**
     * Holds a reference to the list object the LiveData emitted, because assignment does not copy
     * it.
     */
    private var dataList: MutableList<ConfigBlock> = mutableListOf()

    override fun getLayoutRes(): Int = R.layout.activity_more_btn
    
    override fun getDefaultTitle(): String = "更多"
    
    override fun getTitleBarMode(): Int = TitleBar.MODE_WHITE

    override fun initViews(savedInstanceState: Bundle?) {
        // Load-more is off because the whole list arrives in one request, so refreshing only calls
        // loadData again.
        mBinding.refreshLayout
            .setEnableRefresh(true)
            .setEnableLoadMore(false)
            .setRefreshHeader(MaterialHeader(this))
            .setRefreshFooter(ClassicsFooter(this))
            .setOnRefreshListener { loadData() }

        // 功能按钮网格
        mBinding.rvMore.layoutManager = object : GridLayoutManager(this, 4) {
            // The grid has four columns, and its layout manager refuses vertical scrolling.
            override fun canScrollVertically(): Boolean = false
        }
        PagerGridSnapHelper().attachToRecyclerView(mBinding.rvMore)
        
        initAdapter()
        // The observer in initData dismisses this dialog whether the result is empty or not.
        showLoadingDialog()
        loadData()
    }

    override fun initData() {
        mViewModel?.secondaryBlocks?.observe(this) {
            dismissLoadingDialog()
            mBinding.refreshLayout.finishRefresh()
            // A null or empty result clears the local list and sets the empty view before the
            // adapter's list is reset.
            if (!it.isNullOrEmpty()) {
                dataList = it
                moreAdapter?.setList(dataList)
            } else {
                dataList.clear()
                moreAdapter?.setEmptyView(createEmptyView())
                moreAdapter?.setList(null)
            }
        }
    }

    private fun initAdapter() {
        moreAdapter = FunctionButtonAdapter(R.layout.item_home_fun_area)
        mBinding.rvMore.adapter = moreAdapter
        // The cast assumes the adapter holds only ConfigBlock items, and the tapped block is
        // passed unchanged to SchemeUtils.startPage.
        moreAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ConfigBlock
            SchemeUtils.startPage(item)
        }
    }

    private fun createEmptyView(): View = View.inflate(this, R.layout.common_empty_view, null)

    private fun loadData() {
        mViewModel?.loadSecondaryBlocks()
    }
}
