/*
 * Runs a full-height bottom-sheet search screen in which one RecyclerView shows either saved
 * history or live search results, depending on whether the search field has text. Each text change
 * flips the mode and the clear button at once, then a debounced step asks SearchViewModel to load
 * history or search. The view model's historyList, searchResult and commonlyAddresses LiveData
 * then refill the two adapters and the three address tiles. Tapping an item opens a line, stop or
 * map page through ARouter and records it in history, while a "go here" tap closes the sheet and
 * hands a PoiItem to route planning. onCreateView must create the binding and view model before
 * onViewCreated wires the views and observers.
 */
package app.fragment

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bus.adapter.SearchHistoryAdapter
import app.bus.adapter.SearchResultAdapter
import com.fenvolin.buslive.BR
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.FragmentSearchBinding
import com.fenvolin.buslive.model.CommonlyAddress
import com.fenvolin.buslive.model.SearchData
import com.fenvolin.buslive.model.SearchHistoryItemData
import com.fenvolin.buslive.model.SearchResultItem
import com.fenvolin.buslive.model.SearchedLine
import com.fenvolin.buslive.model.SearchedStation
import com.fenvolin.buslive.viewmodel.SearchViewModel
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseFullBottomSheetFragment
import com.fenvolin.common.core.IHandleMessage
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.core.SafelyHandler
import com.fenvolin.common.dialog.BaseDialog
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.common.utils.SchemeUtils
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Serves as the click listener for the address tiles, the clear, delete and collapse buttons, and
 * the header's delete icon; handleMessage is only there to satisfy IHandleMessage.
 */
class SearchFragment : BaseFullBottomSheetFragment(), IHandleMessage, View.OnClickListener {

    /**
     * Created in onCreate and used only to delay fillData; messages posted to it reach the empty
     * handleMessage.
     */
    private var handler: SafelyHandler? = null
    /**
     * Null until onCreateView; most uses go through ?. so calls made before the view exists do
     * nothing.
     */
    private var mBinding: FragmentSearchBinding? = null
    private var viewModel: SearchViewModel? = null

    /**
     * Both adapters are assigned in initView, so click handlers and observers that use them must
     * not run before onViewCreated.
     */
    private lateinit var historyListAdapter: SearchHistoryAdapter
    private lateinit var searchResultAdapter: SearchResultAdapter

    private var searchData: SearchData? = null
    /**
     * Filled by showCommonlyAddressInfo in list order; null means the slot has no saved address,
     * which onCommonAddressClick treats as a request to open the address list.
     */
    private var homeAddress: CommonlyAddress? = null
    private var companyAddress: CommonlyAddress? = null
    private var otherAddress: CommonlyAddress? = null

