/*
 * Backs the bus search screen: it sends keyword searches to the resource API host, keeps a local
 * search-history table, and fetches the user's commonly used addresses, exposing each result
 * through LiveData. Each search gets a sequence number, and only the newest request may store its
 * result, call searchCallback or set searchResult. History writes run on the IO scheduler and then
 * post true on the "SEARCH_HISTORY_UPDATE" LiveDataBus channel, so screens can reload through
 * loadHistory. The add*History helpers build one SearchHistory per picked item, with type 1 for a
 * line, 2 for a station and 3 for a map POI, and pass it to saveHistory.
 */
package com.fenvolin.buslive.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.amap.api.services.core.PoiItem
import com.fenvolin.buslive.db.SearchHistoryDatabase
import com.fenvolin.buslive.model.CommonlyAddress
import com.fenvolin.buslive.model.SearchData
import com.fenvolin.buslive.model.SearchHistory
import com.fenvolin.buslive.model.SearchHistoryItemData
import com.fenvolin.buslive.model.SearchResponse
import com.fenvolin.buslive.model.SearchTag
import com.fenvolin.buslive.model.SearchedLine
import com.fenvolin.buslive.model.SearchedStation
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.ApiResponse
import com.fenvolin.common.network.NetworkScheduler

import api.ApiService

import callback.SearchCallback

import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.observers.DisposableSingleObserver

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Single

import remind.AddressConverter
import remind.DistanceCalculator

class SearchViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    private val historyLiveData = MutableLiveData<List<SearchHistory>>()
    private val searchLiveData = MutableLiveData<SearchData>()
    private val commonlyAddressLiveData = MutableLiveData<List<CommonlyAddress>>()

    /**
     * Each public property returns the backing MutableLiveData itself, not a read-only view, so
     * observers can also write to it.
     */
    val historyList: MutableLiveData<List<SearchHistory>>
        get() = historyLiveData

    val searchResult: MutableLiveData<SearchData>
        get() = searchLiveData

    val commonlyAddresses: MutableLiveData<List<CommonlyAddress>>
        get() = commonlyAddressLiveData

    var searchCallback: SearchCallback? = null
    private var searchData: SearchData? = null
    /**
     * Volatile because the map step in search compares against this counter on whichever thread
     * NetworkScheduler runs it, while search increments it on the caller's thread.
     */
    @Volatile
    private var searchSeq = 0

    /**
     * The !! throws at construction if ApiClient.getInstance returns null.
     */
    private val apiService: ApiService = ApiClient.getInstance()!!.createRetrofit(ApiService::class.java)

    // Same service interface, bound to the resource API host
    private val resApiService: ApiService =
        ApiClient.getInstance()!!.createRetrofit(ApiService::class, AppConfig.RESAPI_HOST)

    fun loadHistory() {
        val disposable = SearchHistoryDatabase.getDatabase(mApplication).searchHistoryDao()
            .observeHistory(AppConfig.XIAOMA_APP_ID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<SearchHistory>>() {
                override fun onSuccess(t: List<SearchHistory>) {
                    historyLiveData.setValue(t)
                }

                // A failed read publishes null rather than keeping the old list, so observers must
                // handle a null value.
                override fun onError(e: Throwable) {
                    historyLiveData.setValue(null)
                }
            })
        addSubscribe(disposable)
    }

    /**
     * Turns stored history into display rows with tags; an empty input returns an empty list.
     */
    fun toItemList(historyList: List<SearchHistory>): List<SearchHistoryItemData> {
        val result = arrayListOf<SearchHistoryItemData>()
        if (historyList.isEmpty()) return result
        historyList.forEachIndexed { index, searchHistory ->
            val data = SearchHistoryItemData(searchHistory)
            // Only the first row gets tag 1, so the list is expected to arrive newest first.
            if (index == 0) {
                data.tags.add(SearchTag(1, "最近使用"))
            }
            // A row searched 4 or more times gets tag 2; bumpHistory is what raises times, via
            // saveHistory's countTimes path.
            if (searchHistory.times > 3) {
                data.tags.add(SearchTag(2, "常搜地点"))
            }
            // Only stations (type 2) can be tagged as nearby, and a zero on either axis counts as
            // having no position, which skips the distance check.
            if (searchHistory.type == 2 && !(searchHistory.latitude == 0.0 || searchHistory.longitude == 0.0)) {
                val distance = DistanceCalculator.calculateDistance(
                    searchHistory.longitude,
                    searchHistory.latitude,
                    LocationManager.mLongitude,
                    LocationManager.mLatitude
                )
                // The distance is compared to 50 in whatever unit DistanceCalculator returns, with
                // longitude passed before latitude.
                if (distance < 50) {
                    data.tags.add(SearchTag(3, "附近站点"))
                }
            }
            result.add(data)
        }
        return result
    }

    fun loadCommonlyAddresses() {
        val param = BaseRequestParam()
            .addCommonParamWithMap()
        val flowable = apiService
            .commonlyAddress(param)
            .compose(NetworkScheduler.compose())
        flowable.subscribeData(this, {
            val addresses = AddressConverter.convert(it)
            commonlyAddressLiveData.setValue(addresses)
        })
    }

    /**
     * Calling search("1") and then search("12") gives them seq 1 and 2; when the reply for seq 1
     * arrives late, map does not store it and onNext and onError return early, so only the "12"
     * reply is shown.
     */
    fun search(keyWord: String) {
        // The last result is cleared at once, so a stale result is never left in place while a new
        // search is pending.
        searchData = null
        val seq = ++searchSeq
        val disposable = resApiService
            .search(
                BaseRequestParam()
                    .addCommonParamWithMap(mapOf("keyword" to keyWord))
            )
            .map { t: ApiResponse<SearchResponse> ->
                val result = SearchData().also {
                    // If the response has no data, both lists are left null rather than empty.
                    it.lineList = t.data?.searchedLineList
                    it.stationList = t.data?.searchedStationList
                }
                if (seq == searchSeq) searchData = result
                result
            }
            .compose(NetworkScheduler.compose())
            .subscribeWith(object : DisposableObserver<SearchData>() {
                // Nothing happens on completion; the result is delivered in onNext.
                override fun onComplete() {
                }

                override fun onNext(t: SearchData) {
                    if (seq != searchSeq) return
                    searchCallback?.onSearchSuccess(t)
                    searchLiveData.setValue(t)
                }

                override fun onError(e: Throwable) {
                    if (seq != searchSeq) return
                    // The callback gets the error's localized message, and searchResult is set to
                    // null so observers can leave the loading state.
                    searchCallback?.onSearchFailed(e.localizedMessage)
                    searchLiveData.setValue(null)
                }

            })
        addSubscribe(disposable)

    }

    fun addPoiHistory(poiItem: PoiItem) {
        val searchHistory = SearchHistory().apply {
            type = 3
            appKey = AppConfig.XIAOMA_APP_ID
            desc = poiItem.adName
            // A POI has no separate id, so its title serves as id, keyword and title.
            id = poiItem.title
            keyWord = poiItem.title
            title = poiItem.title
            longitude = poiItem.latLonPoint.longitude
            latitude = poiItem.latLonPoint.latitude
            searchTime = System.currentTimeMillis()
        }
        saveHistory(searchHistory)
    }

    fun addLineHistory(line: SearchedLine) {
        val searchHistory = SearchHistory().apply {
            this.type = 1
            this.appKey = AppConfig.XIAOMA_APP_ID
            this.desc = String.format("%s - %s", line.startStation, line.endStation)
            this.startTime = line.startTime
            this.endTime = line.endTime
            // The !! throws a NullPointerException on the calling thread if the line has no
            // lineId, before anything is saved.
            this.id = line.lineId!!
            this.keyWord = line.lineNum
            this.title = line.lineNum
            this.searchTime = System.currentTimeMillis()
        }
        saveHistory(searchHistory)
    }

    fun addStationHistory(searchedStation: SearchedStation) {
        val searchHistory = SearchHistory().apply {
            this.type = 2
            this.appKey = AppConfig.XIAOMA_APP_ID
            this.desc = ""
            this.id = searchedStation.stationId.toString()
            this.keyWord = searchedStation.stationName
            this.title = searchedStation.stationName
            this.longitude = searchedStation.longitude
            this.latitude = searchedStation.latitude
            this.searchTime = System.currentTimeMillis()
        }
        saveHistory(searchHistory)
    }

    /**
     * With countTimes set, times becomes the stored count for this id plus one: if countByKeyword
     * returns 3, times becomes 4.
     */
    fun saveHistory(history: SearchHistory, countTimes: Boolean = false) {
        val disposable = Single.fromCallable {
            val dao = SearchHistoryDatabase.getDatabase(mApplication).searchHistoryDao()
            // A null count, as for a first search, is treated as 0, so times starts at 1.
            if (countTimes) history.times = (dao.countByKeyword(history.id) ?: 0) + 1
            dao.insert(history)
            // insertDelete runs after the insert, with the app id, and the update event is posted
            // only after both calls.
            dao.insertDelete(AppConfig.XIAOMA_APP_ID)
            LiveDataBus.getInstance()
                .with("SEARCH_HISTORY_UPDATE", Boolean::class.java)
                .postValue(true)
            return@fromCallable true
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        addSubscribe(disposable)
    }

    fun clearHistory() {
        val disposable = Single.fromCallable {
            // The rows are deleted by app id, as the same id is stored as appKey on every saved
            // entry.
            SearchHistoryDatabase.getDatabase(mApplication)
                .searchHistoryDao()
                .deleteAllByKeyword(AppConfig.XIAOMA_APP_ID)
            LiveDataBus.getInstance()
                .with("SEARCH_HISTORY_UPDATE", Boolean::class.java)
                .postValue(true)
            return@fromCallable true
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        addSubscribe(disposable)
    }

    /**
     * Refreshes the timestamp and saves with counting on, so a reused entry moves up by time and
     * adds to its count.
     */
    fun bumpHistory(history: SearchHistory) {
        history.searchTime = System.currentTimeMillis()
        saveHistory(history, true)
    }
}
