/*
 * Produces the transit riding code for the logged-in user and publishes every outcome through
 * codeData. Other screen data is loaded as well: account info, pay ways and recharges through the
 * AccountCode SDK, and bind cards, config blocks, ride activity and card status over Retrofit
 * services. When RidingCode returns an error code, handleResultCode picks a recovery chain: reopen
 * the card, update keys, or re-fetch the issuer signature. Each chain ends by calling
 * refreshRidingCode again. All these paths share retryCount, which postCodeData resets. Results
 * reach observers mostly through postValue, so SDK and network callbacks can publish from any
 * thread.
 */
package com.fenvolin.code.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.fenvolin.code.model.BindCardInfo
import com.fenvolin.code.model.CodeDataInfo
import com.fenvolin.code.model.RideActivityInfo
import com.fenvolin.code.model.SelfOpenCardResponse
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.constants.Constants
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.extension.toJson
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.payment.core.ThirdPayManager
import com.xiaoma.TQR.accountcodelib.AccountCode
import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody
import com.xiaoma.TQR.accountcodelib.model.body.PayWayBody
import com.xiaoma.TQR.accountcodelib.model.vo.PayWayVo
import com.xiaoma.TQR.ridingcodelib.OnRidingCodeListener
import com.xiaoma.TQR.ridingcodelib.RidingCode

import api.BindCardService
import api.BusCardService

import app.qrcode.FrameBuilder

