/*
 * Lists bus stations near the user's position in a pull-to-refresh list. initViews creates the
 * adapter and wires up refresh. initData then starts a location lookup through the view model and
 * observes nearStations. That observer closes the dialog, ends the refresh animation, and either
 * shows the stations with a footer or, when the value is null, an empty view. Only the first load
 * shows a loading dialog; a pull-to-refresh relies on the refresh header.
 */
package com.fenvolin.buslive.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.bus.adapter.NearbyStationAdapter
import com.fenvolin.buslive.BR
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.ActivityNearByStationBinding
import com.fenvolin.buslive.databinding.CommonEmptyDataViewBinding
import com.fenvolin.buslive.viewmodel.NearByStationViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.model.EmptyViewInfo
import com.fenvolin.common.widget.TitleBar
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/bus_live/nearbyStop")
class NearByStationActivity : BaseDataBindingActivity<ActivityNearByStationBinding, NearByStationViewModel>() {
    override val initVariableId: Int
        get() = BR.vm

    override fun getLayoutRes(): Int {
        return R.layout.activity_near_by_station
    }

    override fun getDefaultTitle(): String {
        return "附近站点"
    }

    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }

    /**
     * Assigned in initViews. The observer in initData dereferences it with !!, so it must be set
     * before any result arrives.
     */
    private var stationAdapter:NearbyStationAdapter? = null

    override fun initViews(savedInstanceState: Bundle?) {
        stationAdapter = NearbyStationAdapter(R.layout.item_nearby_station)
        mBinding.rvStations.adapter = stationAdapter
        mBinding.refreshLayout.setEnableLoadMore(false)
            .setEnableRefresh(true)
            .setOnRefreshListener(this::onRefresh)
    }

    private fun onRefresh(refreshLayout: RefreshLayout){
        loadStations(true)
    }

    fun loadStations(isRefresh:Boolean){
        // Skips the dialog on refresh because the refresh layout already shows its own indicator.
        if (!isRefresh) showLoadingDialog()
        // Results arrive through the nearStations observer, not as a return value.
        mViewModel?.startLocation()
    }

    override fun initData() {
        loadStations(false)
        mViewModel?.nearStations?.observe(this, Observer {
            dismissLoadingDialog()
            mBinding.refreshLayout.finishRefresh()
            // The list is set before the branch, so a null result also clears any stations shown
            // earlier.
            stationAdapter?.setList(it)
            // Only null leads to the empty view. An empty list takes the else branch and gets a
            // footer instead.
            if (it == null){
                stationAdapter!!.setEmptyView(createEmptyView(mBinding.root))
            }else{
                // createFooterView never returns null, so this always runs and a new footer is
                // inflated for every non-null result.
                createFooterView(mBinding.rvStations)?.let {
                    stationAdapter!!.setFooterView(it)
                }
            }
        })
    }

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
            EmptyViewInfo(R.drawable.img_empty_station, "附近站点暂无数据")
        )
        return emptyDataViewBinding.root
    }

    /**
     * Inflates with the RecyclerView as parent only for layout params; the adapter attaches the
     * footer itself.
     */
    private fun createFooterView(parent: ViewGroup):View{
        val inflater = LayoutInflater.from(this).inflate(R.layout.station_detail_foot_view, parent, false)

        return inflater;
    }
}
