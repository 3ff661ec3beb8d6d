/*
 * Runs a route-planning screen that stacks three fragments in one container and switches among
 * them by showing one and hiding the other two. The header view's focus, text, swap and editor
 * callbacks feed the view model's start and end points and its place search. Observers on the view
 * model's start and end point data write the place titles back into the header. New route data
 * switches to the result fragment, and back presses from search or result return to home.
 * showFragment and the back handler dereference all three fragment fields with !!, so
 * initFragments has to have filled them first.
 */
package com.fenvolin.ralnoto.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ToastUtils
import com.fenvolin.ralnoto.R
import com.fenvolin.ralnoto.databinding.ActivityRenteVoBinding
import com.fenvolin.ralnoto.model.TravelHistory
import com.fenvolin.ralnoto.viewmodel.RenteVoViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.d
import com.fenvolin.common.utils.PermissionCallback
import com.fenvolin.common.utils.PrivacyDialogUtil
import com.fenvolin.common.widget.TitleBar
import app.jaltezo.RenteVoHomeFragment
import app.jaltezo.RenteVoResultFragment
import app.jaltezo.PoiSearchFragment

/**
 * 路线规划页面
 */
@Route(path = "/bus_line_plan/renteVoList")
class RenteVoActivity : BaseDataBindingActivity<ActivityRenteVoBinding, RenteVoViewModel>() {

    /**
     * These stay null until initFragments fills them; showFragment and onInterceptBackPressed
     * assume they are set.
     */
    private var homeFragment: RenteVoHomeFragment? = null
    private var searchFragment: PoiSearchFragment? = null
    private var resultFragment: RenteVoResultFragment? = null

    private var pickLocation: PoiItem? = null

    override fun getDataFromIntent(intent: Intent?) {
        super.getDataFromIntent(intent)
        // Only when the extra is present does it become the view model's end point; without it the
        // end stays unset.
        pickLocation = getParcelableExtra("PICK_LOCATION") as PoiItem?
        pickLocation?.let {
            mViewModel?.setEndLocation(it)
        }
    }

    override fun initData() {
        // A null item passes a null title to the header, which happens after the text listener
        // below clears a point.
        mViewModel?.startPoiData?.observe(this) { poiItem ->
            dismissLoadingDialog()
            mBinding.headerView.setStartLocation(poiItem?.title)
        }
        mViewModel?.endPoiData?.observe(this) { poiItem ->
            dismissLoadingDialog()
            mBinding.headerView.setEndLocation(poiItem?.title)
        }

        // A TravelHistory posted under the HISTORY_PLAN bus key is applied to the view model as a
        // whole plan.
        LiveDataBus.getInstance().with("HISTORY_PLAN", TravelHistory::class.java).observe(this) { history ->
            mViewModel?.applyHistory(history!!)
        }

        // A place posted under PICK_LOCATION on the bus goes through setEndPoi, not the
        // setEndLocation call used for the intent extra.
        LiveDataBus.getInstance().with("PICK_LOCATION", PoiItem::class.java).observe(this) { poi ->
            mViewModel?.setEndPoi(poi)
        }

        // Focus is cleared before switching so the header does not keep an active input over the
        // result list.
        mViewModel?.renteVoData?.observe(this) {
            mBinding.headerView.clearFocus()
            showFragment("RenteVoResultFragment")
        }
    }

    override fun onInterceptBackPressed(): Boolean {
        // Search is checked before result; returning true consumes the press, and only when both
        // are hidden does the base class handle it.
        return if (!searchFragment!!.isHidden) {
            showFragment("RenteVoHomeFragment")
            mBinding.headerView.clearFocus()
            true
        } else if (!resultFragment!!.isHidden) {
            showFragment("RenteVoHomeFragment")
            mBinding.headerView.clearFocus()
            true
        } else {
            super.onInterceptBackPressed()
        }
    }

