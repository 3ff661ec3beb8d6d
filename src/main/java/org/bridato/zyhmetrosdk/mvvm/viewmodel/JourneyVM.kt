/*
 * Loads the user's trips page by page and publishes them as LiveData for a list screen.
 * getJourneyListFirst resets the page and getJourneyListMore advances it, and both then call the
 * shared getJourneyList. On success it posts one flat list with the server's more flag; on failure
 * it rolls the page back and posts the error code.
 */
package org.bridato.zyhmetrosdk.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import org.bridato.zyhmetrosdk.bean.JourneyList
import org.bridato.zyhmetrosdk.bean.JourneyResponse
import org.bridato.zyhmetrosdk.mvvm.model.JourneyModel

class JourneyVM : BaseVM() {
    private val mModel = JourneyModel()
    private var page = 1
    private val pageSize = 10
    val mJourneyResponse = MutableLiveData<Pair<Boolean, ArrayList<JourneyList>>>() //Pair<more, journeyList>
    val mFailCode = MutableLiveData<Int>()
    val mRepay = MutableLiveData<Boolean>()

    private fun getJourneyList() {
        request({ mModel.getJourneyList(page, pageSize) },
            {
                // On page 1, each non-empty group gets a header item first: JourneyList(0) before
                // anomaly trips and JourneyList(1) before finished trips. Later pages add only the
                // items, so each header appears once.
                val isFirstPage = page == 1
                val list = ArrayList<JourneyList>()
                val anomalyTrips = it.anomalyTrips
                if (!anomalyTrips.isNullOrEmpty()) {
                    if (isFirstPage) list.add(JourneyList(0))
                    list.addAll(anomalyTrips)
                }
                val finishTrips = it.finishTrips
                if (!finishTrips.isNullOrEmpty()) {
                    if (isFirstPage) list.add(JourneyList(1))
                    list.addAll(finishTrips)
                }
                mJourneyResponse.value = Pair(it.more, list)
            },
            { code, _ ->
                if (page > 1) {
                    page--
                } else {
                    page = 1
                }
                mFailCode.value = code
            })
    }

    fun getJourneyListFirst() {
        page = 1
        getJourneyList()
    }

    fun getJourneyListMore() {
        page++
        getJourneyList()
    }

    fun repay(orderNo: String) {
        request({ mModel.payFailRepay(orderNo) }, { mRepay.value = true })
    }
}