    /**
     * True while the search field holds text; onBackPressed uses it to decide whether Back is
     * consumed here.
     */
    private var isSearchMode = false
    /**
     * Built once in initView and kept, so it can be removed and added again as history empties and
     * refills.
     */
    private var headerView: View? = null
    /**
     * Taken from the "title" argument and used as the initial search text.
     */
    private var initCondition: String? = null
    /**
     * Holds the text-change subscription; it is disposed in onDestroy so the pipeline stops
     * calling into the view model.
     */
    private var subscribe: Disposable? = null
    private var isAutoShowKeyboard = true
    /**
     * Kept so onStart can remove the previous callback before adding a new one; without that,
     * every restart would stack another listener on the behaviour.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    companion object {
        /**
         * The title is stored under "title", the same key onCreate reads back as the text to
         * search for on open.
         */
        fun newInstance(tabTitle: String): SearchFragment {
            val fragment = SearchFragment()
            val bundle = Bundle()
            bundle.putString("title", tabTitle)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun handleMessage(msg: Message) {}

    /**
     * A non-blank title is put into the field 500 ms later, after onCreateView has normally run;
     * if the binding is still null, fillData does nothing. Setting the text feeds the text-change
     * pipeline, so the screen enters search mode and runs the search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = SafelyHandler(this)
        initCondition = arguments?.getString("title")
        if (!initCondition.isNullOrBlank()) {
            handler?.postDelayed({
                fillData()
            }, 500)
        }
    }

    private fun fillData() {
        mBinding?.etSearch?.setText(initCondition)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        // Calling create on the factory directly builds a new SearchViewModel each time; it is not
        // stored in or taken from the fragment's ViewModelStore.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApp.baseApp!!).create(SearchViewModel::class.java)
        viewModel = factory
        // Lets the layout's data-binding expressions follow LiveData changes on the view model.
        mBinding?.lifecycleOwner = this
        mBinding?.setVariable(BR.searchViewModel, viewModel)
        return mBinding?.root
    }

    override fun onDestroy() {
        subscribe?.dispose()
        mBinding?.unbind()
        super.onDestroy()
    }

    /**
     * initView must run first, because the observers set up in initData write to the adapters and
     * headerView it creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    /**
     * The delete icon only opens the confirmation when there is history to clear; the arrow closes
     * the whole sheet.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.ll_home) {
            onCommonAddressClick(homeAddress)
        } else if (id == R.id.ll_company) {
            onCommonAddressClick(companyAddress)
        } else if (id == R.id.ll_other) {
            onCommonAddressClick(otherAddress)
        } else if (id == R.id.iv_clear) {
            mBinding?.etSearch?.setText("")
        } else if (id == R.id.iv_delete) {
            if (historyListAdapter.data.isNotEmpty()) {
                showClearHistoryTipDialog()
            }
        } else if (id == R.id.ll_arrow_down) {
            dialog!!.dismiss()
        }
    }

    /**
     * Logged-in users go on at once; others are sent through LoginHelper, and only a successful
     * login repeats the same steps. An empty slot opens the address list. A saved address becomes
     * a PoiItem with an empty id. Its coordinates are parsed from strings, so non-numeric text
     * throws NumberFormatException. If either value is null, the point is null.
     */
    private fun onCommonAddressClick(address: CommonlyAddress?) {
        if (UserInfoManager.isLogin()) {
            if (address == null) {
                if (UserInfoManager.isLogin()) {
                    ARouter.getInstance().build("/bus_line_plan/addressList").navigation()
                } else {
                    ARouter.getInstance().build("/user_center/LoginActivity").navigation()
                }
                return
            }
            val latitudeInfo = address.latitudeInfo
            var lat: LatLonPoint? = null
            if (latitudeInfo != null) {
                val latitude = latitudeInfo.toDouble()
                val longitudeInfo = address.longitudeInfo
                if (longitudeInfo != null) {
                    lat = LatLonPoint(latitude, longitudeInfo.toDouble())
                }
            }
            val poi = PoiItem("", lat, address.locationName, address.locationDetail)
            onPlaceSelected(poi)
        } else {
            // Failure or cancel ends the flow silently; the address captured here is the one read
            // before login, not one reloaded afterwards.
            LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback {
                override fun onFinish(success: Boolean, info: LoginInfo?) {
                    if (!success) {
                        return
                    }
                    if (address == null) {
                        if (UserInfoManager.isLogin()) {
                            ARouter.getInstance().build("/bus_line_plan/addressList").navigation()
                        } else {
                            ARouter.getInstance().build("/user_center/LoginActivity").navigation()
                        }
                        return
                    }
                    val latitudeInfo = address.latitudeInfo
                    var lat: LatLonPoint? = null
                    if (latitudeInfo != null) {
                        val latitude = latitudeInfo.toDouble()
                        val longitudeInfo = address.longitudeInfo
                        if (longitudeInfo != null) {
                            lat = LatLonPoint(latitude, longitudeInfo.toDouble())
                        }
                    }
                    val poi = PoiItem("", lat, address.locationName, address.locationDetail)
                    onPlaceSelected(poi)
                }

                override fun onCancel() {}
            })
        }
    }

    /**
     * Dragging the sheet to collapsed or hidden dismisses the fragment instead of leaving a peek.
     * The state-loss variant lets this run even after the host has saved its state.
     */
    override fun onStart() {
        super.onStart()
        val behavior = behavior
        sheetCallback?.let { behavior?.removeBottomSheetCallback(it) }
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        sheetCallback = callback
        behavior?.addBottomSheetCallback(callback)
    }

