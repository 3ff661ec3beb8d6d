/*
 * Describes the signed-in account, decoded from JSON by a Moshi-generated adapter and passed
 * between components as a Parcelable. The Parcel constructor and writeToParcel share one field
 * order that differs from the declaration order. The nullable Int and Boolean fields are boxed
 * through writeValue and readValue. Helper methods turn raw fields into display text: a nickname
 * with a placeholder, a gender label from a numeric code, and a phone value derived from
 * loginName.
 */
package com.fenvolin.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import com.fenvolin.common.extension.mobileEncrypt

@JsonClass(generateAdapter = true)
class LoginAccount() : Parcelable {

    /** 客户端分配给开发者的应用标识  */
    var appkey: String? = null

    /** 实际登录账号id，定位到具体的账户，如果该id为userId则为主账号信息  */
    var loginAccountId: String? = null

    /** 登录账号接口返回，对应loginAccountId  */
    var loginName: String? = null

    /** 默认支付渠道  */
    var defaultPayChannel: String? = null

    /** 用户性别：1:男 2:女 3:保密，默认为1  */
    var gender: String? = "1"

    /** 用户呢称  */
    var nickName: String? = null

    /** 用户额外信息  */
    var remark: String? = null

    /** 用户头像  */
    var avatar: String? = null

    /** 用户等级  */
    var level: String? = null

    /** 账户来源信息，地区、学校等   */
    var source: String? = null

    /**
     * Moshi maps the JSON key real onto this property.
     */
    @Json(name = "real")
    var isRealName: Boolean? = null

    /** 0,禁用，1 启用  */
    var status: Int? = 0
    /**
     * Returns nickName unless it is null or empty, in which case it returns a fixed placeholder
     * text; for example, nickName "" gives the placeholder.
     */
    fun getNickNameShow() = nickName.let {
        if (it.isNullOrEmpty()) "未设置昵称" else it
    }

    /**
     * 设备类型
     */
    var deviceType: Int? = 0

    /**
     * 用户签名
     */
    var signature: String? = null


    var selfUserId: String? = null

    /**
     * Must read in the same order writeToParcel writes. A null String read back stays null. status,
     * deviceType and isRealName keep a null value.
     */
    constructor(parcel: Parcel) : this() {
        appkey = parcel.readString()
        loginAccountId = parcel.readString()
        loginName = parcel.readString()
        gender = parcel.readString()
        nickName = parcel.readString()
        remark = parcel.readString()
        avatar = parcel.readString()
        level = parcel.readString()
        source = parcel.readString()
        // readValue returns the boxed value or null, and as? Int turns anything that is not an Int
        // into null instead of throwing.
        status = parcel.readValue(LoginAccount::class.java.classLoader) as? Int
        deviceType = parcel.readValue(LoginAccount::class.java.classLoader) as? Int
        signature = parcel.readString()
        selfUserId = parcel.readString()
        // In the parcel, defaultPayChannel comes after selfUserId, not at its declared place next
        // to loginName.
        defaultPayChannel = parcel.readString()
        isRealName = parcel.readValue(LoginAccount::class.java.classLoader) as? Boolean
    }

    /**
     * gender, status and deviceType may be null here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appkey)
        parcel.writeString(loginAccountId)
        parcel.writeString(loginName)
        parcel.writeString(gender)
        parcel.writeString(nickName)
        parcel.writeString(remark)
        parcel.writeString(avatar)
        parcel.writeString(level)
        parcel.writeString(source)
        parcel.writeValue(status)
        parcel.writeValue(deviceType)
        parcel.writeString(signature)
        parcel.writeString(selfUserId)
        parcel.writeString(defaultPayChannel)
        parcel.writeValue(isRealName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginAccount> {
        override fun createFromParcel(parcel: Parcel): LoginAccount {
            return LoginAccount(parcel)
        }

        override fun newArray(size: Int): Array<LoginAccount?> {
            return arrayOfNulls(size)
        }
    }

    // 获取性别文本
    fun getGenderText(): String {
        // Maps the codes 1, 2 and 3 to their labels; null or any other code gives an empty string.
        return when (gender) {
            "1" -> "男"
            "2" -> "女"
            "3" -> "保密"
            else -> ""
        }
    }

    // 获取脱敏后的手机号
    fun getPhone(): String? {
        // Yields null when loginName is null; otherwise it returns whatever mobileEncrypt returns
        // for loginName.
        return loginName?.mobileEncrypt()
    }



}
