/*
 * Shows the account's balance-change records in a paged list with pull-to-refresh and load-more.
 * Both gestures and the first load go through loadPage, which records whether the request is a
 * refresh and sets the page number before asking the view model for that page. The single observer
 * on rechargeInfoList reads that flag to decide whether the arriving page replaces the list or is
 * appended to it, and closes the matching refresh or load-more indicator. setupAdapter runs before
 * the first load so the observer has an adapter to fill.
 */
package com.fenvolin.code.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.velredor.RechargeRecordAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceListBinding
import com.fenvolin.code.viewmodel.BalanceRefundViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TitleBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.xiaoma.TQR.accountcodelib.model.info.RechargeAndWithdrawDetailInfo

/**
 * 余额明细
 */
@Route(path = "/code/balanceDetail")
class BalanceListActivity :
    BaseBindingActivity<ActivityBalanceListBinding, BalanceRefundViewModel>() {

    /**
     * Backing list given to the adapter: replaced by the new data on a non-empty refresh, cleared
     * on an empty refresh, and appended to on load-more.
     */
    private var items = mutableListOf<RechargeAndWithdrawDetailInfo>()
    private var adapter: RechargeRecordAdapter? = null
    /**
     * Tells the observer whether the pending result came from a refresh, so loadPage must set it
     * before every request.
     */
    private var refreshing = true
    /**
     * Page index starting at 1; reset on refresh and incremented before each load-more, so the
     * first load-more asks for page 2.
     */
    private var pageNum = 1
    private var pageSize = 20


    override fun initViews(savedInstanceState: Bundle?) {
        mBinding
            .refreshLayout
            .setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRefreshHeader(MaterialHeader(this))
            .setRefreshFooter(ClassicsFooter(this))
            .setOnRefreshListener { loadPage(true) }
            .setOnLoadMoreListener { loadPage(false) }
        setupAdapter()
        // The first load counts as a refresh; the observer dismisses this dialog whenever any
        // result arrives.
        showLoadingDialog()
        loadPage(true)
    }

    override fun getDefaultTitle(): String {
        return "余额明细"
    }


    override fun getLayoutRes(): Int {
        return R.layout.activity_balance_list
    }

    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }

    override fun initData() {
        mViewModel?.rechargeInfoList?.observe(this, { list ->
            dismissLoadingDialog()
            if (refreshing) {
                mBinding.refreshLayout.finishRefresh()
                // An empty refresh shows the empty view and stops here, so the adapter keeps
                // showing an empty list.
                if (list == null || list.isEmpty()) {
                    items.clear()
                    adapter?.setEmptyView(createEmptyView())
                    adapter?.setList(items)
                    return@observe
                } else {
                    items = list
                }
                adapter?.setList(items)
            } else {
                // On an empty load-more page, pageNum stays advanced: if page 3 comes back empty,
                // the next load-more asks for page 4.
                mBinding.refreshLayout.finishLoadMore()
                if (list == null || list.isEmpty()) {
                    ToastUtil.showShort("没有更多数据了")
                    return@observe
                }
                items.addAll(list)
                adapter?.setList(items)
            }

        })
    }

    private fun setupAdapter() {
        adapter = RechargeRecordAdapter(R.layout.item_balance_list);
        mBinding
            .rvBalance
            .adapter = adapter
    }

    /**
     * Builds a new empty-state view each time it is called, with its own icon and text.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun createEmptyView(): View {
        val view = View.inflate(this, R.layout.common_empty_view, null)
        val image = view.findViewById<ImageView>(R.id.iv_image)
        image.setImageDrawable(getDrawable(R.drawable.icon_empty_record))
        view.findViewById<TextView>(R.id.tv_retry).text = "暂无余额明细"
        view.findViewById<TextView>(R.id.tv_retry_detail).text = "您近1年暂无余额变动记录"
        return view
    }

    private fun loadPage(refresh: Boolean) {
        refreshing = refresh
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        mViewModel?.loadRechargeRecords(pageNum, pageSize)
    }
}
