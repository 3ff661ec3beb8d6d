/*
 * Loads the station list and sends a fill-login request through StationQueryModel, using the
 * inherited request helper. Each outcome is published to observers through one of three LiveData
 * fields.
 */
package org.bridato.zyhmetrosdk.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import org.bridato.zyhmetrosdk.bean.StationListBean
import org.bridato.zyhmetrosdk.mvvm.model.StationQueryModel

class StationQueryVM : BaseVM() {
    private val mModel = StationQueryModel()
    val mStations = MutableLiveData<ArrayList<StationListBean>>() // 回调结果
    val mRepairResult = MutableLiveData<Boolean>() // 回调结果
    val mFailCode = MutableLiveData<Int>() // 回调结果

    fun getStationInfo() {
        request({
            mModel.getStationInfo()
        }, {
            mStations.value = it.stationList
        }, { errCode, _ -> mFailCode.value = errCode })
    }

    fun fillLogin(orderNo: String, lineNo: String, stationNo: String) {
        request({
            mModel.fillLogin(orderNo, lineNo, stationNo)
        }, {
            mRepairResult.value = true
        }, { _, _ -> mRepairResult.value = false })
    }
}