    /**
     * Both loads run each time the screen comes back, for example after returning from the address
     * list or the login screen, so edits made there show up.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.loadHistory()
        viewModel?.loadCommonlyAddresses()
    }

    private fun initView(root: View) {
        val padding = 48.getPx()
        val screenWidth = resources.displayMetrics.widthPixels
        // Three tiles share the width left after 48.getPx(). For example, with 48.getPx() = 144 and 12.getPx() =
        // 36 on a 1080 px screen, each tile is (1080 - 144) / 3 = 312. The three 36 margins use
        // 108 of the 144, leaving 36 at the right edge.
        val itemWidth = (screenWidth - padding) / 3
        // Each tile gets the computed width and a left margin, and the params are assigned back so
        // the layout is requested again.
        mBinding!!.run {
            val homeParams = llHome.layoutParams as LinearLayout.LayoutParams
            homeParams.width = itemWidth
            homeParams.leftMargin = 12.getPx()
            val companyParams = llCompany.layoutParams as LinearLayout.LayoutParams
            companyParams.width = itemWidth
            companyParams.leftMargin = 12.getPx()
            llHome.layoutParams = homeParams
            llCompany.layoutParams = companyParams
            val otherParams = llOther.layoutParams as LinearLayout.LayoutParams
            otherParams.width = itemWidth
            otherParams.leftMargin = 12.getPx()
            llOther.layoutParams = otherParams
            llHome.setOnClickListener(this@SearchFragment)
            llCompany.setOnClickListener(this@SearchFragment)
            llOther.setOnClickListener(this@SearchFragment)
            ivClear.setOnClickListener(this@SearchFragment)
            llArrowDown.setOnClickListener(this@SearchFragment)
        }
        // The header with the delete icon stays visible alongside the empty view, because
        // headerWithEmptyEnable is set.
        historyListAdapter = SearchHistoryAdapter(R.layout.search_page_history_list_item)
        headerView = createHeaderView(root as ViewGroup)
        historyListAdapter.setHeaderView(headerView as View)
        historyListAdapter.setEmptyView(createEmptyView(root))
        historyListAdapter.headerWithEmptyEnable = true
        mBinding?.rvList?.layoutManager = LinearLayoutManager(context)
        searchResultAdapter = SearchResultAdapter()
        searchResultAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.search_poi_empty, root as ViewGroup, false))
        mBinding?.rvList?.setAdapter(historyListAdapter as RecyclerView.Adapter<out RecyclerView.ViewHolder>)
        // skipInitialValue stops the current text firing on subscribe. doOnNext runs on every
        // keystroke before the debounce, so the mode and the clear button change at once. With the
        // debounce, typing "a" and then "ab" 200 ms later searches only "ab". Clearing the field
        // passes through immediately and reloads history. The second observeOn brings timer
        // emissions, which arrive on RxJava's computation scheduler, back to the main thread.
        subscribe = mBinding?.etSearch!!.textChanges().skipInitialValue().observeOn(AndroidSchedulers.mainThread()).doOnNext { charSequence: CharSequence ->
            val empty = TextUtils.isEmpty(charSequence)
            setSearchMode(!empty)
            mBinding?.ivClear?.visibility = if (empty) View.GONE else View.VISIBLE
        }.debounce(DEBOUNCE_FUNCTION).observeOn(AndroidSchedulers.mainThread()).subscribe { charSequence: CharSequence ->
            val keyword = charSequence.toString()
            if (TextUtils.isEmpty(keyword)) {
                viewModel!!.loadHistory()
            } else {
                viewModel?.search(keyword)
            }
        }
        // A row tap opens the item's page, while the go-here child view selects it as a place.
        historyListAdapter.setOnItemClickListener { _, _, position ->
            val item = historyListAdapter.getItem(position) ?: return@setOnItemClickListener
            onHistoryItemClick(item)
        }
        historyListAdapter.addChildClickViewIds(R.id.ll_go_here)
        historyListAdapter.setOnItemChildClickListener { _, _, position ->
            val item = historyListAdapter.getItem(position) ?: return@setOnItemChildClickListener
            onHistoryItemSelected(item)
        }
        searchResultAdapter.setOnItemClickListener { _, _, position ->
            onSearchResultItemClick(searchResultAdapter.getItem(position))
        }
        searchResultAdapter.addChildClickViewIds(R.id.ll_go_here, R.id.iv_more)
        // Result rows have two child targets: go-here selects the place and iv_more narrows the
        // list by type.
        searchResultAdapter.setOnItemChildClickListener { _, view, position ->
            val viewId = view.id
            val resultItem = searchResultAdapter.getItem(position)
            if (viewId == R.id.ll_go_here) {
                onSearchResultItemSelected(resultItem)
            } else if (viewId == R.id.iv_more) {
                showFilterDialog(resultItem)
            }
        }
    }

    /**
     * Swapping adapters switches the single RecyclerView between modes. Leaving search mode
     * empties the results so they cannot reappear when the next search starts.
     */
    private fun setSearchMode(isSearchMode: Boolean) {
        this.isSearchMode = isSearchMode
        if (isSearchMode) {
            mBinding?.rvList?.setAdapter(searchResultAdapter as RecyclerView.Adapter<out RecyclerView.ViewHolder>)
        } else {
            mBinding?.rvList?.setAdapter(historyListAdapter as RecyclerView.Adapter<out RecyclerView.ViewHolder>)
            searchResultAdapter.setList(null)
        }
    }

