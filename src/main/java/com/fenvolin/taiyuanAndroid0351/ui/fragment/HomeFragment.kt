/*
 * Builds the home screen from a home-configuration response and a uniapp list, both requested by
 * refreshData and observed in initData. Each response either shows the empty state or fans out to
 * renderers that fill two banners, a notice flipper, a four-column function grid, a weather
 * flipper and an optional activities popup. A three-tab pager sits below, bound to a title strip.
 * The notice red dot compares the first notice's time with the last-read date cached in
 * CacheDataUtil. Taps on banners, grid cells, notices and popup items log an Umeng event and are
 * routed through SchemeUtils.
 */
package com.fenvolin.taiyuanAndroid0351.ui.fragment

import adapter.HomeBannerAdapter
import adapter.HomeFunAreaAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.common.base.BaseBindingFragment
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.BaseDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.model.HomeConfigResponse
import com.fenvolin.common.model.UniappInfo
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.SDKUtil
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.TimeFormatUtils
import com.fenvolin.common.utils.UmengUtils
import com.fenvolin.common.widget.MagicIndicatorPagerTitleView
import com.fenvolin.common.widget.pagerlayoutmanager.PagerGridSnapHelper
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.databinding.FragmentHomeBinding
import com.fenvolin.taiyuanAndroid0351.viewmodel.HomeViewModel
import com.scwang.smart.refresh.header.MaterialHeader
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import pager.HomePagerAdapter
import search.SearchFragment

class HomeFragment : BaseBindingFragment<FragmentHomeBinding, HomeViewModel>(), View.OnClickListener {
    private var pagerAdapter: HomePagerAdapter? = null
    private var gridAdapter: HomeFunAreaAdapter? = null
    /**
     * Update time of the first notice in the last rendered list, or 0 when it has none. It stays
     * null until notices are rendered, which keeps onVisible from showing the dot.
     */
    private var lastNoticeTime: Long? = null
    private val tabTitles = arrayOf("附近站点", "我的收藏", "搜索历史")
    /**
     * Backing list for the first banner. setBannerData either replaces it with the response list
     * or resets it to one empty ConfigBlock, and the banner click listener reads it to resolve a
     * position.
     */
    private var bannerItems: MutableList<ConfigBlock> = mutableListOf()
    private var banner2Items: MutableList<ConfigBlock> = mutableListOf()
    override fun getLayoutRes(): Int = R.layout.fragment_home

    override fun initData() {
        mViewModel?.data?.observe(this) { response ->
            mBinding.refreshLayout.C()
            dismissLoadingDialog()
            // A null response counts as a failed load, so the content is swapped for the empty
            // view; the loading dialog is dismissed in both branches.
            if (response == null) {
                mBinding.refreshLayout.visibility = View.GONE
                mBinding.clEmpty.visibility = View.VISIBLE
            } else {
                mBinding.clEmpty.visibility = View.GONE
                mBinding.refreshLayout.visibility = View.VISIBLE
                renderHomeConfig(response)
            }
        }
        // Uniapp lists are only cached here. A null or empty list leaves the previous cache
        // untouched.
        mViewModel?.uniListData?.observe(this, UniAppListHandler)

    }

