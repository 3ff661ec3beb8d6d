package com.fenvolin.buslive.viewmodel

import app.collect.getLine
import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.ApiService
import com.fenvolin.buslive.db.CollectedLineDatabase
import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.model.StationBaseInfo
import com.fenvolin.buslive.model.StationDetail
import com.fenvolin.buslive.model.StationLineInfo
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Stop detail: the lines through a stop with their live data, each direction marked collected
 * from the local collection; collecting or removing a line broadcasts LINE_COLLECTION_UPDATE.
 */
class StationDetailViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private val api: ApiService = ApiClient.getInstance().createRetrofit(ApiService::class, AppConfig.RESAPI_HOST)

    private companion object {
        val dbExecutor = Executors.newSingleThreadExecutor()
    }

    val detailLiveData = MutableLiveData<StationDetail?>()

    fun loadStationDetail(stationId: String) {
        api.getStationDetail(BaseRequestParam().addCommonParamWithMap(mapOf("stopId" to stationId)))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, { detail -> markCollected(detail) }, { _, msg ->
                ToastUtil.showShort(msg)
                detailLiveData.value = null
            })
    }

    private fun markCollected(detail: StationDetail?) {
        val lines = detail?.lines
        if (lines.isNullOrEmpty()) {
            detailLiveData.value = detail
            return
        }
        launch({
            val dao = CollectedLineDatabase.getDatabase(mApplication).collectedLineDao()
            for (line in lines) {
                line.isPositiveCollect = dao.getLine(line.positiveLineId ?: "", AppConfig.XIAOMA_APP_ID).isNotEmpty()
                line.isNegativeCollect = dao.getLine(line.negativeLineId ?: "", AppConfig.XIAOMA_APP_ID).isNotEmpty()
                line.isCollected = line.isPositiveCollect || line.isNegativeCollect
            }
            detailLiveData.postValue(detail)
        }, {
            detailLiveData.postValue(detail)
        })
    }

    /** Collects the line of the given direction (up = positive) at this stop. */
    fun collectLine(station: StationBaseInfo, info: StationLineInfo, up: Boolean) {
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
        val collected = CollectedLine().apply {
            appKey = AppConfig.XIAOMA_APP_ID
            lineId = (if (up) info.positiveLineId else info.negativeLineId) ?: ""
            lineName = info.lineName
            collectionStationId = station.stationId ?: ""
            collectionStation = station.stationName
            endBusStation = if (up) info.positiveEndStationName else info.negativeEndStationName
            latitudeInfo = station.latitude.toString()
            longitudeInfo = station.longitude.toString()
            earlyHour = info.earlyHour
            lastHour = info.lastHour
            createTime = now
            updateTime = now
            loginAccountId = ""
            price = ""
            remind = 2
        }
        dbExecutor.execute {
            CollectedLineDatabase.getDatabase(mApplication).collectedLineDao().insertAll(listOf(collected))
            LiveDataBus.getInstance().with("LINE_COLLECTION_UPDATE", Boolean::class.java).postValue(true)
        }
    }

    fun removeLineCollection(lineId: String) {
        dbExecutor.execute {
            CollectedLineDatabase.getDatabase(mApplication).collectedLineDao().deleteLine(lineId, AppConfig.XIAOMA_APP_ID)
            LiveDataBus.getInstance().with("LINE_COLLECTION_UPDATE", Boolean::class.java).postValue(true)
        }
    }
}