    /**
     * Only station (2) and POI (3) history can become a place; line history (1) and other types
     * are ignored. A station with a zero latitude or longitude shows a toast and goes no further.
     */
    private fun onHistoryItemSelected(item: SearchHistoryItemData) {
        when (item.itemType) {
            2 -> {
                val stationHistory = item.mData
                if (stationHistory.longitude == 0.0 || stationHistory.latitude == 0.0) {
                    ToastUtils.showShort("位置信息缺失")
                    return
                }
                onPlaceSelected(PoiItem("", LatLonPoint(stationHistory.latitude, stationHistory.longitude), stationHistory.title, stationHistory.desc))
            }
            3 -> {
                val poiHistory = item.mData
                onPlaceSelected(PoiItem("", LatLonPoint(poiHistory.latitude, poiHistory.longitude), poiHistory.title, poiHistory.desc))
            }
        }
    }

    /**
     * Each type opens its own page first and then passes the same entry to bumpHistory.
     */
    private fun onHistoryItemClick(item: SearchHistoryItemData) {
        when (item.itemType) {
            1 -> {
                val lineHistory = item.mData
                onBusLineHistoryItemClick(lineHistory.id)
                viewModel!!.bumpHistory(lineHistory)
            }
            2 -> {
                val stationHistory = item.mData
                onStationHistoryItemClick(stationHistory.id)
                viewModel!!.bumpHistory(stationHistory)
            }
            3 -> {
                val poiHistory = item.mData
                onPoiHistoryItemClick(PoiItem("", LatLonPoint(poiHistory.latitude, poiHistory.longitude), poiHistory.title, poiHistory.desc))
                viewModel!!.bumpHistory(poiHistory)
            }
        }
    }

    /**
     * Type 4 carries a PoiItem and is used as is, skipping null data; type 5 is a station turned
     * into a PoiItem; lines (6) are ignored. The station check truncates with toInt, so any
     * coordinate between -1 and 1, such as 0.5, counts as missing.
     */
    private fun onSearchResultItemSelected(item: SearchResultItem) {
        when (item.itemType) {
            4 -> {
                val selectedPoiItem = item.data as PoiItem?
                if (selectedPoiItem != null) {
                    onPlaceSelected(selectedPoiItem)
                }
            }
            5 -> {
                val searchedStation = item.data as SearchedStation
                if (searchedStation.longitude.toInt() == 0 || searchedStation.latitude.toInt() == 0) {
                    ToastUtils.showShort("位置信息缺失")
                    return
                }
                onPlaceSelected(PoiItem("", LatLonPoint(searchedStation.latitude, searchedStation.longitude), searchedStation.stationName, ""))
            }
        }
    }

