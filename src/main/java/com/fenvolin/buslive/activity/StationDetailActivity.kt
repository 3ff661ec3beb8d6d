/*
 * Shows one bus stop's details in two swipeable pages, one for up-direction lines and one for
 * down-direction lines. Each page is a RecyclerView with its own header and two footers. initViews
 * builds the pages, adapters and tab indicator. initData asks the view model for the stop's detail
 * and observes detailLiveData, which passes each result to onStationDetail to fill both headers
 * and split the lines by direction. Collect taps, the refresh icon and the LINE_COLLECTION_UPDATE
 * bus event all go back to the view model with currentStationId, and the injection in initViews
 * has to happen before initData reads stationId.
 */
package com.fenvolin.buslive.activity

import app.bus.adapter.LineListPagerAdapter
import app.bus.adapter.StationLineAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenvolin.buslive.BR
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.ActivityStationDetailBinding
import com.fenvolin.buslive.model.StationBaseInfo
import com.fenvolin.buslive.model.StationDetail
import com.fenvolin.buslive.model.StationLineInfo
import com.fenvolin.buslive.viewmodel.StationDetailViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.DimenUtil
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.widget.TitleBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import remind.DistanceCalculator

/**
 * ARouter opens this screen by this path and fills the station_id and station_name extras into the
 * annotated fields when inject is called.
 */
@Route(path = "/bus_live/stopDetail")
class StationDetailActivity : BaseDataBindingActivity<ActivityStationDetailBinding, StationDetailViewModel>() {
    @JvmField
    @Autowired(name = "station_id")
    var stationId: String? = null

    @JvmField
    @Autowired(name = "station_name")
    var stationName: String? = null
    /**
     * Working copy of the stop id, used for every reload and passed to both adapters.
     * createLineAdapter unwraps it with !!, so it must be non-null before the adapters are built.
     */
    private var currentStationId: String? = null
    private var viewPager: ViewPager? = null
    private var refreshIcon: ImageView? = null
    /**
     * Title order must match page order: index 0 is the up page and index 1 is the down page.
     */
    private val directionTitles = arrayOf("上行车辆", "下行车辆")
    private var pagerAdapter: LineListPagerAdapter? = null

    private var upRecyclerView: RecyclerView? = null
    private var downRecyclerView: RecyclerView? = null
    private var upAdapter: StationLineAdapter? = null
    private var downAdapter: StationLineAdapter? = null
    /**
     * Last station received from onStationDetail. collectLine sends it to the view model, falling
     * back to an empty StationBaseInfo before any detail has arrived.
     */
    private var stationInfo: StationBaseInfo? = null
    private var lines: List<StationLineInfo>? = null
    override val initVariableId: Int
        get() = BR.vm
    override fun getLayoutRes(): Int {
        return R.layout.activity_station_detail
    }

    override fun getTitleBarMode(): Int = TitleBar.MODE_WHITE

