/*
 * Keeps the signed-in user's session in memory and in CacheDataUtil, with getters that return an
 * empty string or false while logged out. login, bindPhoneLogin, both updateUserInfo overloads and
 * logout each change the in-memory LoginInfo first, then (except logout) write it to the cache,
 * then post an event on LiveDataBus so observers can refresh. Certification flag, ID number and
 * real name are kept apart in SpUtil and filled by the two certify-validate requests, the Aes
 * variant decrypting the fields first. login fires both the card-opening and the AES certify
 * requests, while bindPhoneLogin fires only the card request.
 */
package com.fenvolin.common.manager

import android.text.TextUtils
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.model.SelfOpenCardResponse
import com.fenvolin.common.model.UserCertInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.AES
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.SpUtil
import com.fenvolin.common.utils.ValidateUtil

object UserInfoManager {

    private const val USER_CENTER_LOGIN_ACCOUNT = "USER_CENTER_LOGIN_ACCOUNT"

    /**
     * Read from the cache once, when the object is first accessed; a non-null cached value makes
     * the app start out logged in.
     */
    private var mLoginInfo: LoginInfo? =
        CacheDataUtil.getData(USER_CENTER_LOGIN_ACCOUNT, LoginInfo::class.java)

    /**
     * Set from mLoginInfo here and again in login, bindPhoneLogin and logout, but
     * updateUserInfo(LoginInfo?) leaves it unchanged; the getters check it before reading
     * mLoginInfo.
     */
    @Volatile
    private var mIsLogin: Boolean = mLoginInfo != null

    fun getLoginInfo() = mLoginInfo

    fun isLogin() = mIsLogin

    /**
     * The login-account getters return this both while logged out and when a field on the account
     * is null.
     */
    private const val STR_DEFAULT_VALUE = ""

    private const val USER_CERTIFY: String = "USER_CERTIFY"

    private const val USER_ID_CARD_NO: String = "USER_ID_CARD_NO"

    private const val USER_CERT_NAME: String = "USER_CERT_NAME"

    /**
     * 是否已认证，不看isRealName字段，以userCertifyValidate/userCertifyValidateAes接口的结果为准
     */
    fun getHasCert(): Boolean {
        // Defaults to false when nothing is stored, so the user reads as uncertified until a
        // validate request answers.
        return SpUtil.getBoolean(USER_CERTIFY, false)
    }

    fun setHasCert(hasCert: Boolean) {
        SpUtil.put(USER_CERTIFY, hasCert)
    }

    /**
     * 获取真实姓名
     */
    fun getCertName(): String = SpUtil.getString(USER_CERT_NAME)

    fun setCertName(certName: String) {
        SpUtil.put(USER_CERT_NAME,certName)
    }

    /**
     * 获取身份证号
     */
    fun getIdCardNo(): String = SpUtil.getString(USER_ID_CARD_NO)

    fun setIdCardNo(idCardNo: String) {
        SpUtil.put(USER_ID_CARD_NO, idCardNo)
    }

    fun getAvatar(): String {
        if (!mIsLogin) {
            return STR_DEFAULT_VALUE
        }
        return mLoginInfo?.loginAccount?.avatar ?: STR_DEFAULT_VALUE
    }

    fun getDefaultPayChannel(): String {
        if (!mIsLogin) {
            return STR_DEFAULT_VALUE
        }
        val defaultPayChannel = mLoginInfo?.loginAccount?.defaultPayChannel ?: STR_DEFAULT_VALUE
        if (TextUtils.isEmpty(defaultPayChannel)) {
            return STR_DEFAULT_VALUE
        }
        return defaultPayChannel
    }

    fun getDisplayLoginName(): String {
        return getDisplayLoginName(true);
    }

    /**
     * With isEncrypt false and loginName "13812345678", insert(3) gives "138 12345678", and
     * insert(8) then lands after "1234", giving "138 1234 5678". The second index counts the space
     * added by the first insert.
     */
    fun getDisplayLoginName(isEncrypt: Boolean): String {
        if (!mIsLogin) {
            return STR_DEFAULT_VALUE
        }
        // The elvis makes phone non-null despite its type; a name that fails isPhone is returned
        // unchanged, without spaces.
        var phone: String? = mLoginInfo?.loginAccount?.loginName ?: STR_DEFAULT_VALUE
        if (ValidateUtil.isPhone(phone)) {
            if (isEncrypt) {
                phone = ValidateUtil.mobileEncrypt(phone)
            }
            val builder = StringBuilder(phone)
            builder.insert(3, " ")
                .insert(8, " ")
            return builder.toString()
        }
        return phone ?: STR_DEFAULT_VALUE
    }