    /**
     * Type 4 opens the map pick page, type 5 the stop page and type 6 the line page, and each then
     * adds the item to history. A data value of the wrong class throws ClassCastException at the
     * cast.
     */
    private fun onSearchResultItemClick(item: SearchResultItem) {
        when (item.itemType) {
            4 -> {
                val selectedPoiItem = item.data as PoiItem
                onPoiHistoryItemClick(selectedPoiItem)
                viewModel!!.addPoiHistory(selectedPoiItem)
            }
            5 -> {
                val searchedStation = item.data as SearchedStation
                onStationHistoryItemClick(searchedStation.stationId)
                viewModel!!.addStationHistory(searchedStation)
            }
            6 -> {
                val searchedLine = item.data as SearchedLine
                onBusLineHistoryItemClick(searchedLine.lineId)
                viewModel!!.addLineHistory(searchedLine)
            }
        }
    }

    /**
     * Shows no dialog: it narrows the adapter to one result type. For example, a header of type 2
     * calls filterByType(5); any other type passes 0.
     */
    private fun showFilterDialog(resultItem: SearchResultItem) {
        val type = resultItem.itemType
        // Header types 1..3 map to the result types 4..6 they group
        val filterType = when (type) {
            1 -> 4
            2 -> 5
            3 -> 6
            else -> 0
        }
        searchResultAdapter.filterByType(filterType)
    }

    private fun onBusLineHistoryItemClick(lineId: String) {
        ARouter.getInstance().build("/bus_live/lineDetail")
                .withString("line_id", lineId)
                .navigation()
    }

    private fun onStationHistoryItemClick(stationId: String) {
        ARouter.getInstance().build("/bus_live/stopDetail")
                .withString("station_id", stationId)
                .navigation()
    }

    /**
     * The POI travels to the map pick page as a Gson JSON string together with pick type 4.
     */
    private fun onPoiHistoryItemClick(poiItem: PoiItem) {
        ARouter.getInstance().build("/bus_line_plan/mapSelectPoint")
                .withInt("map_location_pick_type", 4)
                .withString("map_location_pick_result", Gson().toJson(poiItem))
                .navigation()
    }

