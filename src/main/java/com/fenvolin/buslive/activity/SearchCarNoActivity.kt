/*
 * Searches for vehicles by number. Each non-empty edit of the search box calls the view model's
 * search. The searchResults observer switches the list between results on a rounded white
 * background and an empty view with a hint. The layout, binding variable and title come from the
 * BaseDataBindingActivity overrides.
 */
package com.fenvolin.buslive.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fenvolin.buslive.BR
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.ActivitySearchCarNoBinding
import com.fenvolin.buslive.databinding.CommonEmptyDataViewBinding
import com.fenvolin.buslive.viewmodel.SearchCarNoViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.model.EmptyViewInfo
import com.fenvolin.common.widget.TitleBar

@Route(path = "/bus_live/SearchCarNoActivity")
class SearchCarNoActivity :
    BaseDataBindingActivity<ActivitySearchCarNoBinding, SearchCarNoViewModel>() {
    override val initVariableId: Int
        get() = BR.vm
    override fun getLayoutRes(): Int = R.layout.activity_search_car_no
    override fun getTitleBarMode(): Int = TitleBar.MODE_WHITE

    override fun getDefaultTitle(): String {
        return "车辆编号查询"
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {}

                // Runs after every change, so each keystroke starts a new search. Clearing the box
                // starts none and leaves the last results on screen.
                override fun afterTextChanged(s: Editable?) {
                    val key = s.toString()
                    if (!TextUtils.isEmpty(s.toString())) {
                        mViewModel?.search(key)
                    }
                }
            }
        )
    }

    /**
     * Inflates the shared empty-data layout against the given parent without attaching it, then
     * binds an icon and a hint text into it.
     */
    fun createEmptyView(parentView: View): View {
        val view: CommonEmptyDataViewBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.common_empty_data_view, parentView as ViewGroup, false)
        view?.setVariable(
            BR.emptyModel, EmptyViewInfo(R.drawable.icon_search_car_empty, "请输入车辆编号"))
        return view!!.root
    }

    /**
     * The empty view is set up front so the list shows the hint before any search result arrives.
     */
    override fun initData() {
        mBinding.rvList.background = null
        mViewModel?.rvm?.adapter!!.setEmptyView(createEmptyView(mBinding.root))
        mViewModel?.searchResults?.observe(this) {
            // Null or empty results clear the list and its background and install a fresh empty
            // view.
            if (it == null || it.isEmpty()) {
                mBinding.rvList.background = null
                mViewModel?.rvm?.adapter!!.setList(null)
                mViewModel?.rvm?.adapter!!.setEmptyView(createEmptyView(mBinding.root))
            } else {
                mViewModel?.rvm?.adapter?.setList(it)
                // The rounded background is shown only while there are results.
                mBinding.rvList.background =
                    getDrawable(R.drawable.common_radius12_white_bg)
                mViewModel?.rvm?.adapter?.notifyDataSetChanged()
            }
        }
    }
}
