/*
 * Shows one route plan in detail, with a map on top and a draggable bottom sheet that holds a
 * pager of plans and a list of their steps. initViews injects the routing arguments, asks the view
 * model to load the route detail, and sets up the step list, the map and the sheet. The LiveData
 * observers in initData then fill the steps, build the pager and fit the map camera. The view
 * model's selectedIndex is the shared pointer to the current plan. mapPadding and pagerHeights
 * decide how much of the map the sheet covers when the camera is fitted.
 */
package com.fenvolin.ralnoto.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.CameraUpdateFactory
import com.google.android.flexbox.FlexboxLayout
import com.fenvolin.ralnoto.R
import com.fenvolin.ralnoto.adapter.BottomSheetBehavior
import com.fenvolin.ralnoto.databinding.ActivityRenteVoDetailBinding
import com.fenvolin.ralnoto.model.RenteVoInfo
import com.fenvolin.ralnoto.viewmodel.RenteVoDetailViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.utils.DimenUtil
import com.fenvolin.common.widget.TitleBar
import app.ralnoto.adapter.RenteVoPagerAdapter
import app.ralnoto.adapter.RenteVoStepAdapter

@Route(path = "/bus_line_plan/routeDetail")
class RenteVoDetailActivity : BaseDataBindingActivity<ActivityRenteVoDetailBinding,RenteVoDetailViewModel>() {

    /**
     * Created in initViews and reused for every plan and bus-line update; the observers
     * dereference it with !!.
     */
    private var stepAdapter: RenteVoStepAdapter? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Together with sheetSlidingUp, this records the direction of the last drag, which viewClick
     * uses to pick where a tap from the middle state goes.
     */
    private var lastSlideOffset = 0f
    private var sheetSlidingUp = true
    private var pagerAdapter: RenteVoPagerAdapter? = null
    /**
     * Lazily filled by updatePagerHeight, mapping a page position to its computed pager height in
     * pixels; the collapsed state reads it to set mapPadding.
     */
    private var pagerHeights: ArrayMap<Int, Int>? = null
    private var topBarIcon: ImageView? = null
    /**
     * The first nonzero measured heights of the travel-info and travel-time views, reused for
     * every page.
     */
    private var travelInfoHeight = 0
    private var travelTimeHeight = 0
    /**
     * Bottom camera inset in pixels. It is half the window height in the middle state, for example
     * 1000 for a 2000 px window, and the cached pager height when collapsed.
     */
    private var mapPadding = 0f
    @Autowired(name = "current_plan_index")
    @JvmField
    var currentPlanIndex: Int = 0
    @Autowired(name = "depart_name")
    @JvmField
    var departName: String? = null
    @Autowired(name = "arrive_name")
    @JvmField
    var arriveName: String? = null
    @Autowired(name = "current_plan_strategy")
    @JvmField
    var currentPlanStrategy: Int = 0
    /**
     * Stays empty until a bus-change event arrives. A non-empty value is passed on as cityCode and
     * stops the pager from being rebuilt.
     */
    private var routeFilter: String = ""

    override fun initData() {

        mViewModel?.planInfosLiveData?.observe(this) { planInfos ->
            dismissLoadingDialog()
            // A null or empty result means there is nothing to show, so the screen closes.
            if (planInfos == null || planInfos.isEmpty()) {
                finish()
                return@observe
            }
            // An out-of-range selection falls back locally to the first plan; for example,
            // selectedIndex 3 with 2 plans shows plan 0.
            var index = mViewModel!!.selectedIndex
            if (index >= planInfos.size) {
                index = 0
            }
            val planInfo = planInfos.get(index)
            //更新step
            stepAdapter!!.cityCode = routeFilter
            stepAdapter!!.steps = planInfo.steps?.toMutableList()
            stepAdapter!!.notifyDataSetChanged()
            // Results come back through linesLiveData, which adds the bus-line extras to the same
            // steps.
            mViewModel?.loadStepBusLines(planInfo, routeFilter)
            // Only an unfiltered load rebuilds the pager; a reload after a bus change refreshes
            // the steps and keeps the existing pages.
            if (TextUtils.isEmpty(routeFilter)) {
                setupPlanPager(planInfos)
            }
        }

        mViewModel?.linesLiveData?.observe(this) { busLines ->
            stepAdapter!!.cityCode = routeFilter
            stepAdapter!!.setExtraInfo(busLines)
            stepAdapter!!.notifyDataSetChanged()
        }

        // The emitted value is ignored; every emission refits the camera to the current route
        // overlay.
        mViewModel?.loadingLiveData?.observe(this) {
            fitCameraToRoute()
        }

        //更新选中车辆
        LiveDataBus.getInstance()
            .with<String>("LINE_PLAN_DETAIL_CHANGE_BUS", String::class.java)
            .observe(this) { cityCode ->
                routeFilter = cityCode ?: ""
                // The loading dialog is dismissed when planInfosLiveData emits the reloaded plans.
                showLoadingDialog()
                mViewModel?.loadRouteDetail(currentPlanStrategy)
            }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run first, so that currentPlanIndex, the names and the strategy hold the routed
        // values before they are used below.
        ARouter.getInstance().inject(this)
        // The index is set before the load starts, so the first result opens on the plan passed
        // in.
        mViewModel?.selectedIndex = currentPlanIndex
        mViewModel?.loadRouteDetail(currentPlanStrategy)
        topBarIcon = findViewById(R.id.top_bar)
        stepAdapter = RenteVoStepAdapter(this)
        stepAdapter!!.startName = departName
        stepAdapter!!.endName = arriveName
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.rvPlanStepList.layoutManager = layoutManager
        mBinding.rvPlanStepList.adapter = stepAdapter
        mBinding.vpPlanList.offscreenPageLimit = 5
        // MapView has to receive the activity lifecycle calls; onCreate with the saved state comes
        // before the map is handed to the view model.
        mBinding.mapView.onCreate(savedInstanceState)
        mViewModel?.setupMap(mBinding.mapView.map)
        setupBottomSheet()

    }

