/*
 * Creates or edits a saved address by letting the user choose a point of interest from search
 * results, history, current location or a map picker, then saving it through the view model. When
 * an address is passed in, it seeds the label, the selected point and the location name; otherwise
 * commonlyAddress stays null. Typing in the focused address field starts searches, and their
 * results, like history, come back through poiListLiveData and refill the adapter. The title bar
 * option requires a remark and a selected point, copies that point into an existing address, saves
 * it, and finishes the screen when the save callback runs.
 */
package com.fenvolin.ralnoto.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ToastUtils
import com.fenvolin.ralnoto.R
import com.fenvolin.ralnoto.databinding.ActivityCommonlyAddressEditBinding
import com.fenvolin.ralnoto.model.CommonlyAddress
import com.fenvolin.ralnoto.viewmodel.CommonlyAddressEditViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.extension.clickWithTrigger
import com.fenvolin.common.extension.navigation
import com.fenvolin.common.utils.PermissionCallback
import com.fenvolin.common.utils.PrivacyDialogUtil
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TitleBar
import app.ralnoto.adapter.PoiSearchAdapter
import com.fenvolin.ralnoto.BR

@Route(path = "/bus_line_plan/selectPoint")
class CommonlyAddressEditActivity : BaseDataBindingActivity<ActivityCommonlyAddressEditBinding, CommonlyAddressEditViewModel>() {

    private lateinit var mAdapter: PoiSearchAdapter
    private lateinit var startMapLocationPickLauncher: ActivityResultLauncher<Intent>

    /**
     * Filled by ARouter.inject in initViews from the route extra; null means a new address is
     * being added.
     */
    @Autowired(name = "commonly_address")
    @JvmField
    var commonlyAddress: CommonlyAddress? = null
    override fun getLayoutRes(): Int {
        return R.layout.activity_commonly_address_edit
    }

    override val initVariableId: Int
        get() = BR.vm

