/*
 * Runs payment-method contract operations and posts their results as LiveData. Every action that
 * takes payMethod returns without a request when it is null. Changing the default, checking
 * status, revoking an unbind and unbinding all post the returned UserInfo to mOperationResult, so
 * one observer handles all four.
 */
package org.bridato.zyhmetrosdk.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import org.bridato.zyhmetrosdk.bean.ContractRep
import org.bridato.zyhmetrosdk.bean.UserInfo
import org.bridato.zyhmetrosdk.mvvm.model.PayMethodModel

class PayMethodVM : UserVM() {
    private val mModel = PayMethodModel()
    val mContractRep = MutableLiveData<ContractRep>() //available contract
    val mSignParam = MutableLiveData<Pair<String, String>>() //paymethod, signUrl
    val mOperationResult = MutableLiveData<UserInfo>()

    fun changeDefaultPayMethod(payMethod: String?) {
        if (payMethod == null) return
        request(
            { mModel.changeDefaultPayMethod(payMethod) },
            { mOperationResult.value = it })
    }

    fun checkContractStatus(payMethod: String?, openId: String?) {
        // Only payMethod is checked; openId is passed to the model even when it is null.
        if (payMethod == null) return
        request(
            { mModel.checkContractStatus(payMethod, openId) },
            { mOperationResult.value = it })
    }

    fun getAvailableContract() {
        request({ mModel.getAvailableContract() }, { mContractRep.value = it })
    }

    fun getSignParam(payMethod: String?) {
        if (payMethod == null) return
        request({
            mModel.getSignParam(payMethod, "zyh.metro.sdk.pay.method://")
        }, {
            // The response is read as a map. A missing "url" entry shows a toast with code -1
            // instead, so mSignParam only ever carries a non-null URL paired with the method that
            // asked for it.
            val url = it["url"]
            if (url != null) {
                mSignParam.value = Pair(payMethod, url)
            } else {
                showToast(-1, "The Sign Param is null")
            }
        })
    }

    fun revokeUnbindContract(payMethod: String?) {
        if (payMethod == null) return
        request(
            { mModel.revokeUnbindContract(payMethod) },
            { mOperationResult.value = it }
        )
    }

    fun unbindContract(payMethod: String?) {
        if (payMethod == null) return
        request(
            { mModel.unbindContract(payMethod) },
            { mOperationResult.value = it }
        )
    }
}