    override fun onDestroy() {
        // The adapter is detached before the map is destroyed and before the base class tears
        // down.
        mBinding.rvPlanStepList.adapter = null
        mBinding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        mBinding.mapView.onResume()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mBinding.mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    private fun setupBottomSheet() {
        mapPadding = DimenUtil.getWindowHeight(this) * 1.0f / 2
        mBinding.rvPlanStepList.layoutManager = LinearLayoutManager(this)
        // The sheet is as tall as the window, so it can expand to cover the whole screen.
        mBinding.bottomSheet.layoutParams.height = DimenUtil.getWindowHeight(this)
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomSheet)
        // The sheet starts in the middle state; 3, 4 and 6 are the state values listed in
        // onStateChanged.
        bottomSheetBehavior!!.setState(6)
        bottomSheetBehavior!!.setMiddleState(6)

        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(cView: View, slideOffset: Float, secondOffset: Float) {
                // A larger offset than last time means the sheet moved up.
                sheetSlidingUp = slideOffset > lastSlideOffset
                lastSlideOffset = slideOffset
            }

            override fun onStateChanged(view: View, newState: Int) {
                // sheet states: 3 top, 4 bottom, 6 middle
                when (newState) {
                    3 -> topBarIcon!!.setImageResource(R.drawable.icon_top_bar_top)
                    4 -> topBarIcon!!.setImageResource(R.drawable.icon_top_bar_bottom)
                    6 -> topBarIcon!!.setImageResource(R.drawable.icon_top_bar_middle)
                    else -> {}
                }
                // Only the collapsed and middle states move the camera; the top state leaves
                // mapPadding unchanged.
                when (newState) {
                    4 -> {
                        // Uses the selected page's height once updatePagerHeight has cached it.
                        // When collapsed, the map is only covered by the pager.
                        mapPadding = pagerHeights?.get(mViewModel!!.selectedIndex)?.toFloat() ?: mapPadding
                        fitCameraToRoute()
                    }
                    6 -> {
                        mapPadding = DimenUtil.getWindowHeight(this@RenteVoDetailActivity) * 1.0f / 2
                        fitCameraToRoute()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * The back icon closes the screen. The top bar goes from top or bottom to middle, and from
     * middle to top after an upward drag or to bottom otherwise.
     */
    fun viewClick(view: View) {
        if (view.id == R.id.iv_back) {
            finish()
        } else if (view.id == R.id.top_bar) {
            when (bottomSheetBehavior?.getState()) {
                3 ->
                    bottomSheetBehavior!!.setState(6)
                4 -> bottomSheetBehavior!!.setState(6)
                6 -> bottomSheetBehavior!!.setState(if (sheetSlidingUp) 3 else 4)
                else -> {}
            }
        }
    }

    private fun initIndicators(size: Int) {
        mBinding.llIndicator.removeAllViews()
        // Adds one dot per plan, themed for the selected index and gray for the rest, with 3 dp on
        // each side.
        for (i in 0 until size) {
            val ivDot = ImageView(this)
            ivDot.setImageResource(if (i == mViewModel!!.selectedIndex) R.drawable.bg_indicator_theme else R.drawable.bg_indicator_gray)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(3.getPx(), 0, 3.getPx(), 0)
            ivDot.layoutParams = params
            mBinding.llIndicator.addView(ivDot)
        }
    }

    private fun setupPlanPager(planInfos: List<RenteVoInfo>) {
        initIndicators(planInfos.size)
        pagerAdapter = RenteVoPagerAdapter(this, planInfos)
        mBinding.vpPlanList.offscreenPageLimit = 5
        mBinding.vpPlanList.adapter = pagerAdapter
        mBinding.vpPlanList.currentItem = mViewModel!!.selectedIndex
        mBinding.vpPlanList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The previous dot is read from selectedIndex before it is overwritten below;
                // reversing this order would leave the old dot highlighted.
                val previous = mBinding.llIndicator.getChildAt(mViewModel!!.selectedIndex) as ImageView
                val current = mBinding.llIndicator.getChildAt(position) as ImageView
                current.setImageResource(R.drawable.bg_indicator_theme)
                previous.setImageResource(R.drawable.bg_indicator_gray)
                updatePagerHeight(position)
                stepAdapter!!.steps = planInfos[position].steps
                stepAdapter!!.notifyDataSetChanged()
                val route = planInfos[position].getOriginalData()
                mViewModel!!.selectedIndex = position
                // Redraws the map route of the newly selected plan.
                mViewModel?.drawRoute(route)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Bus lines are loaded once the swipe settles, without the route filter.
                if (state == ViewPager.SCROLL_STATE_IDLE) mViewModel?.loadStepBusLines(
                    planInfos[mViewModel!!.selectedIndex]
                )
            }
        })
        // This is posted so the pages have been laid out and have real heights before they are
        // measured.
        mBinding.vpPlanList.post { updatePagerHeight(mViewModel!!.selectedIndex) }
    }

    private fun fitCameraToRoute() {
        val map = mBinding.mapView.map
        // Bottom padding is mapPadding plus 50, for example 1000 + 50 = 1050 px, which keeps the
        // route above the sheet.
        val offset = (mapPadding+ 50).toInt()
        // Any failure is printed and the camera stays where it is, including a null routeOverlay,
        // which throws at its !!.
        try {
            map.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    mViewModel!!.routeOverlay!!.bounds,
                    50,
                    50,
                    50.getPx(),
                    offset
                )
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Sizes the pager to the selected page and makes that the sheet's peek height, so a collapsed
     * sheet shows just the pager.
     */
    private fun updatePagerHeight(position: Int) {
        if (pagerHeights == null) {
            pagerHeights = ArrayMap()
        }
        if (pagerHeights!![position] == null) {
            val pageView = pagerAdapter!!.getPageView(position)
            val flStep = pageView.findViewById<FlexboxLayout>(R.id.fl_step)
            val line = pageView.findViewById<View>(R.id.line)
            val travelTime = pageView.findViewById<View>(R.id.travel_time)
            val llTravelInfo = pageView.findViewById<View>(R.id.ll_travel_info)
            val height = (line.layoutParams as LinearLayout.LayoutParams).run { topMargin + bottomMargin } +
                    (travelTime.layoutParams as LinearLayout.LayoutParams).run { topMargin + bottomMargin } +
                    (llTravelInfo.layoutParams as LinearLayout.LayoutParams).run { topMargin + bottomMargin } +
                    pageView.paddingBottom +
                    pageView.paddingTop
            // A zero measurement is not cached, so the view is measured again on the next uncached
            // page.
            travelInfoHeight = if (travelInfoHeight == 0) llTravelInfo.height else travelInfoHeight
            travelTimeHeight = if (travelTimeHeight == 0) travelTime.height else travelTimeHeight
            val pageViewHeight = flStep.height + line.height + travelInfoHeight + travelTimeHeight + height
            val lp = mBinding.vpPlanList.layoutParams
            lp.height = pageViewHeight
            mBinding.vpPlanList.layoutParams = lp
            if (pagerHeights!![position] == null) {
                pagerHeights!!.put(position, pageViewHeight)
            }
            pagerHeights!!.put(position, pageViewHeight)
        } else {
            // A cached page reuses its stored height without measuring again.
            val lp = mBinding.vpPlanList.layoutParams
            lp.height = pagerHeights!![position]!!
            mBinding.vpPlanList.layoutParams = lp
        }
        // Sets the collapsed peek height, which the collapsed state also reads back as mapPadding.
        bottomSheetBehavior!!.setPeekHeight(pagerHeights!![position]!!)
    }

    override fun beforeSetContentView(savedInstanceState: Bundle?) {

    }

    override val initVariableId = 0

    /**
     * The screen draws no title bar of its own and uses an in-layout back icon instead.
     */
    override fun getTitleBarType() = TitleBar.TITLE_BAR_TYPE_NONE

    override fun getLayoutRes()= R.layout.activity_line_plan_detail

}
