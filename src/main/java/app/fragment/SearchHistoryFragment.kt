/*
 * Lists recent searches for lines and stops and opens the matching detail page when a row is
 * tapped. lazyLoad logs an analytics event and asks the view model to load history. Each
 * historyList emission closes the loading dialog and ends any refresh, then either shows the empty
 * view in a full-height list or shows the converted items in a wrap-content rounded card. A
 * message on the SEARCH_HISTORY_UPDATE bus channel reloads the history.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvolin.buslive.BR
import app.bus.adapter.SimpleSearchHistoryAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.FragmentSearchHistoryBinding
import com.fenvolin.buslive.model.SearchHistoryItemData
import com.fenvolin.buslive.viewmodel.SearchViewModel
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.model.EmptyViewInfo
import com.fenvolin.common.utils.UmengUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.ArrayList

class SearchHistoryFragment : BaseDataBindingFragment<FragmentSearchHistoryBinding, SearchViewModel>() {

    private var adapter: SimpleSearchHistoryAdapter? = null

    override val initVariableId: Int get() = BR.vm

    override fun getLayoutRes(): Int = R.layout.fragment_search_history

    override fun initData() {
        // The observer is lifecycle-bound. The adapter is force-unwrapped, so it depends on
        // initViews having run before the first emission.
        mViewModel?.historyList?.observe(this) { list ->
            dismissLoadingDialog()
            mBinding.refreshLayout.finishRefresh()
            val finalData = ArrayList<SearchHistoryItemData>()
            if (list.isNullOrEmpty()) {
                // With no data, the list drops its card background and stretches to MATCH_PARENT
                // so the empty view fills the screen. The non-empty branch below restores both.
                mBinding.rvList.background = null
                mBinding.rvList.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                adapter!!.setList(null)
                adapter!!.setEmptyView(createEmptyView(mBinding.root as ViewGroup))
                return@observe
            }
            // The raw history is converted into typed rows. A null or empty conversion leaves
            // finalData empty, yet the card styling is still applied.
            val items = mViewModel?.toItemList(list)
            if (!items.isNullOrEmpty()) {
                finalData.addAll(items)
            }
            mBinding.rvList.setBackgroundResource(R.drawable.common_radius6_white_bg)
            mBinding.rvList.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            adapter!!.setList(finalData)
        }

        // Unlike the collection fragment, this reload runs whether or not the fragment is visible.
        com.fenvolin.common.core.LiveDataBus.getInstance().with("SEARCH_HISTORY_UPDATE", Boolean::class.java).observe(this) {
            mViewModel?.loadHistory()
        }
    }

    override fun initViews(root: View, savedInstanceState: Bundle?) {
        // Both refresh and load-more start disabled. The refresh listener only takes effect if
        // refresh is enabled again.
        mBinding.refreshLayout.setEnableLoadMore(false).setEnableRefresh(false).setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }

        adapter = SimpleSearchHistoryAdapter(R.layout.item_simple_search_history)
        // The empty view is in place before any data arrives. headerWithEmptyEnable lets headers
        // show alongside it.
        adapter!!.setEmptyView(createEmptyView(root as ViewGroup))
        adapter!!.headerWithEmptyEnable = true
        mBinding.rvList.layoutManager = LinearLayoutManager(context)
        mBinding.rvList.adapter = adapter

        adapter!!.setOnItemClickListener { _, _, pos ->
            val data = adapter!!.getItem(pos) as SearchHistoryItemData? ?: return@setOnItemClickListener
            handleHistoryItem(data)
        }
    }

    override fun lazyLoad() {
        UmengUtils.onEvent("Realtimebus_Searchhistory")
        mViewModel?.loadHistory()
    }

    /**
     * Any itemType other than 1 or 2 does nothing. For both handled types, navigation happens
     * before the view model is told to bump the entry.
     */
    private fun handleHistoryItem(data: SearchHistoryItemData) {
        // item type 1 is a line, 2 is a stop
        when (data.itemType) {
            1 -> {
                openLineDetail(data.mData.id)
                mViewModel!!.bumpHistory(data.mData)
            }

            2 -> {
                openStopDetail(data.mData.id)
                mViewModel!!.bumpHistory(data.mData)
            }
        }
    }

    /**
     * Same pattern as the collection fragment's empty view, but with the common layout, icon and a
     * fixed message.
     */
    private fun createEmptyView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.common_empty_data_view,
            parent,
            false
        ) as com.fenvolin.buslive.databinding.CommonEmptyDataViewBinding

        binding.setVariable(BR.emptyModel, EmptyViewInfo(R.drawable.common_icon_empty, "暂无历史记录"))
        return binding.root
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel?.loadHistory()
    }

    /**
     * Passes only line_id, so the line-detail route gets no station or line name from here.
     */
    private fun openLineDetail(lineId: String) {
        ARouter.getInstance()
            .build("/bus_live/lineDetail")
            .withString("line_id", lineId)
            .navigation()
    }

    /**
     * Opens the stop-detail route keyed by station_id.
     */
    private fun openStopDetail(stationId: String) {
        ARouter.getInstance()
            .build("/bus_live/stopDetail")
            .withString("station_id", stationId)
            .navigation()
    }
}
