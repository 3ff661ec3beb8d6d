package com.fenvolin.buslive.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvolin.buslive.BR
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.ItemCollectedLineBinding
import com.fenvolin.buslive.db.CollectedLineDatabase
import com.fenvolin.buslive.db.RemindLineDatabase
import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.model.RemindLine
import com.fenvolin.buslive.service.RemindForegroundService
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.databinding.viewmodel.RecyclerViewModel
import java.util.concurrent.Executors

/**
 * The collected lines of this app key, newest collection state from the local database, with a
 * remind toggle per line (remind 1 = on, 2 = off, as the collection stores it).
 */
class LineCollectionViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private val collectedLines = MutableLiveData<List<CollectedLine>>()
    private val executor = Executors.newSingleThreadExecutor()

    val rvm = RecyclerViewModel<CollectedLine, ItemCollectedLineBinding>(
        layoutResId = R.layout.item_collected_line,
        variableId = BR.line,
        data = collectedLines
    )

    fun getCollectedLines(): LiveData<List<CollectedLine>> = collectedLines

    override fun onCleared() {
        super.onCleared()
        executor.shutdown()
    }

    fun loadCollectedLines() {
        executor.execute {
            collectedLines.postValue(
                CollectedLineDatabase.getDatabase(mApplication).collectedLineDao().getLines(AppConfig.XIAOMA_APP_ID)
            )
        }
    }

    fun removeCollection(lineId: String) {
        executor.execute {
            CollectedLineDatabase.getDatabase(mApplication).collectedLineDao().deleteLine(lineId, AppConfig.XIAOMA_APP_ID)
            LiveDataBus.getInstance().with("LINE_COLLECTION_UPDATE", Boolean::class.java).postValue(true)
        }
        loadCollectedLines()
    }

    fun addRemind(lineId: String, stationId: String) = setRemind(lineId, stationId, true)

    fun cancelRemind(lineId: String, stationId: String) = setRemind(lineId, stationId, false)

    private fun setRemind(lineId: String, stationId: String, on: Boolean) {
        executor.execute {
            val collectedDao = CollectedLineDatabase.getDatabase(mApplication).collectedLineDao()
            val remindDao = RemindLineDatabase.getDatabase(mApplication).remindLineDao()
            val lines = collectedDao.getLines(AppConfig.XIAOMA_APP_ID)
                .filter { it.lineId == lineId && it.collectionStationId == stationId }
            lines.forEach { it.remind = if (on) 1 else 2 }
            collectedDao.insertAll(lines)
            if (on) {
                remindDao.insertAll(lines.map { line ->
                    RemindLine().apply {
                        this.lineId = line.lineId
                        this.appKey = AppConfig.XIAOMA_APP_ID
                        this.lineName = line.lineName
                        this.remindStation = line.collectionStation
                        this.remindStationId = line.collectionStationId
                        this.longitudeInfo = line.longitudeInfo
                        this.latitudeInfo = line.latitudeInfo
                    }
                })
            } else {
                remindDao.delete(lineId, stationId, AppConfig.XIAOMA_APP_ID)
            }
            collectedLines.postValue(collectedDao.getLines(AppConfig.XIAOMA_APP_ID))
            RemindForegroundService.update(mApplication)
        }
    }
}