    fun getLoginAccountId(): String {
        if (!mIsLogin) {
            return STR_DEFAULT_VALUE
        }
        return mLoginInfo?.loginAccount?.loginAccountId ?: STR_DEFAULT_VALUE
    }

    fun getLoginName(): String {
        if (!mIsLogin) {
            return STR_DEFAULT_VALUE
        }
        return mLoginInfo?.loginAccount?.loginName ?: STR_DEFAULT_VALUE
    }

    fun getLoginToken(): String {
        if (mIsLogin) {
            return mLoginInfo?.loginToken ?: STR_DEFAULT_VALUE
        }
        return STR_DEFAULT_VALUE
    }

    fun getNickName(): String {
        if (!mIsLogin) {
            return STR_DEFAULT_VALUE
        }
        return mLoginInfo?.loginAccount?.nickName ?: STR_DEFAULT_VALUE
    }

    fun getSignature(): String {
        if (!mIsLogin) {
            return STR_DEFAULT_VALUE
        }
        return mLoginInfo?.loginAccount?.signature ?: STR_DEFAULT_VALUE
    }

    fun getUserGender(): String {
        if (!mIsLogin) {
            return STR_DEFAULT_VALUE
        }
        mLoginInfo?.loginAccount?.let {
            // An account with a null gender reads as "1", while a missing account reads as an
            // empty string.
            return it.gender ?: "1"
        }
        return STR_DEFAULT_VALUE
    }

    //是否是实名用户
    fun isRealName(): Boolean {
        if (!mIsLogin) {
            return false
        }
        return mLoginInfo?.loginAccount?.isRealName ?: false
    }

    /**
     * A null loginInfo sets the state to logged out and is still cached and posted on
     * BIND_PHONE_SUCCESS. Unlike login, this does not refresh certification data.
     */
    fun bindPhoneLogin(loginInfo: LoginInfo?) {
        mLoginInfo = loginInfo
        mIsLogin = mLoginInfo != null
        CacheDataUtil.saveData(USER_CENTER_LOGIN_ACCOUNT, loginInfo)
        LiveDataBus.getInstance()
            .with("BIND_PHONE_SUCCESS", LoginInfo::class.java)
            .postValue(mLoginInfo)
        // selfOpenCard sends a request only for a non-null loginInfo with loginAccountId and
        // loginName set. Otherwise it returns without a request.
        selfOpenCard()
    }

    /**
     * Memory is updated before the event is posted and the requests start, so observers and both
     * requests read the new account through the getters.
     */
    fun login(loginInfo: LoginInfo?) {
        mLoginInfo = loginInfo
        mIsLogin = mLoginInfo != null
        CacheDataUtil.saveData(USER_CENTER_LOGIN_ACCOUNT, loginInfo)
        LiveDataBus.getInstance()
            .with("LOGIN_SUCCESS", LoginInfo::class.java)
            .postValue(mLoginInfo)
        selfOpenCard()
        userCertifyValidateAes()
    }

    /**
     * The early return means LOGOUT is posted only on a change from logged in to logged out.
     * Before posting, it removes the account key and the three certification keys through
     * CacheDataUtil.
     */
    fun logout() {
        if (!mIsLogin) {
            return
        }
        mLoginInfo = null
        mIsLogin = false
        CacheDataUtil.removeDataForKey(USER_CENTER_LOGIN_ACCOUNT)
        CacheDataUtil.removeDataForKey(USER_CERTIFY)
        CacheDataUtil.removeDataForKey(USER_ID_CARD_NO)
        CacheDataUtil.removeDataForKey(USER_CERT_NAME)
        LiveDataBus.getInstance()
            .with("LOGOUT", Boolean::class.java)
            .postValue(true)
    }

