/*
 * Shows the user's collected bus lines in a pull-to-refresh list and lets each line's arrival
 * reminder be switched on or off. Every onResume shows a loading dialog and asks the view model to
 * reload. The result comes back through the LiveData from getCollectedLines. Its observer closes
 * the dialog, ends the refresh animation, and then either fills the adapter held by the view
 * model's rvm or shows an empty view. Tapping the reminder icon calls addRemind or cancelRemind
 * depending on the line's current remind flag.
 */
package com.fenvolin.buslive.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvolin.buslive.BR
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.ActivityLineCollectionBinding
import com.fenvolin.buslive.databinding.CommonEmptyDataViewBinding
import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.viewmodel.LineCollectionViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.model.EmptyViewInfo
import com.fenvolin.common.widget.TitleBar
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/bus_live/collection")
class LineCollectActivity : BaseDataBindingActivity<ActivityLineCollectionBinding, LineCollectionViewModel>() {
    override val initVariableId: Int
        get() = BR.vm

    override fun getLayoutRes(): Int {
        return R.layout.activity_line_collection
    }

    override fun getDefaultTitle(): String {
        return "线路收藏"
    }

    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paging is off and only pull-to-refresh is on, so each reload replaces the whole list
        // through the observer in initData.
        mBinding.refreshLayout.setEnableLoadMore(false)
                .setEnableRefresh(true)
                .setOnRefreshListener(this::onRefresh)
    }

    override fun initData() {
        // One observer serves both the onResume load and pull-to-refresh, so it must close the
        // loading dialog and also finish the refresh animation.
        mViewModel?.getCollectedLines()?.observe(this, Observer {
            dismissLoadingDialog()
            mBinding.refreshLayout.finishRefresh()
            if (it?.isNotEmpty() == true){
                // Uses WRAP_CONTENT when there is data and MATCH_PARENT in the empty branch, so
                // the empty view can fill the screen.
                mBinding.rvCollected.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mViewModel?.rvm?.adapter?.setList(it)
                mViewModel?.rvm?.adapter?.notifyDataSetChanged()

                // These calls run again on every non-empty result, and each call sets the
                // item-child click listener anew.
                mViewModel?.rvm?.adapter?.addChildClickViewIds(R.id.iv_remind)
                mViewModel?.rvm?.adapter?.setOnItemChildClickListener { adapter, view, position ->
                    onRemindClick(adapter, view, position)
                }
            }else{
                // Clears the list background so only the empty view is visible.
                mBinding.rvCollected.background = null
                mBinding.rvCollected.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                mViewModel?.rvm?.adapter?.setList(null)
                mViewModel?.rvm?.adapter!!.setEmptyView(createEmptyView(mBinding.root))
            }
        })
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel?.loadCollectedLines()
    }

    private fun onRemindClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
    ) {
        if (view.id == R.id.iv_remind) {
            val collectedLine = adapter.getItem(position) as CollectedLine
            // Both ids are needed for the request; an item missing either is ignored and no
            // loading dialog appears.
            if (!TextUtils.isEmpty(collectedLine.lineId) && !TextUtils.isEmpty(collectedLine.collectionStationId)) {
                showLoadingDialog()
                // A remind value of 1 means the reminder is on, so the tap cancels it; any other
                // value adds one. In this class, dismissLoadingDialog is called only from the
                // collected-lines observer.
                if (collectedLine.remind == 1) {
                    mViewModel?.cancelRemind(collectedLine.lineId, collectedLine.collectionStationId)
                } else {
                    mViewModel?.addRemind(collectedLine.lineId, collectedLine.collectionStationId)
                }
            }
        }
    }

    /**
     * Inflates with the root as parent only for layout params, since attachToRoot is false. The
     * adapter then takes the view as its empty view, bound to an image and a message.
     */
    private fun createEmptyView(parent: View): View {
        val emptyDataViewBinding: CommonEmptyDataViewBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(this),
                        R.layout.common_empty_data_view,
                        parent as ViewGroup,
                        false
                )
        emptyDataViewBinding.setVariable(
                BR.emptyModel,
                EmptyViewInfo(R.drawable.img_empty_collected, "当前暂无收藏")
        )
        return emptyDataViewBinding.root
    }


    /**
     * Reloads on every resume, so the list is current again after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        showLoadingDialog()
        mViewModel?.loadCollectedLines()
    }
}