class BusCodeViewModel(mApplication: Application) : BaseViewModel(
    mApplication
) {
    var codeData = MutableLiveData<CodeDataInfo>()
        private set
    var accountInfo: MutableLiveData<AccountInfoBody> = MutableLiveData()
        private set
    lateinit var busCardService: BusCardService
    lateinit var bindCardService: BindCardService
    /**
     * Counts recovery attempts made by the two limited branches of handleResultCode. Both branches
     * share this one counter, so reopen and signature retries add up together. It returns to zero
     * when a limit is hit and on every postCodeData call.
     */
    private var retryCount = 0
    var payWays: MutableLiveData<List<PayWayBody>> = MutableLiveData()
        private set
    var payResult: MutableLiveData<Boolean> = MutableLiveData()
    var rechargeResult = MutableLiveData<Any?>()
    var configBlocks = MutableLiveData<MutableList<ConfigBlock>>()
        private set
    var rideActivity = MutableLiveData<RideActivityInfo>()
        private set
    val bindCards = MutableLiveData<List<BindCardInfo>>()

    /**
     * Both services are built once per ViewModel; the !! throws if ApiClient has no instance yet.
     */
    init {
        busCardService = ApiClient.getInstance()!!.createRetrofit(BusCardService::class)
        bindCardService = ApiClient.getInstance()!!.createRetrofit(BindCardService::class)
    }

    fun hasAccountInfo(): Boolean {
        return accountInfo.value != null
    }

    /**
     * False until account info has loaded. After that, true only when paymentStat equals the
     * string "2".
     */
    val isPaymentSuspended: Boolean
        get() = if (hasAccountInfo()) {
            TextUtils.equals(accountInfo.value!!.paymentStat, "2")
        } else false

    /**
     * Asks the account SDK to create a recharge, then branches on payType when it succeeds. Type
     * "2" returns a map, which is serialized to JSON before going to pay. Type "1" returns a
     * string that is passed on unchanged. Type "3" skips third-party payment and posts the raw
     * data to rechargeResult. Any other type does nothing on success. A null payType or rechargeNo
     * throws before the SDK is called.
     */
    fun recharge(payType: String?, rechargeNo: String?, from: Activity) {
        val loginAccountId = UserInfoManager.getLoginAccountId()
        AccountCode.getInstance(getApplication<Application>()).rechargeAccount(
            loginAccountId,
            rechargeNo!!,
            payType!!,
            "",
            "",
            object : OnAccountCodeListener {
                override fun onFail(resultCode: String, resultMsg: String) {
                    payResult.postValue(false)
                }

                override fun onSuccess(resultCode: String, resultMsg: String, data: Any) {
                    if (TextUtils.equals("2", payType)) {
                        val orderInfo = (data as Map<*, *>).toJson(Map::class.java)
                        pay(payType, orderInfo, from)
                    } else if (TextUtils.equals("1", payType)) {
                        pay(payType, data as String, from)
                    } else if (TextUtils.equals("3", payType)) {
                        rechargeResult.postValue(data)
                    }
                }
            })
    }

    /**
     * Collapses the three outcomes of the third-party payment into one boolean on payResult.
     * Success posts true; cancel and error both post false.
     */
    private fun pay(payType: String, payData: String, from: Activity) {
        ThirdPayManager.getInstance().doPay(payType, payData, from
        ) {
            setPaySuccess { payResult.postValue(true) }
            setPayCancel { payResult.postValue(false) }
            setPayError { payResult.postValue(false) }
        }
    }

    /**
     * Does nothing when logged out, so bindCards keeps its previous value. On success, the first
     * card's outId is stored globally, or an empty string if it has none. The list itself, even
     * null, then becomes the new value. Any error sets an empty list.
     */
    fun loadBindCards() {
        if (!UserInfoManager.isLogin()) {
            return
        }
        val disposable = bindCardService.getBindCards(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
        disposable.subscribeData(this, { bindCardInfos: MutableList<BindCardInfo>? ->
            if (bindCardInfos != null && !bindCardInfos.isEmpty()) {
                val bindCardInfo = bindCardInfos.getOrNull(0)
                Constants.setBindOutId(bindCardInfo?.outId ?: "")
            }
            bindCards.value = bindCardInfos
        }
        ) { code: String?, msg: String? ->
            bindCards.value = emptyList()
        }
    }

    /**
     * A failure posts null. That makes hasAccountInfo false, so balance reads "" and
     * isPaymentSuspended reads false.
     */
    fun loadAccountInfo() {
        if (!UserInfoManager.isLogin()) {
            return
        }
        val loginAccountId = UserInfoManager.getLoginAccountId()
        AccountCode.getInstance(getApplication<Application>()).getAccountInfo(
            loginAccountId,
            object : OnAccountCodeListener {
                override fun onFail(resultCode: String?, resultMsg: String?) {
                    accountInfo.postValue(null)
                }

                override fun onSuccess(resultCode: String?, resultMsg: String?, data: Any?) {
                    // Throws ClassCastException if the SDK hands back null or another type.
                    val body = data as AccountInfoBody
                    accountInfo.postValue(body)
                }
            })
    }

    /**
     * Asks the SDK for the signature parameter and body for the current account, built around a
     * frame from FrameBuilder. If the SDK code is not "00000", or either part is empty, the
     * request is skipped and the SDK code goes to handleResultCode. Otherwise the server signs the
     * body, and updateCardIssuer receives the signParam together with the server's sign. A network
     * error posts an empty result code.
     */
    fun updateCardIssuerSign() {
        val userNumber = UserInfoManager.getLoginInfo()?.loginAccount?.loginAccountId!!
        val sgResult =
            RidingCode.getInstance(mApplication).updateCardIssuerSignBodyDataWithCustomContent(
                userNumber,
                FrameBuilder.buildFrame(1, 0, 1)
            )
        val signParam = sgResult.signParamData
        val signBody = sgResult.signBodyData
        if (!TextUtils.equals(
                sgResult.resultCode,
                "00000"
            ) || TextUtils.isEmpty(signBody) || TextUtils.isEmpty(signParam)
        ) {
            handleResultCode(sgResult.resultCode)
            return
        }
        val disposable = busCardService.getCardIssuerSign(
            BaseRequestParam()
                .addCommonParamWithMap(mapOf("userId" to userNumber, "body" to signBody))
        )
            .compose(NetworkScheduler.compose())
        disposable.subscribeData(this,
            { res: MutableMap<String, String>? ->
                if (res != null) {
                    updateCardIssuer(signParam!!, res["sign"]!!)
                }
            }
        ) { code: String?, msg -> postCodeData("", null, false) }
    }

    /**
     * Applies the server-signed data, checking it with the configured public key. On success the
     * riding code is regenerated. On failure the code goes back through handleResultCode, which
     * may call updateCardIssuerSign again.
     */
    fun updateCardIssuer(signParam: String?, veriData: String?) {
        RidingCode.getInstance(mApplication).updateCardIssuerDataWithCustomContent(
            signParam,
            veriData,
            AppConfig.TQR_PUBLIC_KEY,
            object : OnRidingCodeListener {
                override fun onFail(resultCode: String, resultMsg: String) {
                    handleResultCode(resultCode)
                }

                override fun onSuccess(resultCode: String, resultMsg: String, updateInfoStr: String) {
                    refreshRidingCode()
                }
            })
    }

    /**
     * On success it re-requests the signature, so the full chain is updateKey, then
     * updateCardIssuerSign, then updateCardIssuer, then refreshRidingCode.
     */
    fun updateKey() {
        RidingCode.getInstance(mApplication).updateKeyData(object : OnRidingCodeListener {
            override fun onFail(resultCode: String, resultMsg: String) {
                handleResultCode(resultCode)
            }

            override fun onSuccess(resultCode: String, resultMsg: String, updateInfoStr: String) {
                updateCardIssuerSign()
            }
        })
    }

    /**
     * Routes a failing code to a recovery chain or a final result. For example, with retryCount at
     * 0, "20000" reopens the card three times, taking the count to 3. The fourth failure resets
     * the count and posts "00002". The key-update branch does not touch retryCount.
     */
    fun handleResultCode(resultCode: String?) {
        when (resultCode) {
            "20000", "30012", "30202" -> {
                // Open the card again, giving up after three retries
                if (retryCount >= 3) {
                    retryCount = 0
                    // The reopen branch gives up with the fixed code "00002", while the signature
                    // branch posts the code it received.
                    postCodeData("00002", null, false)
                } else {
                    retryCount++
                    selfOpenCard()
                }
            }
            "00003", "00004", "00005", "00012" -> {
                updateKey()
            }
            "00010", "00013" -> {
                // Refresh the signature again, giving up after three retries
                if (retryCount >= 3) {
                    retryCount = 0
                    postCodeData(resultCode, null, false)
                } else {
                    retryCount++
                    updateCardIssuerSign()
                }
            }
            else -> postCodeData(resultCode, null, false)
        }
    }

    /**
     * Both !! throw when no login info is present. Success ignores the response body and only
     * regenerates the code. An error posts an empty result code, which also resets retryCount.
     */
    fun selfOpenCard() {
        val userNumber = UserInfoManager.getLoginInfo()?.loginAccount?.loginAccountId!!
        val phone = UserInfoManager.getLoginInfo()?.loginAccount?.loginName!!
        val disposable = busCardService.selfOpenCard(
            BaseRequestParam()
                .addCommonParamWithMap(mapOf("userId" to userNumber, "mobile" to phone))
        )
            .compose(NetworkScheduler.compose())
        disposable.subscribeData(this, { res: SelfOpenCardResponse? -> refreshRidingCode() })
        { code: String?, msg: String? -> postCodeData("", null, false) }
    }

    /**
     * The success body is discarded. Only error code "90001" has an effect, logging the user out;
     * every other error is ignored.
     */
    fun loadCardStatus() {
        if (!UserInfoManager.isLogin()) {
            return
        }
        val disposable = busCardService.queryCardStatus(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
        disposable.subscribeData(this, IgnoreResultCallback) { code: String?, msg: String? ->
            when (code) {
                "90001" -> {
                    UserInfoManager.logout()
                }
            }
        }
    }

    /**
     * A logged-out user gets "-99" without calling the SDK. Otherwise the SDK generates the code
     * synchronously. "00000" posts the code with needPreProcess set to true, and any other code
     * enters the recovery chain.
     */
    fun refreshRidingCode() {
        if (!UserInfoManager.isLogin()) {
            postCodeData("-99", null, false)
            return
        }
        val userNumber = UserInfoManager.getLoginAccountId()
        val result = RidingCode.getInstance(getApplication<Application>()).riseRidingCode(userNumber)
        val resultCode = result.resultCode
        val ridingCodeStr = result.ridingCode
        if (resultCode == "00000") {
            postCodeData("00000", ridingCodeStr, true)
        } else {
            handleResultCode(resultCode)
        }
    }

    /**
     * Every final outcome ends here. Resetting retryCount makes the next recovery sequence start
     * from zero.
     */
    fun postCodeData(
        resultCode: String?, codeData: String?, needPreProcess: Boolean
    ) {
        retryCount = 0
        val data = CodeDataInfo()
        data.resultCode = (resultCode)
        data.codeData = (codeData)
        data.isNeedPreProcess = needPreProcess
        this.codeData.postValue(data)
    }

    /**
     * Posts the body only when the code is "00000" and the data is a PayWayVo; in every other case
     * it posts null.
     */
    fun loadPayWays() {
        AccountCode.getInstance(getApplication<Application>()).queryPayWay(
            UserInfoManager.getLoginAccountId(),
            object : OnAccountCodeListener {
                override fun onFail(resultCode: String?, resultMsg: String?) {
                    payWays.postValue(null)
                }

                override fun onSuccess(resultCode: String?, resultMsg: String?, data: Any?) {
                    if (TextUtils.equals("00000",
                            resultCode
                        ) && data != null && data is PayWayVo
                    ) {
                        payWays.postValue(data.body)
                    } else {
                        payWays.postValue(null)
                    }
                }
            })
    }

    /**
     * Asks for the "MODE55" blocks with page 1 and limit 1. An empty list is turned into null, so
     * observers only need a null check.
     */
    fun loadConfigBlocks() {
        val disposable = busCardService.getConfigBlocks(
            BaseRequestParam()
                .addCommonParamWithMap(mapOf("code" to "MODE55", "page" to 1, "limit" to 1))
        )
            .compose(NetworkScheduler.compose())
        disposable.subscribeData(this,
            { blocks: MutableList<ConfigBlock>? ->
                if (blocks == null || blocks.isEmpty()) {
                    configBlocks.postValue(null)
                } else {
                    configBlocks.postValue(blocks)
                }
            }
        ) { code: String?, msg: String? -> configBlocks.postValue(null) }
    }

    /**
     * Posts the received info, which may be null. Any error posts null.
     */
    fun loadRideActivity() {
        val disposable = busCardService.getRideActivity(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
        disposable.subscribeData(this,
            { info: RideActivityInfo? -> rideActivity.postValue(info) }
        ) { code: String?, msg: String? -> rideActivity.postValue(null) }
    }

    /**
     * Reads as an empty string until account info has loaded.
     */
    val balance: String
        get() = if (hasAccountInfo()) {
            accountInfo.value!!.balance
        } else ""

    companion object {
        /**
         * No-op success handler, used where only the error path matters.
         */
        private val IgnoreResultCallback: (data: Any?) -> Unit = {}
    }

}
