/*
 * Lets the user choose a point of interest from a history or search list, their common addresses,
 * the current location or a map, and hands every choice to the shared view model. Two result
 * launchers open the address-list and map screens, and their results come back as a PoiItem extra.
 * The view model's poiListData drives the list. onPoiListChanged shows a clear-history footer only
 * while a non-empty history list is displayed. The history is reloaded on each visibility change.
 */
package app.jaltezo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.ralnoto.adapter.PoiSearchAdapter
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.fenvolin.ralnoto.R
import com.fenvolin.ralnoto.databinding.FragmentPoiSearchBinding
import com.fenvolin.ralnoto.model.PoiListModel
import com.fenvolin.ralnoto.viewmodel.RenteVoViewModel
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.extension.clickWithTrigger
import com.fenvolin.common.extension.navigation
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.UmengUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class PoiSearchFragment : BaseDataBindingFragment<FragmentPoiSearchBinding, RenteVoViewModel>() {

    private lateinit var mAdapter: PoiSearchAdapter
    /**
     * Inflated on the first non-empty history list and then reused, so its click listener is
     * attached only once.
     */
    private var footerView: View? = null
    private lateinit var startCommonlyAddressLauncher: ActivityResultLauncher<Intent>
    private lateinit var startMapLocationPickLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutRes() = R.layout.fragment_poi_search

    override val initVariableId = 0

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        UmengUtils.onEvent("Realtimebus_Recommendedline_Recommendation_details")
        // Results from both screens come back to onMapLocationPicked and onCommonlyAddressPicked,
        // which pass the PoiItem extra to the view model.
        startMapLocationPickLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onMapLocationPicked)
        startCommonlyAddressLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onCommonlyAddressPicked)

        mAdapter = PoiSearchAdapter()
        mBinding.historyRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(this::onHistoryItemClick)

        mBinding.layoutPickAddress.llCommonlyAddress.clickWithTrigger {
            // A user who is not logged in is sent to the login screen instead, and the address
            // list is not opened afterwards, so they must tap again.
            if (UserInfoManager.isLogin()) {
                startCommonlyAddressLauncher.navigation(
                    requireContext(),
                    ARouter.getInstance().build("/bus_line_plan/addressList")
                )
            } else {
                ARouter.getInstance().build("/user_center/LoginActivity")
                    .navigation()
            }
        }

        mBinding.layoutPickAddress.llCurrentLocation.clickWithTrigger {
            // Called with no POI argument, unlike the launcher results, which pass the picked
            // item.
            mViewModel?.onPoiPicked()
        }

        mBinding.layoutPickAddress.llMapLocationPick.clickWithTrigger {
            // selectMode tells the map screen which pick type to use; the !! throws if the view
            // model is missing.
            startMapLocationPickLauncher.navigation(
                requireContext(),
                ARouter.getInstance().build("/bus_line_plan/mapSelectPoint")
                    .withInt("map_location_pick_type", mViewModel!!.selectMode)
            )
        }
    }

    override fun initData() {
        mViewModel?.poiListData?.observe(this) { it?.let(this::onPoiListChanged) }
    }

    private fun onMapLocationPicked(result: ActivityResult) {

        // A cancelled screen with no result intent leaves the view model untouched, while an
        // intent without the extra still calls onPoiPicked with null.
        if (result.data == null) {
            return
        }
        val poi: PoiItem? = result.data!!.getParcelableExtra("map_location_pick_result")
        mViewModel?.onPoiPicked(poi)
    }

    private fun onCommonlyAddressPicked(result: ActivityResult) {

        if (result.data == null) {
            return
        }
        // Same handling as the map result, but under the address-list extra key.
        val poi: PoiItem? = result.data!!.getParcelableExtra("commonly_address_pick_result")
        mViewModel?.onPoiPicked(poi)
    }

    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a PoiItem; any other item type throws ClassCastException.
        val poi = adapter.getItem(position) as PoiItem
        mViewModel?.selectPoi(poi)
    }

    private fun onFooterClick(view: View) {
        mViewModel?.clearPoiHistory()
    }

    /**
     * Example: a history model with 3 items and no footer inflates the footer if needed and adds
     * it, search results with 5 items remove it, and an empty or null list removes it as well.
     */
    private fun onPoiListChanged(model: PoiListModel) {
        mAdapter.updateList(model.isHistory, model.data)
        if (model.data == null || model.data!!.isEmpty()) {
            footerView?.let { mAdapter.removeFooterView(it) }
        } else {
            // The hasFooterLayout check keeps repeated history updates from adding the same footer
            // view a second time.
            if (model.isHistory && !mAdapter.hasFooterLayout()) {
                if (footerView == null) {
                    footerView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_history_footer_view, mBinding.historyRecyclerView, false)
                    footerView!!.setOnClickListener(this::onFooterClick)
                }
                mAdapter.addFooterView(footerView!!)
            } else if (!model.isHistory) {
                footerView?.let { mAdapter.removeFooterView(it) }
            }
        }
    }

    /**
     * Uses the same enter and exit animations for every transition, ignoring transit and nextAnim.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(activity, R.anim.`in`)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.out)
        }
    }

    override fun onVisible(isVisible: Boolean) {
        super.onVisible(isVisible)
        // History is reloaded whether isVisible is true or false.
        mViewModel?.loadPoiHistory()
    }

    companion object
}
