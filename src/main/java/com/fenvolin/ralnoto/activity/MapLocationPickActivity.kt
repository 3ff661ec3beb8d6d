/*
 * Shows a map for choosing a point, then either returns the chosen POI to the caller or handles a
 * POI passed in as a serialized string. initViews injects the route extras, sets the view model's
 * pick mode and creates the map view. onResume asks for location permission, and a grant hands the
 * map and pickResult to the view model. The map view's create, resume, pause and destroy calls
 * follow the activity's own lifecycle.
 */
package com.fenvolin.ralnoto.activity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import com.fenvolin.ralnoto.BR
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ToastUtils
import com.fenvolin.ralnoto.R
import com.fenvolin.ralnoto.databinding.ActivityMapLocationPickBinding
import com.fenvolin.ralnoto.viewmodel.MapLocationPickViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.click
import com.fenvolin.common.extension.toModel
import com.fenvolin.common.utils.PermissionCallback
import com.fenvolin.common.utils.PrivacyDialogUtil
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.widget.TitleBar

@Route(path = "/bus_line_plan/mapSelectPoint")
class MapLocationPickActivity : BaseDataBindingActivity<ActivityMapLocationPickBinding, MapLocationPickViewModel>() {
    @Autowired(name = "map_location_pick_type")
    @JvmField
    var pickType = 1
    @Autowired(name = "map_location_pick_result")
    @JvmField
    var pickResult: String? = null
    override fun getLayoutRes(): Int {
        return R.layout.activity_map_location_pick
    }

    override val initVariableId: Int
        get() = BR.vm

    override fun initViews(savedInstanceState: Bundle?) {
        // Injection must run before setPickMode, otherwise the view model gets the default type 1
        // instead of the passed extra.
        ARouter.getInstance().inject(this)
        mViewModel?.setPickMode(pickType)
        // The map view must get onCreate with the saved state before its map is configured or
        // used.
        mBinding.mapView.onCreate(savedInstanceState)
        mBinding.mapView.map.isTrafficEnabled = true
        mBinding.mapView.map.mapType = 5
        mBinding.button.click {
            // A null or empty pickResult means the caller wants a point back. The selection is
            // added to this activity's own intent and returned with RESULT_OK.
            if (pickResult.isNullOrEmpty()) {
                // Return the selected point to the caller
                intent.putExtra(
                    "map_location_pick_result",
                    mViewModel!!.getSelectedPoi()
                )
                setResult(Activity.RESULT_OK, intent)
            } else {
                // A point was passed in: close the search and open the line plan list with it
                try {
                    // If parsing or the cast fails, the catch below only logs it. No event is
                    // posted, no jump happens, and the activity still finishes.
                    val result = pickResult!!.toModel(PoiItem::class.java) as PoiItem
                    // Posts the parsed POI on the "CLOSE_SEARCH" channel before opening the route
                    // list with the same object.
                    LiveDataBus.getInstance().with("CLOSE_SEARCH", PoiItem::class.java).setValue(result)
                    SchemeUtils.startCommonJump(
                        "/bus_line_plan/renteVoList",
                        paramsMap = hashMapOf<String, Any>("PICK_LOCATION" to result)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs in both branches, including after a caught exception.
            finish()
        }
    }


    override fun getTitleBarMode() = TitleBar.MODE_WHITE

    override fun getDefaultTitle() = "地图选点"

    /**
     * The map view's destroy, pause and resume calls mirror this activity's, so the map's work
     * follows the screen's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
        // The permission request is made on every resume, not only on first start.
        requestLocationPermission()
    }

    fun requestLocationPermission() {
        PrivacyDialogUtil.showPermissionDialog(
            "权限申请",
            getString(R.string.privacy_map_location),
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            object : PermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // The map is set up only after permission is granted.
                    mViewModel?.initMap(mBinding.mapView.map, pickResult)
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // Only a permanent denial shows the settings hint. Either way initMap is not
                    // called.
                    if (never) {
                        ToastUtils.showShort("请前往设置页面开启定位权限")
                    }
                }

                // Cancelling the dialog leaves the map uninitialized until the next resume asks
                // again.
                override fun onCancel() {}
            }
        )
    }
}