    override fun initViews(bundle: Bundle?) {
        mBinding.headerView.mIvBack.visibility = View.VISIBLE
        // The placeholder is resized to the status bar height so the content starts below it.
        mBinding.vStatusBarPlaceholder.layoutParams =
            mBinding.vStatusBarPlaceholder.layoutParams.apply {
                this.height = getStatusBarHeight()
            }
        initFragments()

        mBinding.headerView.configure {
            setFocusGoneListener { view, _ ->
                ("当前失去焦点是" + view.text).d()
            }
            // The field type is stored as selectMode so later text changes search only for the
            // focused field.
            setFocusListener { _, enterType -> // 1是起点 2是终点
                mViewModel?.selectMode = enterType
                showFragment("PoiSearchFragment")
            }
            setReverseListener { isStartText ->
                mViewModel?.swapPoints(isStartText)
            }
            setEditorActionListener { editText ->
                mViewModel?.searchPoi(editText)
            }
            setAfterTextChangedListener { type, inputText ->
                // 监听输入框文本变化，搜索自动联想的地点
                if (type == mViewModel?.selectMode) {
                    // Empty input clears that point's data, so the observer blanks its title, and
                    // the search still runs with an empty string.
                    if (inputText.isNullOrEmpty()) {
                        // 清除地址
                        when (type) {
                            1 -> mViewModel?.startPoiData?.value = null
                            2 -> mViewModel?.endPoiData?.value = null
                        }
                    }
                    mViewModel?.searchPoi(inputText ?: "")
                }
            }
            setBackListener {
                finish()
            }
        }
        // On grant the view model locates the current position; on permanent denial the user is
        // told to open settings.
        requestLocationPermission()
    }

    fun initFragments() {
        // Each fragment is the cached field, else the one the fragment manager already holds under
        // the tag, else a new one, so a restored manager does not get a second copy.
        homeFragment = homeFragment
            ?: supportFragmentManager.findFragmentByTag("RenteVoHomeFragment") as RenteVoHomeFragment?
            ?: RenteVoHomeFragment()
        searchFragment = searchFragment
            ?: supportFragmentManager.findFragmentByTag("PoiSearchFragment") as PoiSearchFragment?
            ?: PoiSearchFragment()
        resultFragment = resultFragment
            ?: supportFragmentManager.findFragmentByTag("RenteVoResultFragment") as RenteVoResultFragment?
            ?: RenteVoResultFragment()

        // Only fragments not yet added are added, under the same tags that showFragment and the
        // lookups above use.
        supportFragmentManager.commit {
            if (!homeFragment!!.isAdded) add(
                R.id.fr_content,
                homeFragment!!,
                "RenteVoHomeFragment"
            )
            if (!searchFragment!!.isAdded) add(
                R.id.fr_content,
                searchFragment!!,
                "PoiSearchFragment"
            )
            if (!resultFragment!!.isAdded) add(
                R.id.fr_content,
                resultFragment!!,
                "RenteVoResultFragment"
            )
            showFragment("RenteVoHomeFragment")
        }
    }

    fun requestLocationPermission() {
        PrivacyDialogUtil.showPermissionDialog(
            "权限申请",
            getString(R.string.privacy_location_line_plan),
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            object : PermissionCallback {
                override fun onGranted(permissions: List<String>, isAll: Boolean) {
                    mViewModel?.locateCurrent()
                }

                override fun onDenied(permissions: List<String>, isNever: Boolean) {

                    // A denial that can still be asked again is silent, and so is cancelling the
                    // dialog.
                    if (isNever) {
                        ToastUtils.showShort("请前往设置页面开启定位权限")
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Each branch shows one fragment and hides both others; an unknown tag changes nothing.
     */
    fun showFragment(tag: String) {
        when (tag) {
            "RenteVoHomeFragment" -> {
                supportFragmentManager.commit {
                    show(homeFragment!!)
                    hide(searchFragment!!)
                    hide(resultFragment!!)
                }
            }

            "PoiSearchFragment" -> {
                supportFragmentManager.commit {
                    show(searchFragment!!)
                    hide(homeFragment!!)
                    hide(resultFragment!!)
                }
            }

            "RenteVoResultFragment" -> {
                supportFragmentManager.commit {
                    show(resultFragment!!)
                    hide(homeFragment!!)
                    hide(searchFragment!!)
                }
            }
        }

    }

    override val initVariableId: Int
        get() = 0

    override fun getLayoutRes(): Int {
        return R.layout.activity_line_plan
    }

    /**
     * No base title bar is shown; the header view's own back button, made visible in initViews,
     * closes the screen instead.
     */
    override fun getTitleBarType(): Int {
        return TitleBar.TITLE_BAR_TYPE_NONE
    }
}
