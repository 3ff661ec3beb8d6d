/*
 * Drives a lost-card and reissue flow by calling CodeApiService and publishing each result into
 * its own LiveData for the screen to observe. Each call builds a BaseRequestParam, runs through
 * NetworkScheduler.compose() and handles the outcome in subscribeData: success stores the data and
 * failure toasts the server message. loadUserCertInfo stores the decrypted ID number and certified
 * name in UserInfoManager. applyLostCard and loadIcCards read those values back and re-encrypt
 * them, so they rely on that data being present.
 */
package com.fenvolin.code.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.CodeApiService
import com.fenvolin.code.model.BindCardInfo
import com.fenvolin.code.model.ICCardInfo
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.i
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.UserCertInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.AES
import com.fenvolin.common.utils.ToastUtil

class LostAndReissueViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * Created once per view model; the `!!` throws if ApiClient.getInstance() returns null.
     */
    private val api: CodeApiService = ApiClient.getInstance()!!.createRetrofit(CodeApiService::class)

    val bindCards = MutableLiveData<List<BindCardInfo>>()
    val reissueBindCards = MutableLiveData<List<BindCardInfo>>()
    /**
     * Only applyLostCard sets this: true when the lost-card request succeeds and false when it
     * fails, so it reports a result rather than progress.
     */
    val isLoading = MutableLiveData<Boolean>()
    val userCertInfo = MutableLiveData<UserCertInfo>()
    val icCards = MutableLiveData<List<ICCardInfo>>()

    // 短信验证码相关
    val smsSent = MutableLiveData<Boolean>()        // 发送短信结果
    val verifySuccess = MutableLiveData<Boolean>()   // 校验短信结果

    fun loadBindCards() {
        // When the user is not logged in, no request is sent and bindCards keeps whatever value it
        // already had.
        if (!UserInfoManager.isLogin()) return

        val param = BaseRequestParam().addCommonParamWithMap()
        api.loadBindCardList(param)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                bindCards.value = it
            }, { _, msg ->
                bindCards.value = emptyList()
                ToastUtil.showShort(msg)
            })
    }

    fun loadCertifiedBindCards() {
        if (!UserInfoManager.isLogin()) return

        val param = BaseRequestParam().addCommonParamWithMap()
        api.loadCertifiedBindCardList(param)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // This writes to bindCards, the same field that loadBindCards fills, so whichever
                // response arrives last decides what observers see.
                bindCards.value = it
            }, { _, msg ->
                bindCards.value = emptyList()
                ToastUtil.showShort(msg)
            })
    }

    fun sendSmsCode(authType: String, cardMobile: String) {
        val map = mapOf(
            "authType" to authType,
            "cardMobile" to cardMobile,
        )
        val param = BaseRequestParam().addCommonParamWithMap(map)
        api.sendSmsCode(param)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // Each call posts a fresh value, so observers are notified again even if an
                // earlier send already produced true.
                smsSent.value = true
            }, { _, msg ->
                smsSent.value = false
                ToastUtil.showShort(msg)
            })
    }

    fun verifySmsCode(verifyCode: String, authType: String, cardMobile: String) {
        val map = mapOf(
            "verifyCode" to verifyCode,
            "authType" to authType,
            "cardMobile" to cardMobile,
        )
        val param = BaseRequestParam().addCommonParamWithMap(map)
        api.checkSmsCode(param)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // Failure posts false as well as showing a toast, so the screen can tell a
                // rejected code from one that is still pending.
                verifySuccess.value = true
            }, { _, msg ->
                verifySuccess.value = false
                ToastUtil.showShort(msg)
            })
    }

    fun applyLostCard(outId: String, cardTypeName: String) {
        val map = mapOf(
            "outId" to outId,
            "idCardNo" to AES.encryptToAESSafe(UserInfoManager.getIdCardNo()),
            "mobile" to UserInfoManager.getLoginName(),
            "name" to AES.encryptToAESSafe(UserInfoManager.getCertName()),
            "cardTypeName" to cardTypeName
        )
        val param = BaseRequestParam().addCommonParamWithMap(map)
        api.applyLost(param)
            .compose(NetworkScheduler.compose())
            .doOnSubscribe { showLoadingDialog() }
            .doOnComplete { dismissLoadingDialog() }
            .doOnError { dismissLoadingDialog() }
            .subscribeData(this, {
                isLoading.value = true
            }, { _, msg ->
                isLoading.value = false
                ToastUtil.showShort(msg)
            })
    }

    fun loadIcCards() {
        if (!UserInfoManager.isLogin()) return

        // These are the same encrypted identity fields that applyLostCard sends, taken from values
        // stored by loadUserCertInfo.
        val map = mapOf(
            "idCardNo" to AES.encryptToAESSafe(UserInfoManager.getIdCardNo()),
            "name" to AES.encryptToAESSafe(UserInfoManager.getCertName())
        )

        val param = BaseRequestParam().addCommonParamWithMap(map)
        api.loadIcCardList(param)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                icCards.value = it
            }, { _, msg ->
                icCards.value = emptyList()
                ToastUtil.showShort(msg)
            })
    }

    fun loadUserCertInfo() {
        if (!UserInfoManager.isLogin()) return
        val param = BaseRequestParam().addCommonParamWithMap()
        api.userCertifyValidateAes(param)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // A null payload skips the UserInfoManager updates, but it is still posted to
                // userCertInfo below.
                if (it != null) {
                    // A missing certData counts as not certified, and missing certNo or certName
                    // fall back to an empty string before decryption.
                    UserInfoManager.setHasCert(it.certData?.cert ?: false)
                    UserInfoManager.setIdCardNo(AES.decryptFromAESSafe(it.certData?.certNo ?: ""))
                    "certNo encryptData: ${it.certData?.certNo}".i("AAA")
                    UserInfoManager.setCertName(AES.decryptFromAESSafe(it.certData?.certName ?: ""))
                    "certName encryptData: ${it.certData?.certName}".i("AAA")
                }
                // This is posted after UserInfoManager is updated, so observers that read the
                // manager see the new values; on failure only a toast is shown and userCertInfo is
                // left unchanged.
                userCertInfo.value = it
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

}