    /**
     * A single stateless observer object shared by every instance of this fragment; it forwards
     * only non-empty lists to CacheDataUtil.
     */
    private object UniAppListHandler : Observer<MutableList<UniappInfo>?> {
        override fun onChanged(t: MutableList<UniappInfo>?) {
            if (t.isNullOrEmpty()) return
            CacheDataUtil.setUniAppList(t)
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        // The top bar is padded by the status bar height so that its content sits below the
        // transparent status bar.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        mBinding.frTopBar.setPadding(0, statusBarHeight, 0, 0)

        mBinding.refreshLayout
            .g(true)
            .c(false)
            .setRefreshHeader(MaterialHeader(activity))
            .a {
                refreshData()
            }
        // Four cells per row, with vertical scrolling disabled so the grid never scrolls inside
        // the page.
        mBinding.rvHomeGridView.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false //不允许滚动
            }
        }
        PagerGridSnapHelper().attachToRecyclerView(mBinding.rvHomeGridView)
        //监听
        mBinding.tvSettingNetwork.setOnClickListener(this)
        mBinding.tvRefresh.setOnClickListener(this)
        mBinding.llSearch.setOnClickListener(this)
        // Adapters and styling are set up here before any response arrives; the set*Data methods
        // later only push data into them.
        setupBanner()
        setupBanner2()
        setupGridAdapter()
        setupViewPager()
    }


    /**
     * A null or empty list becomes one blank ConfigBlock so that the banner still has a page. With
     * one page, whether placeholder or real, looping, the indicator and swiping are turned off.
     * With two or more they are turned on and the indicator colours are reapplied. Example: three
     * blocks give a looping, swipeable banner with a visible indicator.
     */
    private fun setBannerData(list: MutableList<ConfigBlock>?) {
        bannerItems.clear()
        if (list.isNullOrEmpty()) {
            bannerItems.add(ConfigBlock())
        } else {
            // The response's list becomes the backing list itself, so the click listener reads the
            // same items the banner displays.
            bannerItems = list
        }
        mBinding.bannerWrapper.visibility = View.VISIBLE
        mBinding.banner.setDatas(bannerItems)
        if (bannerItems.size <= 1) {
            mBinding.banner.isAutoLoop(false)
            mBinding.banner.getIndicator().indicatorView.visibility = View.GONE
            mBinding.banner.setUserInputEnabled(false)
        } else {
            mBinding.banner.isAutoLoop(true)
            mBinding.banner.getIndicator().indicatorView.visibility = View.VISIBLE
            mBinding.banner.setIndicatorNormalColor(resources.getColor(R.color.layer_light_gray))
            mBinding.banner.setIndicatorSelectedColor(resources.getColor(R.color.white))
            mBinding.banner.setUserInputEnabled(true)
        }
    }

    /**
     * Same rules as setBannerData, applied to the second banner and banner2Items.
     */
    private fun setBanner2Data(list: MutableList<ConfigBlock>?) {
        banner2Items.clear()
        if (list.isNullOrEmpty()) {
            banner2Items.add(ConfigBlock())
        } else {
            banner2Items = list
        }
        mBinding.banner2Wrapper.visibility = View.VISIBLE
        mBinding.banner2.setDatas(banner2Items)
        if (banner2Items.size <= 1) {
            mBinding.banner2.isAutoLoop(false)
            mBinding.banner2.getIndicator().indicatorView.visibility = View.GONE
            mBinding.banner2.setUserInputEnabled(false)
        } else {
            mBinding.banner2.isAutoLoop(true)
            mBinding.banner2.getIndicator().indicatorView.visibility = View.VISIBLE
            mBinding.banner2.setIndicatorNormalColor(resources.getColor(R.color.layer_light_gray))
            mBinding.banner2.setIndicatorSelectedColor(resources.getColor(R.color.white))
            mBinding.banner2.setUserInputEnabled(true)
        }
    }


    /**
     * For a null or empty list the grid row is hidden and the adapter keeps its old items.
     * Otherwise the list is handed to the adapter and the row is shown.
     */
    private fun setGridData(list: MutableList<ConfigBlock>?) {
        if (list.isNullOrEmpty()) {
            mBinding.llRvHomeGridView.visibility = View.GONE
            return
        } else {
            mBinding.llRvHomeGridView.visibility = View.VISIBLE
            gridAdapter?.setList(list)
        }
    }

    /**
     * Rebuilds the notice flipper on every response: old pages are removed, then one item_notice
     * view is inflated per message. A message with an empty title still adds a page, but its row
     * is hidden. Every page opens the message list when tapped.
     */
    private fun setNoticeData(list: MutableList<ConfigBlock>?) {
        mBinding.vfNotice.removeAllViews()
        if (list.isNullOrEmpty()) {
            mBinding.llNotice.visibility = View.GONE
            return
        }
        mBinding.llNotice.visibility = View.VISIBLE
        for (i in 0 until list.size) {
            val item = View.inflate(activity, R.layout.item_notice, null)
            val llNotice = item.findViewById<LinearLayout>(R.id.ll_notice)
            val tvNotice = item.findViewById<TextView>(R.id.tv_notice)
            val tvTime = item.findViewById<TextView>(R.id.tv_time)
            val messageTitle = list[i].title
            if (!TextUtils.isEmpty(messageTitle)) {
                llNotice.visibility = View.VISIBLE
                tvNotice.text = "· $messageTitle"
                // A message without updateTime shows an empty time.
                val updateTime = list[i].updateTime
                tvTime.text = if (updateTime != null) TimeFormatUtils.convertMDTimeLag(updateTime) else ""
            } else {
                llNotice.visibility = View.GONE
            }
            mBinding.vfNotice.addView(item)
            item.setOnClickListener {
                UmengUtils.onEvent("HomePage_MessageNotification")
                SchemeUtils.startCommonJump("/app/messageList")
            }
        }
        // Pages swap every 3000 ms with fade animations, but flipping is only started when there
        // are at least two notices.
        mBinding.vfNotice.flipInterval = 3000
        mBinding.vfNotice.setInAnimation(context, R.anim.view_alpha_in)
        mBinding.vfNotice.setOutAnimation(context, R.anim.view_alpha_out)
        if (list.size >= 2) {
            mBinding.vfNotice.startFlipping()
        }
        // Only the first notice's time is compared with the cached last-read date, and a missing
        // time is stored as 0L. Example: a first notice at 1000 against a last-read date of 900
        // shows the dot; otherwise the dot is INVISIBLE and keeps its space.
        lastNoticeTime = list[0].updateTime ?: 0L
        if (lastNoticeTime!! > CacheDataUtil.getHomePageMessageLastReadDate()) {
            mBinding.ivNoticePoint.visibility = View.VISIBLE
        } else {
            mBinding.ivNoticePoint.visibility = View.INVISIBLE
        }
    }

    /**
     * Each renderer handles its own null or empty list, so a missing section hides or blanks only
     * that part of the page.
     */
    private fun renderHomeConfig(response: HomeConfigResponse) {

        setBannerData(response.bannerList)
        setBanner2Data(response.secondBannerList)
        setNoticeData(response.messageList)
        setGridData(response.nineLattices)
        setWeatherData(response)
        showActivitiesDialog(response.popupInfoList)
    }

    /**
     * Rebuilds the weather flipper as two pages, the date with the weekday and then the weather
     * with the temperature, cycling every 3000 ms. A null weather object still adds the second
     * page, with both values formatted as null.
     */
    @SuppressLint("SetTextI18n")
    private fun setWeatherData(response: HomeConfigResponse?) {
        mBinding.vflWeather.removeAllViews()
        if (response == null) {
            mBinding.vflWeather.visibility = View.GONE
            return
        } else {
            mBinding.vflWeather.visibility = View.VISIBLE
        }
        var item = View.inflate(activity, R.layout.item_weather, null)
        var tvText = item.findViewById<TextView>(R.id.tv_weather)
        tvText.text = getString(R.string.main_date, response.currentDay, response.week)
        mBinding.vflWeather.addView(item)

        item = View.inflate(activity, R.layout.item_weather, null)
        tvText = item.findViewById<TextView>(R.id.tv_weather)
        tvText.text = getString(R.string.temperature, response.weather?.weather, response.weather?.temperature)
        mBinding.vflWeather.addView(item)
        mBinding.vflWeather.flipInterval = 3000
        mBinding.vflWeather.startFlipping()

    }

    /**
     * A grid tap resolves the ConfigBlock at that position, logs its remark as the Umeng event
     * name and opens it through SchemeUtils.startPage.
     */
    private fun setupGridAdapter() {
        gridAdapter = HomeFunAreaAdapter(R.layout.item_home_fun_area)
        mBinding.rvHomeGridView.adapter = gridAdapter
        gridAdapter!!.setOnItemClickListener { adapter, view, position ->
            val block = adapter.getItem(position) as ConfigBlock
            UmengUtils.onEvent(block.remark)
            SchemeUtils.startPage(block)
        }
    }

    /**
     * Configures the first banner once. It follows this fragment's lifecycle and loops every 3000
     * ms with 6dp rounded corners and a rectangle indicator: 3dp high, 3dp and 10dp width values,
     * 3dp spacing.
     */
    private fun setupBanner() {
        mBinding.banner.addBannerLifecycleObserver(this)
        mBinding.banner.setAdapter(HomeBannerAdapter(bannerItems))

        //循环时间
        mBinding.banner.setLoopTime(3000)
        //图片圆角
        mBinding.banner.setBannerRound2(BannerUtils.dp2px(6f))
        //绑定指示器
        mBinding.banner.setIndicator(RectangleIndicator(activity))
        //设置指示器的高度
        mBinding.banner.setIndicatorHeight(BannerUtils.dp2px(3f).toInt())
        //设置指示器的宽度
        mBinding.banner.setIndicatorWidth(BannerUtils.dp2px(3f).toInt(), BannerUtils.dp2px(10f).toInt())
        //设置指示器之间的间距
        mBinding.banner.setIndicatorSpace(BannerUtils.dp2px(3f).toInt())
        //设置指示器的normal颜色
        mBinding.banner.setIndicatorNormalColor(resources.getColor(R.color.layer_light_gray))
        //设置指示器的选中颜色
        mBinding.banner.setIndicatorSelectedColor(resources.getColor(R.color.white))
        // The position is checked against bannerItems before indexing, so a tap at a position past
        // the end of the list does nothing.
        mBinding.banner.setOnBannerListener { data, position ->
            if (bannerItems.size > position) {
                val block = bannerItems[position]
                UmengUtils.onEvent(block.remark)
                SchemeUtils.startPage(block)
            }
        }
    }

    /**
     * Handles clicks from the network-settings button, the refresh button and the search bar.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_setting_network -> {
                activity?.let { SDKUtil.SystemConfig(it) }
            }
            // The retry path shows the loading dialog first; the data observer dismisses it
            // whether or not the response is null.
            R.id.tv_refresh -> {
                showLoadingDialog()
                refreshData()
            }
            R.id.ll_search -> {
                UmengUtils.onEvent("HomePage_Lineretrieval")
                SearchFragment().show(childFragmentManager, "SearchFragment")
            }
        }
    }

    /**
     * Auto-looping of the first banner stops while the fragment is hidden and restarts in
     * onVisible.
     */
    override fun onInvisible() {
        super.onInvisible()
        mBinding.banner.stop()
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        mBinding.banner.start()
        // On return this only ever hides the dot: it goes GONE if the cached read date has caught
        // up with lastNoticeTime. A dot that is not visible is never re-shown here.
        if (mBinding.ivNoticePoint.visibility == View.VISIBLE) {
            if (lastNoticeTime != null && lastNoticeTime!! > CacheDataUtil.getHomePageMessageLastReadDate()) {
                mBinding.ivNoticePoint.visibility = View.VISIBLE
            } else {
                mBinding.ivNoticePoint.visibility = View.GONE
            }
        }
    }

    /**
     * Same setup as setupBanner, for the second banner and banner2Items.
     */
    private fun setupBanner2() {
        mBinding.banner2.addBannerLifecycleObserver(this)
        mBinding.banner2.setAdapter(HomeBannerAdapter(banner2Items))

        //循环时间
        mBinding.banner2.setLoopTime(3000)
        //图片圆角
        mBinding.banner2.setBannerRound2(BannerUtils.dp2px(6f))
        //绑定指示器
        mBinding.banner2.setIndicator(RectangleIndicator(activity))
        //设置指示器的高度
        mBinding.banner2.setIndicatorHeight(BannerUtils.dp2px(3f).toInt())
        //设置指示器的宽度
        mBinding.banner2.setIndicatorWidth(BannerUtils.dp2px(3f).toInt(), BannerUtils.dp2px(10f).toInt())
        //设置指示器之间的间距
        mBinding.banner2.setIndicatorSpace(BannerUtils.dp2px(3f).toInt())
        //设置指示器的normal颜色
        mBinding.banner2.setIndicatorNormalColor(resources.getColor(R.color.layer_light_gray))
        //设置指示器的选中颜色
        mBinding.banner2.setIndicatorSelectedColor(resources.getColor(R.color.white))
        mBinding.banner2.setOnBannerListener { data, position ->
            if (banner2Items.size > position) {
                val block = banner2Items[position]
                UmengUtils.onEvent(block.remark)
                SchemeUtils.startPage(block)
            }
        }
    }

    /**
     * Builds an equal-weight title strip with one tab per tabTitles entry and binds it to the view
     * pager, so that page swipes move the selection.
     */
    private fun setupMagicIndicator() {
        val magicIndicator = mBinding.mgIndicator
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            // A fixed-width line (MODE_EXACTLY) in the theme colour, sized by getPx(4) high,
            // getPx(8) wide and getPx(2) radius.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = getPx(4).toFloat()
                indicator.lineWidth = getPx(8).toFloat()
                indicator.roundRadius = getPx(2).toFloat()
                indicator.setColors(resources.getColor(R.color.theme))
                return indicator
            }

            // The selected tab grows from 14 to 16 and turns bold. Tapping a tab moves the pager
            // to that index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = MagicIndicatorPagerTitleView(context)
                simplePagerTitleView.setNormalBoldStyle(false) //设置否需要加粗
                simplePagerTitleView.setSelectedBoldStyle(true) //选中是否需要加粗
                simplePagerTitleView.setNormalTextSize(14f) //未选中的样式
                simplePagerTitleView.setSelectedTextSize(16f) //选中的样式
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.normalColor = resources.getColor(R.color.common_text_black_40)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.common_text_black)
                simplePagerTitleView.setOnClickListener { mBinding.viewpager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1f
            }
        })
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, mBinding.viewpager)
    }

    private fun setupViewPager() {
        // The limit equals the tab count, so every tab's page stays alive once it has been
        // created.
        mBinding.viewpager.offscreenPageLimit = tabTitles.size
        pagerAdapter = HomePagerAdapter(childFragmentManager)
        mBinding.viewpager.adapter = pagerAdapter
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The pager is given the newly selected position and then re-laid out after each page
            // change.
            override fun onPageSelected(position: Int) {
                mBinding.viewpager.selectedPosition = position
                mBinding.viewpager.requestLayout()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        setupMagicIndicator()
    }

    /**
     * Requests both data sets and posts true on the "refresh_home" bus channel. The results arrive
     * later through the observers registered in initData.
     */
    fun refreshData() {
        mViewModel?.getHomeConfig()
        mViewModel?.getUniappList()
        LiveDataBus.getInstance().with("refresh_home", Boolean::class.java).postValue(true)
    }

    /**
     * The first load happens here, so no request is made until the base class calls lazyLoad.
     */
    override fun lazyLoad() {
        refreshData()
    }

    /**
     * Shows the popup at most once per interval, with the gap set by the first block's
     * intervalHour. Example: intervalHour 24 gives 24*60*60*1000 = 86,400,000 ms, so a last show
     * 10 hours ago makes the method return. The show date is saved before the dialog is built, so
     * the interval restarts even if the dialog never appears.
     */
    private fun showActivitiesDialog(popupInfoList: MutableList<ConfigBlock>?) {
        // 未配置弹窗信息
        if (popupInfoList == null || popupInfoList.isEmpty()) {
            return
        }
        if (System.currentTimeMillis() - CacheDataUtil.getHomePageDialogLastShowDate() < popupInfoList[0].intervalHour!!.toLong() * 60 * 60 * 1000) {
            return
        }
        CacheDataUtil.updateHomePageDialogLastShowDate(System.currentTimeMillis())
        // Tapping the item at a position logs that item's remark and jumps to its detailUrl.
        val dialog: BaseDialog = DialogFactory.createNewActivitiesAlertDialog(popupInfoList, { position ->
            val url = popupInfoList[position].detailUrl

            UmengUtils.onEvent(popupInfoList[position].remark)
            SchemeUtils.startCommonJump(url)
        }, true, true)
        dialog.show(childFragmentManager)
    }

}