    override fun initData() {
        // History is requested first, so the list shows history until a search replaces it; both
        // arrive through the observer below.
        mViewModel?.getPoiHistory()
        mViewModel?.poiListLiveData?.observe(this) {
            mAdapter.updateList(it.isHistory, it.data)
            if (it.data.isNullOrEmpty()) {
                // An empty result drops the footer, so the clear-history row never sits under an
                // empty list.
                footerView?.let { mAdapter.removeFooterView(it) }
            } else {
                // The clear-history footer is only shown under history results
                if (it.isHistory && !mAdapter.hasFooterLayout()) {
                    // The footer is inflated once and reused on later updates; clicking it asks
                    // the view model to clear history.
                    footerView = footerView ?: LayoutInflater.from(this).inflate(R.layout.layout_history_footer_view, mBinding.historyRecyclerView, false).apply {
                        setOnClickListener {
                            mViewModel?.clearPoiHistory()
                        }
                    }
                    // The hasFooterLayout check keeps a repeated history emission from adding the
                    // same footer twice.
                    mAdapter.addFooterView(footerView!!)
                } else if (!it.isHistory) {
                    footerView?.let { mAdapter.removeFooterView(it) }
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run before anything below, since the title, label and selected point are all
        // derived from commonlyAddress.
        ARouter.getInstance().inject(this)
        startMapLocationPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            val poiItem = data.getParcelableExtra<PoiItem?>("map_location_pick_result")
            mViewModel?.selectedPoi = poiItem
            mViewModel?.locationNameLiveData?.setValue(poiItem?.title)
        }
        val option = TextView(this)
        option.text = "完成"
        option.textSize = 14f
        option.setTextColor(option.resources.getColor(R.color.theme, null))
        titleBar?.setTitle(if (commonlyAddress == null) "新增地址" else "修改地址")
            ?.addOption(option)
            ?.setOnOptionItemClickListener { _, _ ->
                if (mBinding.etRemark.text.isNullOrEmpty()) {
                    ToastUtil.showShort("请输入地址备注名")
                    return@setOnOptionItemClickListener
                }
                if (mViewModel?.selectedPoi == null) {
                    ToastUtil.showShort("请选择地址")
                    return@setOnOptionItemClickListener
                }
                // Only an existing address is updated here; for a new one commonlyAddress is null
                // and saveAddress receives null.
                commonlyAddress?.let {
                    it.locationName = mViewModel!!.selectedPoi!!.title
                    it.locationDetail = mViewModel!!.selectedPoi!!.snippet
                    it.latitudeInfo = mViewModel!!.selectedPoi!!.latLonPoint.latitude.toString()
                    it.longitudeInfo = mViewModel!!.selectedPoi!!.latLonPoint.longitude.toString()
                    it.labelText = mViewModel?.labelLiveData?.value
                }
                mViewModel?.saveAddress(commonlyAddress) {
                    finish()
                }
            }
        mViewModel?.labelLiveData?.setValue(commonlyAddress?.labelText ?:"")
        commonlyAddress?.let {
            // Rebuilds a PoiItem from the stored strings so an unchanged address still passes the
            // selection check; both coordinates must be present and parse as doubles, such as
            // "31.23".
            mViewModel?.selectedPoi = PoiItem(null, LatLonPoint(it.latitudeInfo!!.toDouble(), it.longitudeInfo!!.toDouble()), it.locationName, it.locationDetail)
        }
        mViewModel?.locationNameLiveData?.setValue(commonlyAddress?.locationName ?:"")
        mAdapter = PoiSearchAdapter()
        mBinding.historyRecyclerView.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener { adapter, view, position ->

            val poiItem = adapter.getItem(position) as PoiItem
            mViewModel?.selectPoi(poiItem)
            // Focus is cleared before setText so the text watcher, which only searches while the
            // field has focus, does not search again for the chosen title.
            mBinding.etAddress.clearFocus()
            mBinding.etAddress.setText(poiItem.title)
            // An existing address is updated on selection as well; the title bar option copies the
            // selected point again before saving.
            commonlyAddress?.let {
                it.locationName = poiItem.title
                it.locationDetail = poiItem.snippet
                it.latitudeInfo = poiItem.latLonPoint.latitude.toString()
                it.longitudeInfo = poiItem.latLonPoint.longitude.toString()
            }
        }
        mBinding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Restricting the search to the focused state separates user typing from
                // programmatic text changes.
                if (mBinding.etAddress.hasFocus()) {
                    mViewModel?.searchPoi(s.toString())
                }
            }
        })
        mBinding.etAddress.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // The search key runs a trimmed search and consumes the action; any other
                    // action returns false and gets default handling.
                    mViewModel?.searchPoi(v.text.toString().trim())
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        mBinding.layoutPickAddress.llCurrentLocation.clickWithTrigger {
            // The location is read only after the permission dialog reports a grant.
            requestLocationPermission()
        }
        mBinding.layoutPickAddress.llMapLocationPick.clickWithTrigger {
            val postcard = ARouter.getInstance().build("/bus_line_plan/mapSelectPoint").withInt("map_location_pick_type", 3)
            // Launched through the registered launcher so the picked point comes back to the
            // result callback set up in initViews.
            startMapLocationPickLauncher.navigation(this, postcard)
        }
    }

    /**
     * Used by the list observer in initData; it stays null until history results first need a
     * footer.
     */
    private var footerView: View? = null
    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }

    override fun getDefaultTitle(): String {
        return "新增地址"
    }

    fun requestLocationPermission() {
        val title = "权限申请"
        val content = getString(R.string.privacy_get_current_location)
        // onGranted calls locate without checking the all flag; cancelling does nothing, and a
        // denial only shows a toast when never is true.
        PrivacyDialogUtil.showPermissionDialog(title, content, mutableListOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), object : PermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                mViewModel?.locate()
            }

            override fun onCancel() {
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                if (never) ToastUtils.showShort("请前往设置页面开启定位权限")
            }
        })
    }
}
