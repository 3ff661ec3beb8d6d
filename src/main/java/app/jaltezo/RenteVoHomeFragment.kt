/*
 * A home screen that lists travel history and offers common-address shortcuts, and publishes the
 * user's choices on LiveDataBus for other screens to act on. initViews creates the adapter and
 * registers the map-picker launcher before initListener wires the clicks, and initData's observers
 * also use that adapter, so both need initViews to run first. Picks from the map, "my location"
 * and history items all go out through bus keys rather than return values. Login and logout events
 * on the bus reload or clear the view model's common addresses.
 */
package app.jaltezo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.fenvolin.ralnoto.BR
import com.fenvolin.ralnoto.R
import app.ralnoto.adapter.TravelHistoryAdapter
import com.fenvolin.ralnoto.databinding.FragmentRenteVoHomeBinding
import com.fenvolin.ralnoto.model.TravelHistory
import com.fenvolin.ralnoto.viewmodel.RenteVoHomeViewModel
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.click
import com.fenvolin.common.extension.clickWithTrigger
import com.fenvolin.common.extension.navigation
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo

class RenteVoHomeFragment : BaseDataBindingFragment<FragmentRenteVoHomeBinding, RenteVoHomeViewModel>() {

    /**
     * Assigned in initViews; initListener and the observers in initData dereference it, so they
     * must run after it is set.
     */
    private lateinit var mAdapter: TravelHistoryAdapter
    private lateinit var startMapLocationPickLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutRes(): Int {
        return R.layout.fragment_line_plan_home
    }

    override val initVariableId: Int
        get() = BR.vm

    override fun initViews(basePager: View, savedInstanceState: Bundle?) {
        mAdapter = TravelHistoryAdapter()
        mBinding.renteVoRecyclerView.adapter = mAdapter
        // Registered during view setup, before the fragment is started, as the Activity Result API
        // requires; each result is handed to onMapLocationPicked.
        startMapLocationPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onMapLocationPicked(it)
        }
        mBinding.llMyLocation.clickWithTrigger { onLocationClick(it) }
        mBinding.llMapLocation.clickWithTrigger {
            startMapLocationPicker()
        }
        initListener()
    }

    private fun startMapLocationPicker() {
        // Opens the map picker route with pick type 2; its result comes back through the launcher
        // registered in initViews.
        startMapLocationPickLauncher.navigation(
            requireContext(),
            ARouter.getInstance().build("/bus_line_plan/mapSelectPoint")
                .withInt("map_location_pick_type", 2)
        )
    }

    private fun onLocationClick(view: RelativeLayout) {
        // Publishes null on the same key the map picker writes, so subscribers get a pick that
        // carries no PoiItem.
        LiveDataBus.getInstance().with("PICK_LOCATION", PoiItem::class.java).value = null
    }

    fun initListener() {
        mAdapter.setOnItemClickListener { _: View, position: Int ->
            val history = mAdapter.getHistory(position)
            // Sends the tapped TravelHistory to subscribers instead of handling it here.
            LiveDataBus.getInstance().with("HISTORY_PLAN", TravelHistory::class.java).setValue(history)
        }
        mBinding.moreAddress.clickWithTrigger {
            // The address list only opens for a logged-in user; otherwise the login screen is
            // shown.
            if (!UserInfoManager.isLogin()) {
                ARouter.getInstance().build("/user_center/LoginActivity").navigation()
            } else {
                ARouter.getInstance()
                    .build("/bus_line_plan/addressList").navigation()
            }
        }
        mBinding.address1.root.click {
            // The index passed to pickCommonAddress picks the slot: 0 for the first shortcut, 1
            // for the second.
            mViewModel?.pickCommonAddress(0)
        }
        mBinding.address2.root.click {
            mViewModel?.pickCommonAddress(1)
        }
    }

    override fun initData() {
        mViewModel?.travelHistory?.observe(
            this
        ) { list: List<TravelHistory>? -> mAdapter.setHistories(list?.toMutableList()) }
        // Every emission toggles the adapter's collapsed state, whatever value is emitted.
        mViewModel?.loading?.observe(this) { mAdapter.toggleCollapsed() }
        LiveDataBus.getInstance().with("LOGIN_SUCCESS", LoginInfo::class.java).observe(this) {
            mViewModel?.loadCommonAddresses()
        }
        LiveDataBus.getInstance().with("LOGOUT", Boolean::class.java).observe(this) {
            // Clearing the addresses on logout mirrors the reload done on login.
            mViewModel?.commonAddresses?.postValue(null)
        }
    }

    override fun onVisible(isVisibleToUser: Boolean) {
        super.onVisible(isVisibleToUser)
        // Both reloads run on every call, whatever isVisibleToUser holds.
        mViewModel?.getSearchHistory()
        mViewModel?.loadCommonAddresses()
    }

    companion object {
        // Publishes the location chosen on the map picker screen.
        private fun onMapLocationPicked(it: ActivityResult) {
            // With no result Intent nothing is published and listeners keep their last value; if
            // the extra is absent, null is published.
            if (it.data == null) return
            val poiItem = it.data!!.getParcelableExtra<PoiItem>("map_location_pick_result")
            LiveDataBus.getInstance().with("PICK_LOCATION", PoiItem::class.java).value = poiItem
        }
    }
}
