/*
 * Loads and changes the data behind the balance-refund screens and publishes every result through
 * LiveData with postValue, so callbacks may arrive on any thread. Most calls go to the AccountCode
 * SDK through listener callbacks. Bus-ride records come from a Retrofit service and are grouped
 * into per-day categories. Failures, and most empty results, post null, so observers must treat
 * null as "nothing to show or the call failed". Each SDK call reads the login account id with !!,
 * so it throws if no user is logged in. loadChannelIdList chains into loadCustAcctList for the
 * first channel it receives.
 */
package com.fenvolin.code.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenvolin.code.model.TakeVelreDor
import com.fenvolin.code.model.TakeVelreDorCategory
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.DateUtil
import com.xiaoma.TQR.accountcodelib.AccountCode
import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener
import com.xiaoma.TQR.accountcodelib.model.body.GetChannelIdInformationBody
import com.xiaoma.TQR.accountcodelib.model.body.GetCustAlipayAcct
import com.xiaoma.TQR.accountcodelib.model.body.RechargeAndWithdrawBody
import com.xiaoma.TQR.accountcodelib.model.info.RechargeAndWithdrawDetailInfo
import com.xiaoma.TQR.ridingcodelib.OnRidingCodeListener
import com.xiaoma.TQR.ridingcodelib.RidingCode
import api.CodeApiService

class BalanceRefundViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    val channelIdInfoList = MutableLiveData<MutableList<GetChannelIdInformationBody>>()

    val custAcctList = MutableLiveData<MutableList<GetCustAlipayAcct>>()

    val refundResult = MutableLiveData<Boolean>()

    val refundBackOutResult = MutableLiveData<Boolean>()


    val balance = MutableLiveData<String>()

    val rechargeInfoList = MutableLiveData<MutableList<RechargeAndWithdrawDetailInfo>>()
    val busRecords = MutableLiveData<MutableList<TakeVelreDorCategory>>()

    /**
     * Built once per view model instance. The !! means it throws at construction if ApiClient has
     * no instance.
     */
    private val api: CodeApiService =
        ApiClient.getInstance()!!.createRetrofit(CodeApiService::class)

    fun loadChannelIdList() {
        val loginAccountId = UserInfoManager.getLoginInfo()?.loginAccount?.loginAccountId!!
        AccountCode.getInstance(mApplication)
            .getChannelIdInformationList(loginAccountId,
                object : OnAccountCodeListener {
                    override fun onSuccess(resultCode: String?, resultDesc: String?, obj: Any?) {
                        val codes = try {
                            // Generics are erased, so this only checks that obj is a MutableList,
                            // not the element type. A null or non-list obj throws, and the catch
                            // turns that into a null post.
                            obj as MutableList<GetChannelIdInformationBody>
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        channelIdInfoList.postValue(codes)
                        // Only the first channel is used, and only when it has a non-empty id.
                        // Otherwise custAcctList is never loaded and keeps its previous value.
                        if (!codes.isNullOrEmpty() && !TextUtils.isEmpty(codes[0].channelId)) {
                            loadCustAcctList(codes[0].channelId)
                        }
                    }

                    override fun onFail(resultCode: String?, resultDesc: String?) {
                        channelIdInfoList.postValue(null)
                    }

                })
    }

    fun loadCustAcctList(channelId: String) {
        val loginAccountId = UserInfoManager.getLoginInfo()?.loginAccount?.loginAccountId!!
        AccountCode.getInstance(mApplication)
            .getCustPayAcctrList(
                loginAccountId,
                channelId,
                object : OnAccountCodeListener {
                    override fun onSuccess(resultCode: String?, resultDesc: String?, obj: Any?) {
                        val custs = try {
                            obj as MutableList<GetCustAlipayAcct>
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        custAcctList.postValue(custs)
                    }

                    override fun onFail(resultCode: String?, resultDesc: String?) {
                        custAcctList.postValue(null)
                    }

                })
    }

    fun loadBalance() {
        val loginAccountId = UserInfoManager.getLoginInfo()?.loginAccount?.loginAccountId!!
        AccountCode.getInstance(mApplication).queryBalance(loginAccountId,
            object : OnAccountCodeListener {
                override fun onFail(resultCode: String?, resultDesc: String?) {
                    balance.postValue(null)
                }

                override fun onSuccess(resultCode: String?, resultMsg: String?, bodyInfo: Any?) {
                    // A successful response carries the balance as a String in bodyInfo.
                    balance.postValue(bodyInfo as String)
                }

            })
    }


    /**
     * The SDK receives channelId before accountId, the reverse of this method's parameter order,
     * plus two empty strings for its remaining text arguments.
     */
    fun refundAll(accountId: String, channelId: String, amount: String) {
        val loginAccountId = UserInfoManager.getLoginInfo()?.loginAccount?.loginAccountId!!
        AccountCode.getInstance(mApplication)
            .getRefundall(loginAccountId, channelId, accountId, amount, "", "",
                object : OnAccountCodeListener {
                    override fun onSuccess(resultCode: String?, resultDesc: String?, obj: Any?) {
                        // Refresh the riding-code key data; the refund counts as done either way
                        RidingCode.getInstance(mApplication)
                            .updateKeyData(object : OnRidingCodeListener {
                                override fun onSuccess(
                                    s: String,
                                    s1: String,
                                    s2: String
                                ) {
                                    refundResult.postValue(true)
                                }

                                override fun onFail(resultCode: String, resultMsg: String) {
                                    refundResult.postValue(true)
                                }

                            })
                    }

                    override fun onFail(resultCode: String?, resultDesc: String?) {
                        // A failed refund posts null, not false, so observers see either true or
                        // null.
                        refundResult.postValue(null)
                    }

                })
    }

    fun refundAllBackOut() {
        val loginAccountId = UserInfoManager.getLoginInfo()?.loginAccount?.loginAccountId!!
        AccountCode.getInstance(mApplication).getRefundAllBackOut(loginAccountId,
            object : OnAccountCodeListener {
                override fun onSuccess(resultCode: String?, resultMsg: String?, obj: Any?) {
                    // Any success posts true, whatever resultCode holds. Failure posts null, as in
                    // refundAll.
                    refundBackOutResult.postValue(true)

                }

                override fun onFail(resultCode: String?, resultMsg: String?) {
                    refundBackOutResult.postValue(null)
                }

            })
    }

    /**
     * A null queryMonth is sent as an empty string. pageNum is passed as given, with no paging
     * state kept here.
     */
    fun loadBusRecords(pageNum: Int, queryMonth: String?) {
        val param = BaseRequestParam()
            .addCommonParamWithMap(
                mapOf(
                    "pageNum" to pageNum,
                    "queryMonth" to (queryMonth ?: ""),
                )
            )

        api.queryTakeBusRecords(param)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // An empty page posts null, the same as a network error, so the caller cannot tell
                // "no more records" from a failure.
                if (it.isNullOrEmpty()) {
                    busRecords.postValue(null)
                } else {
                    busRecords.postValue(groupRecordsByDate(it))
                }
            }, { _, _ ->
                busRecords.postValue(null)
            })
    }
    fun loadRechargeRecords(pageNum: Int, pageSize: Int) {
        val loginAccountId = UserInfoManager.getLoginInfo()?.loginAccount?.loginAccountId!!
        AccountCode.getInstance(mApplication)
            .getRechargeAndWithdrawList(loginAccountId, pageNum.toString(), pageSize.toString(), "", "","",
                object : OnAccountCodeListener {
                    override fun onSuccess(resultCode: String?, resultDesc: String?, obj: Any?) {
                        when {
                            // A missing body, a body of another type and an empty rechargeInfos
                            // list all post null. Only a non-empty list is published.
                            obj == null || obj !is RechargeAndWithdrawBody -> {
                                rechargeInfoList.postValue(null)
                            }
                            obj.rechargeInfos.isNullOrEmpty() -> {
                                rechargeInfoList.postValue(null)
                            }
                            else -> {
                                rechargeInfoList.postValue(obj.rechargeInfos)
                            }

                        }

                    }

                    override fun onFail(resultCode: String?, resultMsg: String?) {
                        rechargeInfoList.postValue(null)
                    }

                })
    }
    /**
     * Groups records into runs of consecutive items that share the date string from
     * DateUtil.getStringDateShort. It expects same-day records to be next to each other. For dates
     * A, A, B: indexes 0 and 1 join the A category, index 2 differs, so A is added and a new B
     * category takes the record; because index 2 is the last one, B is added too, giving [A(2),
     * B(1)]. A, B, A would give three categories. Null or empty input returns an empty list.
     */
    fun groupRecordsByDate(it: List<TakeVelreDor>?): MutableList<TakeVelreDorCategory> {
        val categories = arrayListOf<TakeVelreDorCategory>()
        it?.let {
            if (it.isNotEmpty()) {
                // The first category is seeded from the first record's date, so index 0 always
                // matches it and joins it instead of adding an empty category.
                var category = TakeVelreDorCategory(DateUtil.getStringDateShort(it[0].actualOrderTime))
                it.forEachIndexed { index, data ->
                    val categoryName = DateUtil.getStringDateShort(data.actualOrderTime)
                    if (category.getmCategoryName().equals(categoryName)) {
                        category.addItem(data)
                        // A category is only added to the result when the date changes or the last
                        // index is reached, so the final run must be added here.
                        if (index == it.size - 1) {
                            categories.add(category)
                        }

                    } else {
                        categories.add(category)
                        category = TakeVelreDorCategory(categoryName)
                        category.addItem(data)
                        if (index == it.size - 1) {
                            categories.add(category)
                        }
                    }

                }
            }
        }
        return categories
    }

}
