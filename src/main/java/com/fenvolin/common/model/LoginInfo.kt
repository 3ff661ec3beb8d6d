/*
 * Holds a login result: a status, a token, the LoginAccount and the linked third-party accounts,
 * decoded from JSON by Moshi and passed between components as a Parcelable. bindAlipay and
 * bindWechat scan thirdUserList for channelId 1 and 2, and getThirdUserInfo returns the first
 * entry for a given channel. The nested objects are parceled through their own CREATOR or class
 * loader, in the order writeToParcel sets.
 */
package com.fenvolin.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
class LoginInfo() : Parcelable{
    //登录状态码
    var status: Int? = null

    // 登录token
    var loginToken: String? = null

    // 登录账号信息
    var loginAccount: LoginAccount? = null

    //  第三方账户集合
    @Json(name = "thridUserList")
var thirdUserList: List<ThirdUserListEntity>? = null

    //是否新用户标识
    var newUserFlag: Int? = null

    val bindAlipay: Boolean
        get() {
            var bindAlipay=false
            if (thirdUserList.isNullOrEmpty()){
                return  bindAlipay
            }
            // return@forEach ends only the current lambda call, so the remaining entries are still
            // visited. The flag only moves from false to true, so any entry with channelId 1 makes
            // the result true, and null entries never match.
            thirdUserList?.forEach {
                if (it?.channelId==1){
                    bindAlipay=true
                    return@forEach
                }
            }
            return bindAlipay
        }

    val bindWechat: Boolean
        get() {
            var bindWechat=false
            if (thirdUserList.isNullOrEmpty()){
                return  bindWechat
            }
            thirdUserList?.forEach {
               if (it?.channelId==2){
                   bindWechat=true
                   return@forEach
               }
            }
            return bindWechat
        }


    // 返回第一个匹配渠道的第三方账户
    fun getThirdUserInfo(channelId:Int):ThirdUserListEntity?{
        var thirdUserListEntity:ThirdUserListEntity?=null
        thirdUserList?.forEach {
            // The null check keeps the first match: for channelIds [2, 1, 2] and a channelId of 2,
            // the entry at index 0 is returned. No match or a null list gives null.
            if (thirdUserListEntity==null && it?.channelId==channelId){
                thirdUserListEntity=it
            }
        }
        return thirdUserListEntity

    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeString(loginToken)
        parcel.writeParcelable(loginAccount, flags)
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // null list and an empty list stay distinct.
        parcel.writeTypedList(thirdUserList)
        parcel.writeValue(newUserFlag)
    }
    constructor(parcel: Parcel) : this() {
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        loginToken = parcel.readString()
        loginAccount = parcel.readParcelable(LoginAccount::class.java.classLoader)
        thirdUserList = parcel.createTypedArrayList(ThirdUserListEntity.CREATOR)
        newUserFlag = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    companion object CREATOR : Parcelable.Creator<LoginInfo> {
        override fun createFromParcel(parcel: Parcel): LoginInfo {
            return LoginInfo(parcel)
        }

        override fun newArray(size: Int): Array<LoginInfo?> {
            return arrayOfNulls(size)
        }
    }
}
