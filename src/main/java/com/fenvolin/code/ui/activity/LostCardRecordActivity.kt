/*
 * Shows the user's lost-card records in a list. initViews builds the adapter, initData observes
 * the view model's bindCards, and onResume asks for a reload, so the list is refreshed each time
 * the screen comes back to the front. An empty or null result swaps in an empty-state view, and a
 * non-empty one shows the rows with an explanatory footer below them.
 */
package com.fenvolin.code.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.velredor.LostCardAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityLostCardRecordBinding
import com.fenvolin.code.viewmodel.LostAndReissueViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.databinding.CommonEmptyViewBinding
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.widget.SpaceItemDecoration
import com.fenvolin.common.widget.TitleBar

@Route(path = "/code/LostCardRecordActivity")
class LostCardRecordActivity : BaseBindingActivity<ActivityLostCardRecordBinding, LostAndReissueViewModel>() {

    /**
     * Stays null until initRecordList runs, and every use goes through safe calls, so any list
     * update that arrives before the adapter exists is silently dropped.
     */
    var mAdapter: LostCardAdapter? = null

    override fun initData() {
        super.initData()
        mViewModel?.bindCards?.observe(this) {
            if (it.isNullOrEmpty()) {
                mAdapter?.setEmptyView(createEmptyView())
                // The data is cleared as well as the empty view being set, so rows from an earlier
                // non-empty result do not stay on screen.
                mAdapter?.setList(emptyList())
            } else {
                mAdapter?.setList(it)
                // The footer is attached only when there are rows; in the empty case the empty
                // view is shown instead.
                mAdapter?.setFooterView(createFooterView())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so records changed on another screen show up
        // when the user returns.
        mViewModel?.loadCertifiedBindCards()
    }

    fun initRecordList() {
        mAdapter = LostCardAdapter(R.layout.item_bind_card).also {
            // Stops the footer note from showing together with the empty view when the list has no
            // rows.
            it.footerWithEmptyEnable = false
        }
        mBinding.rvRecord.adapter = mAdapter
        mBinding.rvRecord.layoutManager = LinearLayoutManager(this)
        // Puts a 12-unit gap, converted to pixels by getPx, between record rows.
        mBinding.rvRecord.addItemDecoration(SpaceItemDecoration(12.getPx()))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initRecordList()

    }

    fun createEmptyView(): View {
        return CommonEmptyViewBinding.inflate(layoutInflater).apply {
            tvRetry.text = "暂无数据"
            tvRetryDetail.text = "暂无已挂失卡片"
        }.root
    }

    fun createFooterView(): View {
        // A plain full-width TextView in 12sp orange that notes which records the list keeps.
        val fv = TextView(this).apply {
            text = "* 挂失记录中仅保留挂失成功记录，未成功的可继续进行挂失操作。"
            textSize = 12f
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(Color.parseColor("#FE6D12"))
        }
        return fv
    }

    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }

    override fun getDefaultTitle(): String {
        return "挂失记录"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_lost_card_record
    }
}
