/*
 * Moves a third-party account id, its login data and a channel number between Android components
 * through a Parcel; the Parcel constructor, reached via CREATOR, reads the fields back in the
 * order writeToParcel writes them.
 */
package com.fenvolin.usercenter.model

import android.os.Parcel
import android.os.Parcelable
import com.fenvolin.common.model.LoginInfo

class ThirdAuthInfo : Parcelable {
    var userId: String?=null //第三方账号id
    var loginInfo: LoginInfo?=null
    var channelType: Int? = null //渠道Id

    constructor()

    /**
     * Reads must follow the write order exactly, since a mismatch shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readString()
        loginInfo = parcel.readParcelable(LoginInfo::class.java.classLoader)
        // as? Int yields null for a stored null instead of throwing.
        channelType = parcel.readValue(Int::class.java.classLoader) as? Int
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeParcelable(loginInfo, flags)
        // writeValue also records null, so the reader stays in step with the writer
        parcel.writeValue(channelType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirdAuthInfo> {
        override fun createFromParcel(parcel: Parcel): ThirdAuthInfo {
            return ThirdAuthInfo(parcel)
        }

        override fun newArray(size: Int): Array<ThirdAuthInfo?> {
            return arrayOfNulls(size)
        }
    }
}
