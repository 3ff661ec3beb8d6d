/*
 * Shows one tab of a paged article list, backed by NewsViewModel and driven by a pull-to-refresh
 * layout. newInstance stores the tab title and type in the arguments, and initViews reads them
 * back, builds the list and connects the refresh and load-more gestures to requestData.
 * requestData sets the page and asks the view model for it. The configBlocks observer set up in
 * initData then merges the result into items, hands it to the adapter and ends the matching
 * refresh or load-more animation. requestData and the observer share the page field, which tells
 * the observer whether a result replaces the list or extends it.
 */
package app.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import home.ArticleAdapter
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.databinding.CommonEmptyViewBinding
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.widget.SpaceItemDecoration
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.databinding.FragmentCommonInformationTabBinding
import com.fenvolin.taiyuanAndroid0351.viewmodel.NewsViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

class InformationTabFragment :
    BaseDataBindingFragment<FragmentCommonInformationTabBinding, NewsViewModel>() {
    private var tabType: Int? = null
    private var tabTitle: String? = null
    private var adapter: ArticleAdapter? = null
    /**
     * Holds every loaded block in display order. The adapter and the click handler both read this
     * same list, so a clicked position maps straight onto it.
     */
    private var items = mutableListOf<ConfigBlock>()
    private var page: Int = 1

    companion object {
        fun newInstance(tabTitle: String, tabType: Int): InformationTabFragment {
            val fragment = InformationTabFragment()
            val args = Bundle()
            args.putString("tab_title", tabTitle)
            args.putInt("tab_type", tabType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        // A page-1 result replaces the list and any later page is appended. For example, after one
        // load-more the page is 2, so ten new blocks go after the existing ones and only the
        // load-more animation ends.
        mViewModel?.configBlocks?.observe(this@InformationTabFragment) { contents ->
            if (contents!=null&&contents.isNotEmpty()){
                if (page==1){
                    items.clear()
                }
                items.addAll(contents)
                adapter?.setList(items)
                if (page == 1) {
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            }else{
                // A null or empty first page shows the empty view, while an empty later page marks
                // the end of data and adds the footer.
                if (page==1){
                    adapter?.setList(emptyList())
                    adapter?.setEmptyView(createEmptyView())
                    mBinding.refreshLayout.finishRefresh()
                }else{
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    adapter?.setFooterView(createFooterView(mBinding.rvList))

                }

            }
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Both stay null when the fragment was not built through newInstance, and requestData then
        // throws on tabType.
        tabType = arguments?.getInt("tab_type")
        tabTitle = arguments?.getString("tab_title")
        setupList()
        mBinding.refreshLayout.setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRefreshHeader(MaterialHeader(requireContext()))
            .setRefreshFooter(ClassicsFooter(requireContext()))
            .setOnRefreshListener {
                requestData(false)
            }
            .setOnLoadMoreListener {
                requestData(true)
            }
    }

    private fun setupList() {
        val adapter = ArticleAdapter(R.layout.item_common_information, tabTitle ?: "")
        this.adapter = adapter
        mBinding.rvList.setAdapter(adapter)
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // Keeps the footer hidden while the empty view is showing.
        adapter.footerWithEmptyEnable = false
        mBinding.rvList.addItemDecoration(SpaceItemDecoration(12.getPx()))
        adapter?.setOnItemClickListener { adapter, view, position ->
            items.getOrNull(position)?.let { SchemeUtils.startPage(it) }
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun createEmptyView(): View {
        val mEmptyView = CommonEmptyViewBinding.inflate(layoutInflater)
        mEmptyView.ivImage.setImageDrawable(context?.getDrawable(com.fenvolin.nfc.R.drawable.common_icon_empty))
        mEmptyView.tvRetry.text = "暂无资讯内容"
        mEmptyView.tvRetryDetail.text = "当前暂无资讯内容，下次再来看看"
        return mEmptyView.root

    }

    private fun createFooterView(parent: ViewGroup): View {
        val footView: View = LayoutInflater.from(requireContext())
            .inflate(com.fenvolin.ralnoto.R.layout.station_detail_foot_view, parent, false)
        return footView
    }

    // true loads the next page, false reloads from the first page
    private fun requestData(isRefresh: Boolean = false) {
        if (isRefresh) {
            page++
            mViewModel?.loadConfigBlocks(tabType!!,page)
        } else {
            // Restarting at page 1 makes the observer treat the next result as a replacement
            // rather than an addition.
            page = 1
            items.clear()
            mViewModel?.loadConfigBlocks(tabType!!,page)
        }
    }

    override val initVariableId: Int
        get() = 0

    override fun getLayoutRes(): Int {
        return R.layout.fragment_common_information_tab
    }
}