    /**
     * The header's delete icon is routed to this fragment's onClick and its iv_delete branch.
     */
    private fun createHeaderView(parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_search_history_header, parent, false)
        view.findViewById<ImageView>(R.id.iv_delete).setOnClickListener(this)
        return view
    }

    private fun createEmptyView(parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.fragment_search_history_empty, parent, false)
    }

    /**
     * Closes the sheet, then starts the route-plan page with the chosen place under the key
     * PICK_LOCATION.
     */
    private fun onPlaceSelected(poiItem: PoiItem) {
        dialog?.dismiss()
        val intent = HashMap<String, Any>()
        intent["PICK_LOCATION"] = poiItem
        SchemeUtils.startCommonJump("/bus_line_plan/renteVoList", false, intent)
    }

    /**
     * Back is handled in stages: outside search mode it returns false and is left to the caller. A
     * filtered list is unfiltered first. Otherwise the text is cleared, which sends the pipeline
     * back to history mode. So from a filtered search, two presses return to history and a third
     * is passed on.
     */
    override fun onBackPressed(): Boolean {
        if (!isSearchMode) {
            return false
        }
        if (searchResultAdapter.isFiltered) {
            searchResultAdapter.unfilter()
            return true
        }
        mBinding?.etSearch?.setText("")
        return true
    }

    /**
     * Confirming empties the list on screen, asks the view model to clear its stored history and
     * drops the header, so only the empty view remains. Cancelling does nothing.
     */
    private fun showClearHistoryTipDialog() {
        val dialog: BaseDialog<*> = DialogFactory.createAlertDialog("提示", "确认清空搜索历史吗？", "确认", "取消", object : CommonAlertDialog.OnButtonClickListener {
            override fun onPositiveClick(view: View) {
                historyListAdapter.setList(ArrayList())
                viewModel!!.clearHistory()
                if (headerView != null) {
                    historyListAdapter.removeHeaderView(headerView!!)
                }
            }

            override fun onNegativeClick(view: View) {}
        })
        dialog.show(childFragmentManager)
    }

    /**
     * Every observer is tied to the fragment's own lifecycle, so updates arrive only while it is
     * at least started.
     */
    fun initData() {
        viewModel?.historyList?.observe(this) { list ->
            val items = ArrayList<SearchHistoryItemData>()
            if (list != null) {
                val fullHistory = viewModel?.toItemList(list)
                if (fullHistory != null && fullHistory.isNotEmpty()) {
                    items.addAll(fullHistory)
                }
            }
            // An empty history drops the header, so only the empty view remains. Otherwise the
            // header is put in its place, once.
            historyListAdapter.setList(items)
            if (items.isEmpty() && headerView != null) {
                historyListAdapter.removeHeaderView(headerView!!)
            } else {
                historyListAdapter.setHeaderView(headerView!!)
            }
        }
        viewModel?.searchResult?.observe(this) { data ->
            val keyword = mBinding?.etSearch?.text.toString().trim()
            displaySearchResult(keyword, data)
        }
        viewModel?.commonlyAddresses?.observe(this) { addresses ->
            showCommonlyAddressInfo(addresses)
        }
        // Bus events refresh the address tiles on login and clear them on logout. CLOSE_SEARCH
        // closes the sheet, and none of these handlers reads the payload.
        LiveDataBus.getInstance().with("LOGIN_SUCCESS", LoginInfo::class.java).observe(this) {
            viewModel?.loadCommonlyAddresses()
        }
        LiveDataBus.getInstance().with("LOGOUT", Boolean::class.java).observe(this) {
            showCommonlyAddressInfo(null)
        }
        LiveDataBus.getInstance().with("CLOSE_SEARCH", PoiItem::class.java).observe(this) {
            dialog?.dismiss()
        }
    }

    // A failed search posts null: the list is emptied.
    private fun displaySearchResult(keyword: String, data: SearchData?) {
        searchData = data
        searchResultAdapter.setKeyword(keyword)
        searchResultAdapter.updateData(data, false)
    }

    /**
     * A null list clears every slot. A list fills the slots from its entries: index 0 is home,
     * index 1 is company and index 2 is other. A slot with no entry in the list is cleared.
     */
    private fun showCommonlyAddressInfo(addresses: List<CommonlyAddress>?) {
        if (addresses == null) {
            homeAddress = null
            companyAddress = null
            otherAddress = null
        } else {
            homeAddress = addresses.getOrNull(0)
            companyAddress = addresses.getOrNull(1)
            otherAddress = addresses.getOrNull(2)
        }
        // Home and company tiles are hidden when empty. The other tile always stays visible and
        // shows a fixed prompt in place of a name.
        if (homeAddress == null) {
            mBinding?.llHome?.visibility = View.GONE
            mBinding?.tvHomeAddress?.text = ""
        } else {
            mBinding?.llHome?.visibility = View.VISIBLE
            mBinding?.tvHomeAddressLabel?.text = homeAddress!!.labelText
            mBinding?.tvHomeAddress?.text = homeAddress!!.locationName
        }
        if (companyAddress == null) {
            mBinding?.llCompany?.visibility = View.GONE
            mBinding?.tvCompanyAddress?.text = ""
        } else {
            mBinding?.llCompany?.visibility = View.VISIBLE
            mBinding?.tvCompanyAddressLabel?.text = companyAddress!!.labelText
            mBinding?.tvCompanyAddress?.text = companyAddress!!.locationName
        }
        if (otherAddress == null) {
            mBinding?.tvOtherAddress?.text = "设置常用地址"
        } else {
            mBinding?.tvOtherAddress?.text = otherAddress!!.locationName
        }
    }

    // Empty input passes through at once, other input waits 500 ms
    private object DEBOUNCE_FUNCTION : Function<CharSequence, ObservableSource<Long>> {
        /**
         * The returned source's first emission ends the wait for this item; the emitted Long value
         * itself is not used.
         */
        override fun apply(charSequence: CharSequence): ObservableSource<Long> {
            return if (TextUtils.isEmpty(charSequence)) {
                Observable.just(0L)
            } else {
                Observable.timer(500L, TimeUnit.MILLISECONDS)
            }
        }
    }
}
