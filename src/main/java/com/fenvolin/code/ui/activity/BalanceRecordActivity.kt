/*
 * Shows the user's ride records as a paged list with pull-to-refresh, load-more and a year-month
 * filter. loadRecords sets the refresh flag and page number, then asks the view model for that
 * page. The busRecords observer reads the same flag to decide whether the answer replaces the list
 * or extends it. The flag must therefore be set before each request, and the observer also stops
 * the loading dialog and the matching refresh or load-more animation.
 */
package com.fenvolin.code.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.velredor.TakeBusCategoryAdapter
import app.common.callback.ResultCallback
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceRecordBinding
import com.fenvolin.code.model.TakeVelreDorCategory
import com.fenvolin.code.viewmodel.BalanceRefundViewModel
import com.fenvolin.code.widget.wheelpicker.YearMonthPickerDialog
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.utils.DateUtil
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TitleBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

@Route(path = "/code/BalanceRecordActivity")
class BalanceRecordActivity : BaseBindingActivity<ActivityBalanceRecordBinding, BalanceRefundViewModel>() {

    /**
     * Created in setupAdapter during initViews, so the observer reaches it through null-safe
     * calls.
     */
    private var recordAdapter: TakeBusCategoryAdapter? = null
    /**
     * Month picked in the filter dialog, formatted by DateUtil and sent with every page request.
     * It stays null until a month is chosen, and once set it is kept for all later refreshes and
     * load-mores.
     */
    private var filterDate: String? = null
    /**
     * The list given to the adapter: replaced on a refresh, appended to on a load-more.
     */
    private var records: MutableList<TakeVelreDorCategory> = mutableListOf()
    /**
     * Starts true because the first load in initViews is a refresh.
     */
    private var isRefreshing = true
    /**
     * One-based page number. Reset to 1 on refresh and incremented by one on each load-more.
     */
    private var pageIndex = 1

    override fun getDefaultTitle(): String = "乘车记录"

    override fun getLayoutRes(): Int = R.layout.activity_balance_record

    override fun getTitleBarMode(): Int = TitleBar.MODE_WHITE

    override fun initData() {
        // A refresh with no rows clears the list and shows the empty view. A load-more with no
        // rows only shows a toast and keeps the rows already shown.
        mViewModel?.busRecords?.observe(this) { list ->
            dismissLoadingDialog()
            if (isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
                if (list.isNullOrEmpty()) {
                    records.clear()
                    recordAdapter?.setList(records)
                    recordAdapter?.setEmptyView(createEmptyView(R.drawable.ic_record_empty))
                } else {
                    records = list
                    recordAdapter?.setList(records)
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                if (list.isNullOrEmpty()) {
                    ToastUtil.showShort("没有更多数据了")
                } else {
                    records.addAll(list)
                    recordAdapter?.setList(records)
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The calendar icon in the title bar opens the month filter.
        titleBar!!.addOption(ImageView(this).also { it.setImageResource(R.drawable.calender_icon) })
            .setOnOptionItemClickListener { _, _ ->  showFilterDialog()}
        mBinding.refreshLayout.setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRefreshHeader(MaterialHeader(this))
            .setRefreshFooter(ClassicsFooter(this))
            .setOnRefreshListener { refreshLayout -> loadRecords(true) }
            .setOnLoadMoreListener { refreshLayout -> loadRecords(false) }
        setupAdapter()
        showLoadingDialog()
        // The first load runs in refresh mode with the loading dialog; the busRecords observer
        // dismisses that dialog.
        loadRecords(true)
    }

    private fun setupAdapter() {
        recordAdapter = TakeBusCategoryAdapter(R.layout.item_balance_record)
        mBinding.rvBalanceRecord.adapter = recordAdapter
    }

    /**
     * Example: the first load asks for page 1, two load-mores ask for pages 2 and 3, and a
     * pull-to-refresh goes back to 1.
     */
    private fun loadRecords(isRefresh: Boolean) {
        isRefreshing = isRefresh
        if (isRefresh) {
            pageIndex = 1
        }else {
            pageIndex++
        }
        mViewModel?.loadBusRecords(pageIndex,filterDate)
    }

    private fun showFilterDialog() {
        val dialog = YearMonthPickerDialog(this, "筛选")
        dialog.selectCurrentDate()
        dialog.setListener(object : ResultCallback {
            override fun onResult(s: String?, n: Int) {
                // A null or empty pick is ignored. Otherwise the filter is replaced and the list
                // reloads from page 1.
                if (!TextUtils.isEmpty(s)) {
                    filterDate = DateUtil.getStringDateFormat(s)
                    showLoadingDialog()
                    loadRecords(true)
                }
            }


            override fun onCancel() {

            }
        })
    }

    /**
     * Only the refresh-with-no-rows case uses this view. It is inflated without a parent and then
     * handed to the adapter.
     */
    private fun createEmptyView(emptyIcon: Int): View {
        @SuppressLint("InflateParams") val emptyView: View = View.inflate(this, R.layout.common_empty_view, null)
        val tvHint: TextView = emptyView.findViewById(R.id.tv_retry)
        val ivImage: ImageView = emptyView.findViewById(R.id.iv_image)
        tvHint.text = "暂无乘车记录"
        ivImage.load(emptyIcon)
        return emptyView
    }
}