    /**
     * Replaces the whole object and its cache entry without touching mIsLogin, so passing null
     * while logged in makes the getters return "" while isLogin() still reports true.
     */
    fun updateUserInfo(loginInfo: LoginInfo?) {
        mLoginInfo = loginInfo
        CacheDataUtil.saveData(USER_CENTER_LOGIN_ACCOUNT, loginInfo)
        LiveDataBus.getInstance()
            .with("USER_INFO_UPDATE", LoginInfo::class.java)
            .postValue(mLoginInfo)
    }

    /**
     * The request is not awaited and its result goes to SpUtil inside the callback. A null
     * response leaves stored values as they are, and a missing certData stores false and two empty
     * strings. The !! throws if ApiClient has no instance.
     */
    fun userCertifyValidate() {
        ApiClient.getInstance()!!
            .createRetrofit(ICommonApi::class.java)
            .userCertifyValidate(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData({ info: UserCertInfo? ->
                if (info != null) {
                    setHasCert(info.certData?.cert ?: false)
                    setIdCardNo(info.certData?.certNo ?: STR_DEFAULT_VALUE)
                    setCertName(info.certData?.certName ?: STR_DEFAULT_VALUE)
                }
            })
    }

    /**
     * Same flow as userCertifyValidate, except that certNo and certName are passed through
     * AES.decryptFromAESSafe before they are stored.
     */
    fun userCertifyValidateAes() {
        ApiClient.getInstance()!!
            .createRetrofit(ICommonApi::class.java)
            .userCertifyValidateAes(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData({ info: UserCertInfo? ->
                if (info != null) {
                    setHasCert(info.certData?.cert ?: false)
                    setIdCardNo(AES.decryptFromAESSafe(info.certData?.certNo
                        ?: STR_DEFAULT_VALUE))
                    setCertName(AES.decryptFromAESSafe(info.certData?.certName
                        ?: STR_DEFAULT_VALUE))
                }
            })
    }

    /**
     * Edits the cached account in place. Because gender and signature default to null, a call with
     * only avatar and nickName overwrites both with null. Nothing is saved or posted when logged
     * out or when the account is missing.
     */
    fun updateUserInfo(
        avatar: String?, nickName: String?,
        gender: String? = null,
        signature: String? = null,
    ) {
        if (!mIsLogin) {
            return
        }
        mLoginInfo?.loginAccount?.let {
            it.avatar = avatar
            it.gender = gender
            it.nickName = nickName
            it.signature = signature
            CacheDataUtil.saveData(USER_CENTER_LOGIN_ACCOUNT, mLoginInfo)
            LiveDataBus.getInstance()
                .with("USER_INFO_UPDATE", LoginInfo::class.java)
                .postValue(mLoginInfo)
        }
    }

    /**
     * Each elvis return skips the request when the account, its ID or its name is null. The ?.
     * chain on ApiClient skips the request when no instance exists, whereas the validate calls use
     * !! and throw in that case.
     */
    private fun selfOpenCard() {
        val userId = getLoginInfo()?.loginAccount?.loginAccountId ?: return
        val mobile = getLoginInfo()?.loginAccount?.loginName ?: return
        val params = mutableMapOf<String, Any?>().apply {
            put("userId", userId)
            put("mobile", mobile)
        }
        ApiClient.getInstance()?.createRetrofit(ICommonApi::class)
            ?.selfOpenCard(BaseRequestParam().addCommonParamWithMap(params))
            ?.compose(NetworkScheduler.compose())
            ?.subscribeData({ t: SelfOpenCardResponse? ->
                if (t != null && !TextUtils.isEmpty(t.cardNo)) {
                    LiveDataBus.getInstance()
                        .with("card_no", String::class.java)
                        .postValue(t.cardNo)
                }
            })
    }

    /**
     * The success callback is empty, so sending the request with registerChannel "01" is the whole
     * effect; the response is not stored.
     */
    private fun syncAccessToken() {
        val params = mutableMapOf<String, Any?>().apply {
            put("registerChannel", "01")
        }
        ApiClient.getInstance()!!
            .createRetrofit(ICommonApi::class.java)
            .syncAccessToken(BaseRequestParam().addCommonParamWithMap(params))
            .compose(NetworkScheduler.compose())
            .subscribeData({ })
    }

}
