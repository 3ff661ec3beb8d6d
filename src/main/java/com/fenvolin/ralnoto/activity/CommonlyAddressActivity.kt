/*
 * Shows the user's saved addresses with pinned ones first. Tapping a row hands it back to the
 * caller as a PoiItem result and closes the page. Tapping a row's operation icon opens a bottom
 * dialog to delete, pin or unpin, or edit that address. The dialog binding is inflated once and
 * reused, and selectedAddress carries the tapped row to the dialog's actions. The list is reloaded
 * on every resume and again whenever the view model's pickedAddress emits, which also closes the
 * dialog.
 */
package com.fenvolin.ralnoto.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.fenvolin.ralnoto.BR
import com.fenvolin.ralnoto.R
import com.fenvolin.ralnoto.databinding.ActivityCommonlyAdressBinding
import com.fenvolin.ralnoto.databinding.DialogSettingAddressBinding
import com.fenvolin.ralnoto.databinding.ItemCommonlyAddressBinding
import com.fenvolin.ralnoto.model.CommonlyAddress
import com.fenvolin.ralnoto.viewmodel.CommonlyAddressViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.databinding.adapter.BaseRecyclerBindingAdapter
import com.fenvolin.common.dialog.CustomViewDialog
import com.fenvolin.common.extension.buildCustomViewDialog
import com.fenvolin.common.extension.click
import com.fenvolin.common.extension.clickWithTrigger
import com.fenvolin.common.widget.TitleBar

/**
 * 常用地址页面
 */
@Route(path = "/bus_line_plan/addressList")
class CommonlyAddressActivity : BaseDataBindingActivity<ActivityCommonlyAdressBinding, CommonlyAddressViewModel>() {
    /**
     * Filled from the route extra of this name by the ARouter.inject call at the start of
     * initViews.
     */
    @Autowired(name = "commonly_address_pick_type")
    @JvmField
    var pickType: Boolean = false
    private lateinit var mAdapter: AddressAdapter
    private lateinit var dialogBinding: DialogSettingAddressBinding

    private var customDialog: CustomViewDialog? = null
    /**
     * Set by both row click listeners; the dialog actions read it when they run.
     */
    var selectedAddress: CommonlyAddress? = null

    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        titleBar?.setBgColor(resources.getColor(R.color.common_background, null))
        mAdapter = AddressAdapter(R.layout.item_commonly_address).apply {
            addChildClickViewIds(R.id.iv_operation)
            // dialogBinding is assigned by setupDialog later in initViews, but this listener only
            // fires on a user tap, after initViews has returned.
            setOnItemChildClickListener { adapter, view, position ->
                selectedAddress = adapter.getItem(position) as CommonlyAddress
                dialogBinding.setVariable(BR.item, selectedAddress)
                customDialog?.show(supportFragmentManager)
            }
            setOnItemClickListener { adapter, view, position ->
                selectedAddress = adapter.getItem(position) as CommonlyAddress
                // A null address or null coordinate becomes 0.0 for that axis.
                val latLonPoint = LatLonPoint(selectedAddress?.latitudeInfo?.toDouble()?:0.0, selectedAddress?.longitudeInfo?.toDouble()?:0.0)
                val item = PoiItem(null, latLonPoint, selectedAddress?.locationName, selectedAddress?.locationDetail)
                // The PoiItem goes into this activity's own launch intent under the result key,
                // and that intent is returned as the result.
                val resultIntent = intent.putExtra("commonly_address_pick_result", item)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
        mBinding.addressRecyclerView.adapter = mAdapter
        mBinding.llAdd.clickWithTrigger {
            ARouter.getInstance()
                .build("/bus_line_plan/selectPoint")
                .navigation()
        }
        setupDialog()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means an address added or edited on the select-point page shows up on
        // return.
        mViewModel?.loadAddresses()
    }

    override fun initData() {
        mViewModel?.addressList?.observe(this) { list ->
            mAdapter.setList(list?.sortedWith(comparator = Comparator { o1, o2 ->
                o2.isTop().compareTo(o1.isTop())
            }))
        }
        // Any emission reloads the list and closes the dialog, whichever dialog action caused it.
        mViewModel?.pickedAddress?.observe(this) {
            mViewModel?.loadAddresses()
            customDialog?.dismiss()
        }
    }

    fun setupDialog() {
        val inflater = LayoutInflater.from(this)
        dialogBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_setting_address, null, false
        )
        customDialog = buildCustomViewDialog {
            contentView = dialogBinding.root
            position = 3
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialogBinding.apply {
            ivClose.click {
                customDialog?.dismiss()
            }
            llAddressDelete.click {
                selectedAddress?.let { mViewModel?.deleteAddress(it) }
            }
            llAddressToTop.click {
                // Flips the pin flag: a pinned address sends "0", anything else, including no
                // selection, sends "1".
                val topStatus = if (selectedAddress?.isTop() == true) "0" else "1"
                mViewModel?.updateTopStatus(selectedAddress, topStatus)
            }
            llAddressEdit.click {
                ARouter.getInstance()
                    .build("/bus_line_plan/selectPoint")
                    .withParcelable("commonly_address", selectedAddress)
                    .navigation()
                // The dialog is closed straight away because the edit happens on another page.
                customDialog?.dismiss()
            }
        }
    }

    override fun getDefaultTitle(): String {
        return ""
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_commonly_adress
    }

    /**
     * Variable id under which the view model is bound to the page layout.
     */
    override val initVariableId: Int
        get() = BR.vm

    class AddressAdapter(layoutResId: Int) :
        BaseRecyclerBindingAdapter<CommonlyAddress, ItemCommonlyAddressBinding>(layoutResId) {
        /**
         * Each row binds its CommonlyAddress to BR.item, the same variable the dialog layout
         * receives.
         */
        override fun getInitVariable(): Int {
            return BR.item
        }
    }
}