    @SuppressLint("SetTextI18n")
    override fun initData() {
        //加载站点列表
        stationId?.let {
            // Loads only when an id was injected. The loading dialog is closed by the
            // detailLiveData observer below.
            showLoadingDialog()
            mViewModel?.loadStationDetail(it)
        }

        mViewModel?.detailLiveData?.observe(this) { detail ->
            dismissLoadingDialog()
            // The dialog is dismissed for every emission, including a null detail, which
            // onStationDetail then ignores.
            onStationDetail(detail)
        }

        // Any value posted on this key triggers a reload, whether true or false.
        LiveDataBus.getInstance().with("LINE_COLLECTION_UPDATE", Boolean::class.java).observe(this) {
            //监听线路收藏状态同步，再次获取列表数据
            if (!TextUtils.isEmpty(currentStationId)) {
                mViewModel?.loadStationDetail(currentStationId!!)
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        // Injection must come first so that stationId is set before it is copied into
        // currentStationId.
        @Suppress("DEPRECATION") ARouter.getInstance().inject(this)
        currentStationId = stationId
        viewPager = mBinding.vpLines

        refreshIcon = ImageView(this)
        refreshIcon!!.setImageResource(R.drawable.icon_refresh_station_detail)
        titleBar?.addOption(refreshIcon!!)?.setOnOptionItemClickListener { _, _ -> refreshStations() }

        upRecyclerView = createRecyclerView()
        downRecyclerView = createRecyclerView()

        // Up page first and down page second, matching directionTitles and the currentItem == 0
        // check in collectLine.
        val pages = ArrayList<View>()
        pages.add(upRecyclerView!!)
        pages.add(downRecyclerView!!)

        pagerAdapter = LineListPagerAdapter(pages)
        viewPager!!.adapter = pagerAdapter

        // The adapters are built after currentStationId is assigned, because their constructor
        // needs it.
        upAdapter = createLineAdapter(upRecyclerView!!, true)
        downAdapter = createLineAdapter(downRecyclerView!!, false)

        initIndicator()

        upAdapter!!.setOnCollectClickListener(object : StationLineAdapter.OnCollectClickListener {
            override fun onCollectClick(view: View, data: StationLineInfo) {
                collectLine(data, true)
            }
        })

        downAdapter!!.setOnCollectClickListener(object : StationLineAdapter.OnCollectClickListener {
            override fun onCollectClick(view: View, data: StationLineInfo) {
                collectLine(data, false)
            }
        })
        upRecyclerView!!.adapter = upAdapter
        downRecyclerView!!.adapter = downAdapter

    }

    /**
     * Logged-out users are sent to the login route and nothing changes. Otherwise the tap toggles:
     * if the tapped direction is already collected, its line id is removed; if not, the line is
     * collected.
     */
    private fun collectLine(info: StationLineInfo, up: Boolean) {
        if (!UserInfoManager.isLogin()) {
            SchemeUtils.startCommonJump("/user_center/LoginActivity")
            return
        }
        val positiveCollect = if (up) info.isPositiveCollect else info.isNegativeCollect
        if (positiveCollect) {
            //取消收藏
            val lineId = if (up) info.positiveLineId else info.negativeLineId
            // Removal happens only when both the line id and the stop id are present. If either is
            // missing, no dialog is shown and the tap does nothing.
            if (!TextUtils.isEmpty(lineId) && !TextUtils.isEmpty(currentStationId)) {
                showLoadingDialog()
                mViewModel?.removeLineCollection(lineId!!)
            }
        } else {
            showLoadingDialog()

            // The direction flag passed here comes from the visible page (0 means up), not from
            // the up parameter.
            mViewModel?.collectLine(stationInfo ?: StationBaseInfo(), info, viewPager?.currentItem == 0)
        }

    }

    private fun initIndicator() {
        val mgIndicator = mBinding.mgIndicator
        mgIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode together with a title weight of 1 splits the bar width evenly between the
        // two titles.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return directionTitles.size
            }

            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1.0f
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.paint.isFakeBoldText = true
                titleView.text = directionTitles[index]
                titleView.textSize = 16f
                titleView.normalColor = resources.getColor(R.color.common_text_black)
                titleView.selectedColor = resources.getColor(R.color.theme)
                // Tapping a title switches the page. ViewPagerHelper.bind below moves the
                // indicator when the user swipes.
                titleView.setOnClickListener { viewPager!!.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                // MODE_EXACTLY draws the underline at the fixed lineWidth of 18dp, 2dp tall,
                // rather than sizing it to the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 18.0).toFloat()
                indicator.setColors(resources.getColor(R.color.theme))
                return indicator
            }
        }
        mgIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mgIndicator, viewPager)
    }

    private fun createRecyclerView(): RecyclerView {
        val rv = RecyclerView(this)
        rv.layoutManager = LinearLayoutManager(this)
        rv.setBackgroundResource(R.color.common_background)
        // With clipToPadding off, items scroll through the 12dp padding instead of being cut at
        // its edge.
        rv.clipToPadding=false
        rv.setPadding(DimenUtil.dip2px(12f), DimenUtil.dip2px(12f), DimenUtil.dip2px(12f), DimenUtil.dip2px(12f))
        return rv
    }

    private fun refreshStations() {
        // The rotation animation always plays, but the reload below runs only when a stop id is
        // present.
        val animation = AnimationUtils.loadAnimation(this, R.anim.image_rotate)
        animation.interpolator = LinearInterpolator()
        refreshIcon!!.startAnimation(animation)

        if (!TextUtils.isEmpty(currentStationId)) {
            showLoadingDialog()
            mViewModel?.loadStationDetail(currentStationId!!)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindStationHeader(data: StationBaseInfo?, headerView: View) {
        data ?: return
        val stationNameTv = headerView.findViewById<TextView>(R.id.tv_station_name)
        val stationDistanceTv = headerView.findViewById<TextView>(R.id.tv_distance)
        stationNameTv.text = data.stationName
        stationDistanceTv.text =
            "距您" + DistanceCalculator.formatDistance(
                DistanceCalculator.calculateDistance(
                    LocationManager.mLongitude,
                    LocationManager.mLatitude,
                    data.longitude, data.latitude
                )
            )
    }

    /**
     * Each adapter gets its own header instance, plus the bottom view at footer index 0 and the
     * foot view at footer index 1.
     */
    private fun createLineAdapter(rv: ViewGroup, up: Boolean): StationLineAdapter {
        val adapter = StationLineAdapter(R.layout.line_info_detail_item, up, currentStationId!!)
        adapter.setHeaderView(createHeaderView(rv))
        adapter.setFooterView(createBottomView(rv), 0)
        adapter.setFooterView(createFootView(rv), 1)
        return adapter
    }

    /**
     * A null or empty list returns early, so the adapter keeps whatever it showed before.
     */
    private fun fillLines(lines: List<StationLineInfo?>?, isUp: Boolean, adapter: StationLineAdapter) {
        if (lines.isNullOrEmpty()) {
            return
        }
        // A line can appear on both pages. For example, if A runs up only, B runs both ways and C
        // runs down only, the up page gets A and B and the down page gets B and C. Null entries
        // are dropped from both.
        val data = lines.filter { value: StationLineInfo? ->
            if (isUp) {
                return@filter value?.hasPositiveDir() ?: false
            }
            return@filter value?.hasNegativeDir() ?: false
        }
        // The filter has already removed nulls, so the cast list holds only non-null items.
        adapter.setList(data as List<StationLineInfo>)
    }

    /**
     * Needs both adapters from initViews, since their header layouts and the adapters themselves
     * are unwrapped with !!.
     */
    private  fun onStationDetail(detail: StationDetail?) {
        detail ?: return
        // The detail is stored for later use by collectLine, then both pages are refreshed from
        // the same detail.
        stationInfo = detail.station
        lines = detail.lines

        val tempLines = detail.lines
        val tempStationInfo = detail.station
        //更新站点数据
        bindStationHeader(tempStationInfo, upAdapter?.headerLayout!!)
        bindStationHeader(tempStationInfo, downAdapter?.headerLayout!!)
        //刷新车辆数据
        fillLines(tempLines, true, upAdapter!!)
        fillLines(tempLines, false, downAdapter!!)
    }

    /**
     * Inflating against the RecyclerView gives the view correct layout params, and attachToRoot
     * false leaves attaching to the adapter.
     */
    private fun createBottomView(rv: ViewGroup?): View {
        val inflater = LayoutInflater.from(this)
        return inflater.inflate(R.layout.layout_bottom_radius12, rv, false)
    }

    private fun createFootView(rv: ViewGroup?): View {
        val inflater = LayoutInflater.from(this)
        return inflater.inflate(R.layout.station_detail_foot_view, rv, false)
    }
    private  fun createHeaderView(rv: ViewGroup?): View {
        val inflater = LayoutInflater.from(this)
        return inflater.inflate(R.layout.station_detail_header_view, rv, false)
    }
}
