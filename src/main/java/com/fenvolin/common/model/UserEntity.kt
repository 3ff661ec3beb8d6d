/*
 * Carries a user's profile, identity and access-token fields. A generated Moshi adapter
 * deserializes it, and it passes between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel form a pair: writeToParcel emits the sixteen strings and then the
 * refresh-time long in a fixed order, and the constructor reads them back in exactly that order.
 * CREATOR is the entry point Android uses to rebuild instances from a parcel.
 */
package com.fenvolin.common.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserEntity() : Parcelable {
    var xiaomaUserId: String? = null
    var identityType: String? = null

    /**
     * user info
     */
    var userId: String? = null
    var userType: String? = null
    var nickName: String? = null
    var userStatus: String? = null
    var isCertified: String? = null
    var isStudentCertified: String? = null
    var province: String? = null
    var city: String? = null
    var avatar: String? = null
    var birth: String? = null
    var gender: String? = null
    var name: String? = null

    /**
     * 手机号
     */
    var mobile: String? = null

    var accessToken: String? = null
    /**
     * Defaults to 0 when never set; unlike the other fields it is non-null, so it travels through
     * writeLong/readLong rather than the string calls.
     */
    var accessTokenRefreshTime: Long = 0
    /**
     * Reads must mirror writeToParcel's order; swapping or inserting a field on only one side
     * shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        xiaomaUserId = parcel.readString()
        identityType = parcel.readString()
        userId = parcel.readString()
        userType = parcel.readString()
        nickName = parcel.readString()
        userStatus = parcel.readString()
        isCertified = parcel.readString()
        isStudentCertified = parcel.readString()
        province = parcel.readString()
        city = parcel.readString()
        avatar = parcel.readString()
        birth = parcel.readString()
        gender = parcel.readString()
        name = parcel.readString()
        mobile = parcel.readString()
        accessToken = parcel.readString()
        accessTokenRefreshTime = parcel.readLong()
    }

    /**
     * A field added to the class must be written here and read at the same position in the Parcel
     * constructor, or it arrives at its default after transfer.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xiaomaUserId)
        parcel.writeString(identityType)
        parcel.writeString(userId)
        parcel.writeString(userType)
        parcel.writeString(nickName)
        parcel.writeString(userStatus)
        parcel.writeString(isCertified)
        parcel.writeString(isStudentCertified)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(avatar)
        parcel.writeString(birth)
        parcel.writeString(gender)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(accessToken)
        parcel.writeLong(accessTokenRefreshTime)
    }

    /**
     * 0 signals that none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            return UserEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
