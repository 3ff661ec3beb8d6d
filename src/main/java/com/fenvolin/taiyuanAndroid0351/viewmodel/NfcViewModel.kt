/*
 * Drives NFC card reading, card recharge and order payment by chaining encrypted backend calls
 * with commands run on the card. Every request serializes its parameters to JSON, encrypts the
 * JSON with AES_ENCRYPT_KEY and sends only the ciphertext, under "decryptData", through
 * BaseRequestParam. Reading and recharging follow the same pattern twice in a row: the server
 * returns a list of card commands, readSession.sendApdu runs them, and the card's responses go
 * into the next request. Results reach the UI only through the MutableLiveData fields, and a
 * loading dialog is shown for the length of the read and recharge chains. Orders are queried and
 * created separately, and creating one can hand off to ThirdPayManager.
 */
package com.fenvolin.taiyuanAndroid0351.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import api.NfcApi
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.e
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.NfcCardInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.ApiResponse
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.AES
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.payment.core.ThirdPayManager
import com.fenvolin.taiyuanAndroid0351.model.CardInitResp
import com.fenvolin.taiyuanAndroid0351.model.CardRechargeCommitResp
import com.fenvolin.taiyuanAndroid0351.model.CardRechargeResp
import com.fenvolin.taiyuanAndroid0351.model.CardRequestList
import com.fenvolin.taiyuanAndroid0351.model.OrderInfo
import com.fenvolin.taiyuanAndroid0351.model.OrderPayResp
import com.fenvolin.common.extension.toJson
import io.reactivex.rxjava3.core.Observable
import nfc.NfcCardReaderManager
import reader.CardReadSession
import reader.CardReader
import reader.Settings
import java.io.IOException

class NfcViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * Retrofit service built from the shared ApiClient; the !! makes construction of the ViewModel
     * throw if ApiClient.instance is null.
     */
    private val api: NfcApi = ApiClient.instance!!.createRetrofit(NfcApi::class)

    companion object {

        /**
         * 接口参数加密密钥
         */
        private const val AES_ENCRYPT_KEY = "YOUR_AES_KEY_16B"

        // Returns a new mutable list holding a single Settings reader, in the form readCard and
        // recharge take as their readers argument.
        fun defaultReaders(): List<CardReader> {
            return mutableListOf<CardReader>().apply {
                add(Settings())
            }
        }

    }

    /**
     * One builder shared by readCard and recharge; each call sets the manager and adds readers
     * before building the session that both of its flatMap stages use.
     */
    private val readSessionBuilder = CardReadSession.Builder()

    /**
     * Set at the end of readCard with the body of the cardConfirm response, which may be null.
     */
    val cardInfo = MutableLiveData<NfcCardInfo>()

    /**
     * 充值状态
     */
    val rechargeResult = MutableLiveData<Boolean>()

    /**
     * 查询到的订单信息
     */
    val orderInfo = MutableLiveData<OrderInfo>()

    /**
     * Receives the whole parsed order JSON object when createOrder runs with channel "3", in place
     * of a ThirdPayManager call.
     */
    var payJson = MutableLiveData<Any>()

    /**
     * 支付状态
     */
    var payStatus = MutableLiveData<Boolean>()

    /**
     * Holds the error text from any failed step of readCard; recharge reports failure through
     * rechargeResult instead.
     */
    var errorMessage: MutableLiveData<String> = MutableLiveData()


    /**
     * 充值
     */
    fun recharge(nfcCardReaderManager: NfcCardReaderManager, readers: List<CardReader>, opfare: String, cardno: String, tradeno: String, outid: String) {
        // Three stages: cardInit ("elecinit") returns commands for the card, their responses go to
        // cardRecharge ("elecrecharge"), and the card's answers to that batch go to
        // cardRechargeCommit ("eleccommit"). Only reaching the end sets rechargeResult to true.
        readSessionBuilder.setManager(nfcCardReaderManager)
        readSessionBuilder.readers.addAll(readers)
        val readSession = readSessionBuilder.build()

        val hashMap = mapOf(
            "opfare" to opfare,
            "cardno" to cardno,
            "txCode" to "elecinit"
        )
        // The plain map is serialized first; after encryption only the ciphertext is sent, wrapped
        // with the common parameters.
        val json = hashMap.toJson()
        val encryptToAESSafe =
            AES.encryptToAESSafe(json, AES_ENCRYPT_KEY)
        val map = mutableMapOf("decryptData" to encryptToAESSafe)
        // Both the success and the error callback dismiss this dialog, so every outcome of the
        // chain closes it.
        showLoadingDialog()
        val methodCall = api.cardInit(BaseRequestParam().addCommonParamWithMap(map))
                .flatMap { response: ApiResponse<CardInitResp> ->
                    val data = response.data
                    val cmdCardRequestListBeans = data?.cardrequestList
                    // A successful response with a null or empty command list also fails the
                    // chain; the error text then comes from response.msg and may be null.
                    if (response.success && !cmdCardRequestListBeans.isNullOrEmpty()) {
                        try {
                            val commandCardResponseList =
                                readSession.sendApdu(cmdCardRequestListBeans)
                            cardRecharge(commandCardResponseList, opfare, cardno, tradeno, outid)

                        } catch (e: IOException) {
                            Observable.error(
                                Throwable("读卡命令执行失败")
                            )
                        }

                    } else {
                        Observable.error(
                            Throwable(response.msg?.message)
                        )
                    }
                }
                .flatMap { response: ApiResponse<CardRechargeResp> ->
                    val data = response.data
                    val cmdCardRequestListBeans = data?.cardrequestList
                    if (response.success && !cmdCardRequestListBeans.isNullOrEmpty()) {
                        try {
                            val commandCardResponseList = readSession.sendApdu(
                                cmdCardRequestListBeans
                            )

                            // planid from the recharge response goes into the commit request; a
                            // missing one is sent as an empty string.
                            val currentPlanid = data?.planid ?: ""

                            cardRechargeCommit(
                                commandCardResponseList, currentPlanid, cardno, tradeno
                            )

                        } catch (e: IOException) {

                            Observable.error(
                                Throwable("读卡命令执行失败")
                            )
                        }

                    } else {

                        Observable.error(
                            Throwable(response.msg?.message)
                        )
                    }

                }.compose(
                    NetworkScheduler.compose()
                )
        methodCall.subscribeData(this,
            {
                dismissLoadingDialog()
                // The commit response body is not inspected; reaching onSuccess is enough to
                // report the recharge as done.
                rechargeResult.value = true
            },
                { _: String, errorMsg ->
                    dismissLoadingDialog()
                    rechargeResult.value = false
                    // Logs the error under the tag "AAA" after reporting failure.
                    errorMsg.e("AAA")
                }

        )
    }

    /**
     * 充值
     */
    private fun cardRecharge(
        cmdCardRequestListBeans: List<String>,
        opfare: String,
        cardno: String,
        tradeno: String,
        orderNumber: String
    ): Observable<ApiResponse<CardRechargeResp>> {
        // "cardresponse_data" carries the card's answers to the init commands, despite the
        // parameter name; the order number goes out as "outId".
        val hashMap = mapOf(
            "cardresponse_data" to cmdCardRequestListBeans,
            "opfare" to opfare,
            "cardno" to cardno,
            "tradeno" to tradeno,
            "txCode" to "elecrecharge",
            "outId" to orderNumber

        )
        val json = hashMap.toJson()
        val encryptToAESSafe =
            AES.encryptToAESSafe(json, AES_ENCRYPT_KEY)
        val map = mutableMapOf("decryptData" to encryptToAESSafe)

        return api.cardRecharge(
            BaseRequestParam().addCommonParamWithMap(map)
        )
    }

    /**
     * 充值确认
     */
    private fun cardRechargeCommit(
        cmdCardRequestListBeans: List<String>,
        planid: String,
        cardno: String,
        tradeNo: String
    ): Observable<ApiResponse<CardRechargeCommitResp>> {
        // Sends the card's answers to the recharge commands, with the planid from cardRecharge;
        // here the trade number is keyed "tradeNo".
        val hashMap = mapOf(
            "cardresponse_data" to cmdCardRequestListBeans,
            "planid" to planid,
            "cardno" to cardno,
            "txCode" to "eleccommit",
            "tradeNo" to tradeNo

        )
        val json = hashMap.toJson()
        val encryptToAESSafe =
            AES.encryptToAESSafe(json, AES_ENCRYPT_KEY)
        val map = mutableMapOf("decryptData" to encryptToAESSafe)

        return api.cardRechargeCommit(
            BaseRequestParam().addCommonParamWithMap(map)
        )
    }

    /**
     * 读卡初始化
     */
    private fun cardRequestList(cmdCardRequestListBeans: List<String>): Observable<ApiResponse<CardRequestList>> {

        // Sends the card's answers to the cardRequestInit commands; the response carries the next
        // command batch, used by readCard's second stage.
        val hashMap = mapOf(
            "cardresponse_data" to cmdCardRequestListBeans
        )
        val json = hashMap.toJson()
        val encryptToAESSafe =
            AES.encryptToAESSafe(json, AES_ENCRYPT_KEY)
        val map = mutableMapOf("decryptData" to encryptToAESSafe)
        return api.cardRequestList(
            BaseRequestParam().addCommonParamWithMap(map)
        )
    }

    /**
     * 读卡确认
     */
    private fun cardConfirm(cmdCardConfirmListBeans: List<String>): Observable<ApiResponse<NfcCardInfo>> {

        // Needs at least three responses, because the entry third from the end is checked: with
        // five responses, index 2. If that entry starts with "6A82", ignoring case, it is replaced
        // by the fixed string below before the list is encrypted.
        val mutableCardResponseList = cmdCardConfirmListBeans?.toMutableList()
        val size = mutableCardResponseList!!.size
        val cmdCardConfirmListBean = mutableCardResponseList[size - 3]
        if (cmdCardConfirmListBean.startsWith("6A82", true)) {
            mutableCardResponseList[size - 3] =
                "0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000009000"
        }
        "mutableCardResponseList: ${GsonUtils.toJson(mutableCardResponseList)}".e("AAA")
        val hashMap = mapOf(
            "cardresponse_data" to mutableCardResponseList

        )
        val json = hashMap.toJson()
        val encryptToAESSafe =
            AES.encryptToAESSafe(json, AES_ENCRYPT_KEY)
        val map = mutableMapOf("decryptData" to encryptToAESSafe)
        return api.cardConfirm(
            BaseRequestParam().addCommonParamWithMap(map)
        )
    }

    /**
     * 查询订单
     */
    fun queryOrder(
        orderNumber: String,
        orderType: String = "1"
    ) {
        // orderType defaults to "1"; mobile and loginAccountId are read from UserInfoManager at
        // call time.
        val hashMap = mutableMapOf(
            "outId" to orderNumber,
            "orderType" to orderType,
            "mobile" to UserInfoManager.getLoginName(),
            "loginAccountId" to UserInfoManager.getLoginAccountId()
        )
        val json = hashMap.toJson()
        val encryptToAESSafe =
            AES.encryptToAESSafe(json, AES_ENCRYPT_KEY)
        val map = mutableMapOf("decryptData" to encryptToAESSafe)
        val methodCall = api.queryOrder(
            BaseRequestParam().addCommonParamWithMap(map)
        )
            .compose(NetworkScheduler.compose())
        methodCall.subscribeData(this,
            { response: OrderInfo? ->
                if (response != null) {
                    // A null body leaves orderInfo unchanged; a failure only shows a toast and
                    // touches no LiveData.
                    orderInfo.value = response
                }
            }, { _, errorMsg ->
                ToastUtil.showShort(errorMsg)
            }
        )
    }

    /**
     * 读卡流程
     *
     */
    fun readCard(nfcCardReaderManager: NfcCardReaderManager, readers: List<CardReader>) {
        // Four steps: cardRequestInit with a fixed mark returns commands, their responses go to
        // cardRequestList, the next batch runs on the card, and its responses go to cardConfirm,
        // whose NfcCardInfo ends in cardInfo.
        readSessionBuilder.setManager(nfcCardReaderManager)
        readSessionBuilder.readers.addAll(readers)
        val readSession = readSessionBuilder.build()

        val hashMap = mapOf(
            "mark" to "taiyuannfc"
        )
        val json = hashMap.toJson()
        val encryptToAESSafe =
            AES.encryptToAESSafe(json, AES_ENCRYPT_KEY)
        val map = mutableMapOf("decryptData" to encryptToAESSafe)
        showLoadingDialog()
        val methodCall = api.cardRequestInit(
            BaseRequestParam().addCommonParamWithMap(map)
        ).flatMap { response: ApiResponse<CardRequestList> ->
            val data = response.data
            val cmdCardRequestListBeans = data?.cardrequestList
            if (response.success && !cmdCardRequestListBeans.isNullOrEmpty()) {
                try {
                    val commandCardResponseList =
                        readSession.sendApdu(cmdCardRequestListBeans)
                    cardRequestList(
                        commandCardResponseList
                    )

                } catch (e: IOException) {
                    // This is the only branch that prints the stack trace before turning the
                    // exception into an Observable error.
                    e.printStackTrace()

                    Observable.error(
                        Throwable("读卡命令执行失败")
                    )
                }

            } else {

                Observable.error(
                    Throwable(response.msg?.message)
                )
            }
        }
            .flatMap { response: ApiResponse<CardRequestList> ->
                val data = response.data
                // The second command batch comes from the cardRequestList response, checked under
                // the same rules as the first.
                val cmdCardConfirmListBeans = data?.cardrequestList
                if (response.success && !cmdCardConfirmListBeans.isNullOrEmpty()) {
                    try {
                        val commandCardResponseList = readSession.sendApdu(
                            cmdCardConfirmListBeans
                        )
                        cardConfirm(commandCardResponseList)
                    } catch (e: IOException) {
                        Observable.error(
                            Throwable("读卡确认命令执行失败")
                        )
                    }

                } else {
                    Observable.error(
                        Throwable(response.msg?.message)
                    )
                }
            }
            .compose(NetworkScheduler.compose())
        methodCall.subscribeData(this,
            { response: NfcCardInfo? ->
                dismissLoadingDialog()
                // Assigned even when the body is null, so observers may receive null.
                cardInfo.value = response
            },
            { _: String, errorMsg ->
                dismissLoadingDialog()
                errorMessage.value = errorMsg
            }
        )
    }

    /**
     * 创建订单并发起支付
     */
    fun createOrder(
        amount: String,
        channelId: String,
        orderType: String,
        orderNumber: String,
        from: Activity
    ) {
        // Name and card type name come from the cached card info; if none is cached, both are sent
        // as empty strings.
        val name = CacheDataUtil.getNfcCardInfo()?.name ?: ""
        val cardTypeName = CacheDataUtil.getNfcCardInfo()?.detailname ?: ""
        val hashMap = mutableMapOf(
            "amount" to amount,
            "channelId" to channelId,
            "orderType" to orderType,
            "outId" to orderNumber,
            "loginAccountId" to UserInfoManager.getLoginAccountId(),
            "mobile" to UserInfoManager.getLoginName(),
            "name" to name,
            "cardTypeName" to cardTypeName

        )
        val json = hashMap.toJson()
        val encryptToAESSafe =
            AES.encryptToAESSafe(json, AES_ENCRYPT_KEY)
        val map = mutableMapOf("decryptData" to encryptToAESSafe)
        val methodCall = api.createOrder(BaseRequestParam().addCommonParamWithMap(map))
            .compose(NetworkScheduler.compose())
        methodCall.subscribeData(this,
            { response: OrderPayResp? ->
                val orderInfo = response?.orderStr
                if (orderInfo != null) {
                    // orderStr is serialized with Gson and parsed back, so asJsonObject requires
                    // it to serialize to a JSON object; a missing rechargePageParam becomes an
                    // empty string.
                    val result = GsonUtils.toJson(orderInfo)
                    if (!result.isNullOrBlank()) {
                        val parseString = JsonParser.parseString(result)
                        val asJsonObject: JsonObject = parseString.asJsonObject
                        val rechargePageParam =
                            asJsonObject["rechargePageParam"]?.asString ?: ""
                        // Channels "1" and "2" both go to doPay with the extracted
                        // rechargePageParam; "3" hands the full object to payJson; any other
                        // channelId does nothing after the order is created.
                        when {
                            TextUtils.equals("2", channelId) -> {
                                doPay(channelId, rechargePageParam, from)
                            }
                            TextUtils.equals("1", channelId) -> {
                                doPay(channelId, rechargePageParam, from)
                            }
                            TextUtils.equals("3", channelId) -> {
                                payJson.postValue(asJsonObject)
                            }
                        }
                    } else {
                        ToastUtil.showShort("返回参数为空")
                    }
                }
                // The trade number is cached whenever it is not blank, even when orderStr was
                // null.
                if (!response?.tradeNo.isNullOrBlank())
                    CacheDataUtil.setMNfcTradeNo(response?.tradeNo ?: "")
            }, { _, errorMsg ->
                ToastUtil.showShort(errorMsg)
            }
        )
    }

    fun doPay(
        channelId: String,
        rechargePageParam: String,
        from: Activity
    ) {
        // Success posts true, while cancel and error both post false, so observers of payStatus
        // cannot tell cancel from error; postValue can be called from any thread.
        ThirdPayManager.getInstance().doPay(
            channelId,
            rechargePageParam,
            from
        ) {
            setPaySuccess {
                payStatus.postValue(true)
            }
            setPayCancel {
                payStatus.postValue(false)
            }
            setPayError {
                payStatus.postValue(false)
            }
        }
    }


}
