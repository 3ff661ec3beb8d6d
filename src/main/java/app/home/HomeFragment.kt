/*
 * Builds the home screen: a pull-to-refresh page with two image banners, a paged grid of function
 * buttons with dot indicators, a flipping notice strip, a flipping date and weather strip, and a
 * three-tab pager. initViews wires the views before any data arrives. lazyLoad, pull-to-refresh
 * and the retry button all go through reloadData, which asks the view model for home config,
 * secondary blocks and the uniapp list. Observers registered in initData send each result to
 * showHomeConfig, showFunArea or the uniapp cache. The grid's layout manager reports page count
 * and selection back through the PageListener callbacks, which keep selectedIndicator and
 * pageCount in step with the dot row.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.ralnoto.adapter.PlanFragmentPagerAdapter
import app.fragment.SearchFragment
import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.common.base.BaseBindingFragment
import com.fenvolin.common.core.LiveDataBus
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
import com.fenvolin.common.widget.pagerlayoutmanager.PagerGridLayoutManager
import com.fenvolin.common.widget.pagerlayoutmanager.PagerGridSnapHelper
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.databinding.FragmentHomeBinding
import com.fenvolin.taiyuanAndroid0351.viewmodel.HomeViewModel
import com.scwang.smart.refresh.header.MaterialHeader
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import home.BannerImageAdapter
import home.FunctionButtonAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Implements View.OnClickListener for the three views registered in initViews, and
 * PagerGridLayoutManager.PageListener so the function grid can drive the page dots.
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding, HomeViewModel>(),
    View.OnClickListener,
    PagerGridLayoutManager.PageListener {
    var pagerAdapter: PlanFragmentPagerAdapter? = null
    /**
     * Assigned in setupFunArea; showFunArea reaches it through a safe call, so a list that arrives
     * while it is null is dropped.
     */
    var funAreaAdapter: FunctionButtonAdapter? = null
    /**
     * Update time of the first notice from the latest load, or 0 when that notice has none; null
     * until showNotices runs with a non-empty list. It is compared with the last-read date to
     * decide whether the notice dot shows.
     */
    var latestNoticeTime: Long? = null
    /**
     * Index of the highlighted dot in llIndicator. The page callbacks clamp it into
     * 0..pageCount-1, or to 0 when there are no pages.
     */
    var selectedIndicator: Int = 0
    /**
     * Number of grid pages last reported by onPageSizeChanged; never negative.
     */
    var pageCount: Int = 0
    /**
     * Its size also sets the tab count in setupMagicIndicator and the ViewPager's offscreen page
     * limit.
     */
    private val tabTitles = arrayOf("附近站点", "我的收藏", "搜索历史")
    /**
     * Read by position in onBannerClick. showBanners may replace this reference with the loaded
     * list, so the banner gets the current list through setDatas rather than through the list
     * handed to BannerImageAdapter in setupBanner.
     */
    private var bannerBlocks: MutableList<ConfigBlock> = ArrayList()
    /**
     * Same role as bannerBlocks, for the second banner and onSecondBannerClick.
     */
    private var secondBannerBlocks: MutableList<ConfigBlock> = ArrayList()
    override fun getLayoutRes(): Int {
        return R.layout.fragment_home
    }

    /**
     * The refresh animation and loading dialog are ended before the null check. This lets both
     * pull-to-refresh and the retry button finish in one place. A null config hides the refresh
     * layout and shows the empty view; a non-null one reverses that and renders the config.
     */
    override fun initData() {
        mViewModel?.homeConfig?.observe(this@HomeFragment, Observer { data ->
            mBinding.refreshLayout.finishRefresh()
            dismissLoadingDialog()
            if (data == null) {
                mBinding.refreshLayout.visibility = View.GONE
                mBinding.clEmpty.visibility = View.VISIBLE
            } else {
                mBinding.clEmpty.visibility = View.GONE
                mBinding.refreshLayout.visibility = View.VISIBLE
                showHomeConfig(data)
            }
        })
        // Only a non-empty list reaches CacheDataUtil. A null or empty result returns early and
        // leaves whatever was cached before untouched.
        mViewModel?.uniappInfos?.observe(
            this@HomeFragment,
            Observer<MutableList<UniappInfo>?> { data ->
                if (data.isNullOrEmpty()) {
                    return@Observer
                }
                CacheDataUtil.setUniAppList(data)
            })
        // showFunArea hides the function area when this list is null or empty.
        mViewModel?.secondaryBlocks?.observe(this@HomeFragment, Observer { data ->
            showFunArea(data)
        })
    }

    /**
     * Sets a transparent status bar with dark icons, then pads the top bar by the status bar
     * height so its content starts below the bar. Pull-to-refresh is enabled without load-more and
     * calls reloadData. The setup calls at the end build the banners, grid and tab pager while
     * they are still empty.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        mBinding.frTopBar.setPadding(0, statusBarHeight, 0, 0)
        mBinding.refreshLayout.setEnableRefresh(true)
            .setEnableLoadMore(false)
            .setRefreshHeader(MaterialHeader(activity))
            .setOnRefreshListener {
                reloadData()
            }
        mBinding.tvSettingNetwork.setOnClickListener(this)
        mBinding.tvRefresh.setOnClickListener(this)
        mBinding.llSearch.setOnClickListener(this)
        setupBanner()
        setupSecondBanner()
        setupFunArea()
        setupViewPager()
    }

    /**
     * Each page holds 2 rows of 4 buttons, so 8 items per page; for example, 11 blocks give 2
     * pages, the second holding 3. The snap helper stops swipes on whole pages, and the layout
     * manager reports page changes to this fragment.
     */
    private fun setupFunArea() {
        funAreaAdapter = FunctionButtonAdapter(R.layout.item_home_fun_area)
        mBinding.rvHomeGridView.adapter = funAreaAdapter
        // 2 rows, 4 columns per page
        val pageLayoutManager = PagerGridLayoutManager(2, 4, 1)
        pageLayoutManager.setPageListener(this)
        mBinding.rvHomeGridView.layoutManager = pageLayoutManager
        PagerGridSnapHelper().attachToRecyclerView(mBinding.rvHomeGridView)
        // Each tap logs the block's remark as an event, then opens the target the block describes
        // through SchemeUtils.startPage.
        funAreaAdapter!!.setOnItemClickListener { adapter, view, position ->
            val block = adapter.getItem(position)
            block as ConfigBlock
            UmengUtils.onEvent(block.remark)
            SchemeUtils.startPage(block)
        }
    }

    /**
     * Dispatches on the id of the clicked view; any other id, or a null view, does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_setting_network -> {
                // activity is null once the fragment is detached, and in that case nothing opens.
                activity?.run {
                    SDKUtil.SystemConfig(this)
                }
            }
            R.id.tv_refresh -> {
                // The home config observer dismisses this dialog when the reload answers, with
                // data or null.
                showLoadingDialog()
                reloadData()
            }
            R.id.ll_search -> {
                UmengUtils.onEvent("HomePage_Lineretrieval")
                // A new SearchFragment is created on every tap and shown through the child
                // fragment manager under the tag SearchFragment.
                val fragment = SearchFragment()
                fragment.show(childFragmentManager, "SearchFragment")
            }
        }
    }

    /**
     * Every notice item, whichever one is showing, logs the same event and opens the same message
     * list route.
     */
    private fun openMessageList(view: View) {
        UmengUtils.onEvent("HomePage_MessageNotification")
        SchemeUtils.startCommonJump("/app/messageList")
    }

    /**
     * The size check skips a position outside the current list, because showBanners can replace
     * bannerBlocks. With no loaded banners, the list holds one blank ConfigBlock, and a tap still
     * passes it to startPage.
     */
    private fun onBannerClick(data: Any?, position: Int) {
        if (bannerBlocks.size > position) {
            val configBlock = bannerBlocks[position]
            UmengUtils.onEvent(configBlock.remark)
            SchemeUtils.startPage(configBlock)
        }
    }

    private fun onSecondBannerClick(data: Any?, position: Int) {
        if (secondBannerBlocks.size > position) {
            val configBlock = secondBannerBlocks[position]
            UmengUtils.onEvent(configBlock.remark)
            SchemeUtils.startPage(configBlock)
        }
    }

    /**
     * Starts all three view model loads; their results arrive through the observers set in
     * initData. It also posts true on the refresh_home channel so other LiveDataBus subscribers
     * can refresh too.
     */
    private fun reloadData() {
        mViewModel?.loadHomeConfig()
        mViewModel?.loadSecondaryBlocks()
        mViewModel?.loadUniappList()
        LiveDataBus.getInstance().with("refresh_home", Boolean::class.java).postValue(true)
    }

    /**
     * Runs the same full reload used by pull-to-refresh and the retry button.
     */
    override fun lazyLoad() {
        reloadData()
    }

    /**
     * Pauses the first banner's auto-play while hidden; onVisible starts it again.
     */
    override fun onInvisible() {
        super.onInvisible()
        mBinding.banner.stop()
    }

    /**
     * Clamps the reported page into range before repainting. For example, index 3 with pageCount 2
     * becomes 1, and any index with pageCount 0 becomes 0. Only the existing dots are repainted,
     * and children that are not ImageViews are skipped.
     */
    override fun onPageSelect(pageIndex: Int) {
        selectedIndicator = pageIndex.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
        mBinding.llIndicator?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is ImageView) {
                    if (selectedIndicator == i) {
                        child.setImageResource(R.drawable.common_indicator_selected)
                    } else {
                        child.setImageResource(R.drawable.common_indicator_normal)
                    }
                }
            }
        }
    }

    /**
     * Clamping before the rebuild keeps a dot selected when the grid shrinks. For example, going
     * from 3 pages with dot 2 selected down to 2 pages leaves dot 1 selected instead of none.
     */
    override fun onPageSizeChanged(pageSize: Int) {
        pageCount = pageSize.coerceAtLeast(0)
        selectedIndicator = selectedIndicator.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
        updateIndicators(pageCount)
    }

    /**
     * Rechecks the notice dot because the last-read date may have changed while hidden. It can
     * only hide a dot that is VISIBLE: it hides it when latestNoticeTime is null or not newer than
     * the last-read date. A dot that is INVISIBLE or GONE is left as it is.
     */
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        mBinding.banner.start()
        mBinding.ivNoticePoint.run {
            if (visibility == View.VISIBLE) {
                if (latestNoticeTime != null && latestNoticeTime!! > CacheDataUtil.getHomePageMessageLastReadDate()) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Configures the first banner once: a 3000 ms loop, 6dp corners, and rectangular indicators
     * 3dp high, 3dp wide normally and 10dp when selected, spaced 3dp apart. Taps go to
     * onBannerClick, which resolves the position against bannerBlocks.
     */
    private fun setupBanner() {
        mBinding.banner.addBannerLifecycleObserver(this) // 添加生命周期观察者
            .setAdapter(BannerImageAdapter(bannerBlocks))
            .setLoopTime(3000L)
            .setBannerRound2(BannerUtils.dp2px(6f).toFloat())
            .setIndicator(RectangleIndicator(activity))
            .setIndicatorHeight(BannerUtils.dp2px(3f).toInt())
            .setIndicatorWidth(BannerUtils.dp2px(3f).toInt(), BannerUtils.dp2px(10f).toInt())
            .setIndicatorSpace(BannerUtils.dp2px(3f).toInt())
            .setIndicatorNormalColor(resources.getColor(R.color.layer_light_gray))
            .setIndicatorSelectedColor(resources.getColor(R.color.white)).setOnBannerListener {
                    data, position ->
                onBannerClick(data, position)
            }
    }

    /**
     * Same configuration as setupBanner, for the second banner, with taps routed to
     * onSecondBannerClick.
     */
    private fun setupSecondBanner() {
        mBinding.banner2.addBannerLifecycleObserver(this) // 添加生命周期观察者
            .setAdapter(BannerImageAdapter(secondBannerBlocks))
            .setLoopTime(3000L)
            .setBannerRound2(BannerUtils.dp2px(6f).toFloat())
            .setIndicator(RectangleIndicator(activity))
            .setIndicatorHeight(BannerUtils.dp2px(3f).toInt())
            .setIndicatorWidth(BannerUtils.dp2px(3f).toInt(), BannerUtils.dp2px(10f).toInt())
            .setIndicatorSpace(BannerUtils.dp2px(3f).toInt())
            .setIndicatorNormalColor(resources.getColor(R.color.layer_light_gray))
            .setIndicatorSelectedColor(resources.getColor(R.color.white))
            .setOnBannerListener { data, position -> onSecondBannerClick(data, position) }
    }

    /**
     * Rebuilds one dot per page and hides the whole row for 0 or 1 pages. Each dot gets 2dp side
     * margins, and only the one at selectedIndicator gets the selected image. That is why
     * onPageSizeChanged clamps the index before calling here.
     */
    private fun updateIndicators(pageCount: Int) {
        if (pageCount <= 1) {
            mBinding.llIndicator.visibility = View.GONE
        } else {
            mBinding.llIndicator.visibility = View.VISIBLE
        }
        mBinding.llIndicator.removeAllViews()
        for (i in 0 until pageCount) {
            val imageView = ImageView(context)
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(2.getPx(), 0, 2.getPx(), 0)
            imageView.layoutParams = layoutParams
            mBinding.llIndicator.addView(imageView)
            if (selectedIndicator == i) {
                imageView.setImageResource(R.drawable.common_indicator_selected)
            } else {
                imageView.setImageResource(R.drawable.common_indicator_normal)
            }
        }
    }

    /**
     * Builds a tab strip with one equally weighted title per tabTitles entry and binds it to the
     * ViewPager. Swiping moves the indicator line, and tapping a title switches the page through
     * the click listener.
     */
    private fun setupMagicIndicator() {
        val magicIndicator: MagicIndicator = mBinding.mgIndicator
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6000000F)
                indicator.mode = 2
                indicator.lineHeight = 4.getPx().toFloat()
                indicator.lineWidth = 8.getPx().toFloat()
                indicator.roundRadius = 2.getPx().toFloat()
                indicator.setColors(resources.getColor(R.color.theme))
                return indicator
            }

            // Selected titles are bold at size 16 in common_text_black; unselected titles are
            // regular at size 14 in common_text_black_40.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    MagicIndicatorPagerTitleView(context)
                simplePagerTitleView.normalBoldStyle = false
                simplePagerTitleView.selectedBoldStyle = true
                simplePagerTitleView.normalTextSize = 14F
                simplePagerTitleView.selectedTextSize = 16F
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.normalColor = resources.getColor(R.color.common_text_black_40)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.common_text_black)
                simplePagerTitleView.setOnClickListener { mBinding.viewpager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1F
            }

        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, mBinding.viewpager)
    }

    private fun setupViewPager() {
        // With the limit equal to the tab count, all three tab pages are kept alive when they are
        // off screen.
        mBinding.viewpager.offscreenPageLimit = tabTitles.size
        pagerAdapter = PlanFragmentPagerAdapter(childFragmentManager)
        mBinding.viewpager.adapter = pagerAdapter
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Every selection passes the position to the pager's setSelectedPosition and is
            // followed by requestLayout, so a layout pass runs after each page change.
            override fun onPageSelected(position: Int) {
                mBinding.viewpager.setSelectedPosition(position)
                mBinding.viewpager.requestLayout()
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        setupMagicIndicator()
    }

    /**
     * Clears the flipper first so repeated reloads do not stack old views. A null config hides the
     * flipper. Otherwise a date view and a weather view, each inflated from item_weather,
     * alternate every 3000 ms. Missing weather fields are passed to the format strings as null.
     */
    @SuppressLint("SetTextI18n")
    private fun showWeather(data: HomeConfigResponse?) {
        mBinding.vflWeather.removeAllViews()
        if (data == null) {
            mBinding.vflWeather.visibility = View.GONE
            return
        } else {
            mBinding.vflWeather.visibility = View.VISIBLE
        }
        val dateView = View.inflate(activity, R.layout.item_weather, null)
        dateView.findViewById<TextView>(R.id.tv_weather).text =
            getString(R.string.main_date, data.currentDay, data.week)
        mBinding.vflWeather.addView(dateView)
        val weatherView = View.inflate(activity, R.layout.item_weather, null)
        weatherView.findViewById<TextView>(R.id.tv_weather).text =
            getString(R.string.temperature, data.weather?.weather, data.weather?.temperature)
        mBinding.vflWeather.addView(weatherView)
        mBinding.vflWeather.setFlipInterval(3000)
        mBinding.vflWeather.startFlipping()
    }

    /**
     * Each list is copied with toMutableList before use. A null list stays null, so each show
     * method falls back to its own empty handling.
     */
    private fun showHomeConfig(config: HomeConfigResponse) {
        showBanners(config.bannerList?.toMutableList())
        showSecondBanners(config.secondBannerList?.toMutableList())
        showNotices(config.messageList?.toMutableList())
        showWeather(config)
    }

    /**
     * A null or empty list becomes one blank ConfigBlock, so the banner area stays visible with a
     * placeholder. With one item, auto-loop, swiping and the indicator are turned off. With two or
     * more, they are turned on and the indicator colors are set again; for example, 3 items loop
     * every 3000 ms with 3 indicators.
     */
    private fun showBanners(list: MutableList<ConfigBlock>?) {
        // In the empty case, clearing matters because the placeholder is added to the existing
        // list. In the non-empty case, the reference is replaced instead.
        bannerBlocks.clear()
        if (list.isNullOrEmpty()) {
            bannerBlocks.add(ConfigBlock())
        } else {
            bannerBlocks = list
        }
        mBinding.bannerWrapper.visibility = View.VISIBLE
        mBinding.banner.setDatas(bannerBlocks)
        if (bannerBlocks.size <= 1) {
            mBinding.banner.isAutoLoop(false)
            mBinding.banner.indicator.indicatorView.visibility = View.GONE
            mBinding.banner.setUserInputEnabled(false)
        } else {
            mBinding.banner.isAutoLoop(true)
            mBinding.banner.indicator.indicatorView.visibility = View.VISIBLE
            mBinding.banner.setIndicatorNormalColor(resources.getColor(R.color.layer_light_gray))
            mBinding.banner.setIndicatorSelectedColor(resources.getColor(R.color.white))
            mBinding.banner.setUserInputEnabled(true)
        }
    }

    /**
     * Mirrors showBanners for banner2, its wrapper and secondBannerBlocks.
     */
    private fun showSecondBanners(list: MutableList<ConfigBlock>?) {
        secondBannerBlocks.clear()
        if (list.isNullOrEmpty()) {
            secondBannerBlocks.add(ConfigBlock())
        } else {
            secondBannerBlocks = list
        }
        mBinding.banner2Wrapper.visibility = View.VISIBLE
        mBinding.banner2.setDatas(secondBannerBlocks)
        if (secondBannerBlocks.size <= 1) {
            mBinding.banner2.isAutoLoop(false)
            mBinding.banner2.indicator.indicatorView.visibility = View.GONE
            mBinding.banner2.setUserInputEnabled(false)
        } else {
            mBinding.banner2.isAutoLoop(true)
            mBinding.banner2.indicator.indicatorView.visibility = View.VISIBLE
            mBinding.banner2.setIndicatorNormalColor(resources.getColor(R.color.layer_light_gray))
            mBinding.banner2.setIndicatorSelectedColor(resources.getColor(R.color.white))
            mBinding.banner2.setUserInputEnabled(true)
        }
    }

    /**
     * A null or empty list hides the area and leaves the adapter's old items in place. Otherwise
     * the list goes to the adapter, and the layout manager then reports the page count that drives
     * the dots.
     */
    private fun showFunArea(list: MutableList<ConfigBlock>?) {
        if (list.isNullOrEmpty()) {
            mBinding.llRvHomeGridView.visibility = View.GONE
            return
        } else {
            mBinding.llRvHomeGridView.visibility = View.VISIBLE
        }
        funAreaAdapter?.setList(list)
    }

    /**
     * Rebuilds one item_notice view per block in the notice flipper, with fade animations every
     * 3000 ms. Flipping starts only when there are two or more items. A block with a null or empty
     * title keeps its item but hides its row.
     */
    private fun showNotices(list: MutableList<ConfigBlock>?) {
        mBinding.vfNotice.removeAllViews()
        if (list.isNullOrEmpty()) {
            mBinding.llNotice.visibility = View.GONE
            return
        } else {
            mBinding.llNotice.visibility = View.VISIBLE
        }
        for (index in list.indices) {
            val itemNotice = View.inflate(activity, R.layout.item_notice, null)
            val ll_notice = itemNotice.findViewById<LinearLayout>(R.id.ll_notice)
            val tv_notice = itemNotice.findViewById<TextView>(R.id.tv_notice)
            val tv_time = itemNotice.findViewById<TextView>(R.id.tv_time)
            val title = list[index].title
            if (!TextUtils.isEmpty(title)) {
                ll_notice.visibility = View.VISIBLE
                tv_notice.text = "· ${title}"
                // A notice without updateTime shows an empty time.
                val updateTime = list[index].updateTime
                tv_time.text = if (updateTime != null) TimeFormatUtils.convertMDTimeLag(updateTime) else ""
            } else {
                ll_notice.visibility = View.GONE
            }
            mBinding.vfNotice.addView(itemNotice)
            // Every item opens the message list when tapped, including one whose row is hidden.
            itemNotice.setOnClickListener { openMessageList(it) }
        }
        mBinding.vfNotice.setFlipInterval(3000)
        mBinding.vfNotice.setInAnimation(context, R.anim.view_alpha_in)
        mBinding.vfNotice.setOutAnimation(context, R.anim.view_alpha_out)
        if (list.size >= 2) {
            mBinding.vfNotice.startFlipping()
        }
        // Only the first block's updateTime counts as the latest notice time; a missing value
        // becomes 0.
        latestNoticeTime = list[0].updateTime ?: 0
        latestNoticeTime?.run {
            // A newer notice shows the dot. Otherwise the dot becomes INVISIBLE and keeps its
            // space, and onVisible leaves it alone because it only acts on a VISIBLE dot.
            if (this > CacheDataUtil.getHomePageMessageLastReadDate()) {
                mBinding.ivNoticePoint.visibility = View.VISIBLE
            } else {
                mBinding.ivNoticePoint.visibility = View.INVISIBLE
            }
        }
    }
}
