/*
 * Describes one third-party account linked to a user, keyed by channelId, which LoginInfo compares
 * against 1 and 2. It parcels its fields in the order userId, channelId, createTime, user. The
 * nested UserEntity is written with writeParcelable and read back with that class's own class
 * loader, which gives null when user was null.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

/**
 * 第三方用户信息
 */
@JsonClass(generateAdapter = true)
class ThirdUserListEntity() : Parcelable {
    /**
     * 用户id
     */
    var userId: String? = null

    /**
     * 渠道ID
     */
    var channelId = 0

    var createTime: String? = null
    var user: UserEntity? = null

    constructor(parcel: Parcel) : this() {
        userId = parcel.readString()
        channelId = parcel.readInt()
        createTime = parcel.readString()
        user = parcel.readParcelable(UserEntity::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(channelId)
        parcel.writeString(createTime)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirdUserListEntity> {
        override fun createFromParcel(parcel: Parcel): ThirdUserListEntity {
            return ThirdUserListEntity(parcel)
        }

        override fun newArray(size: Int): Array<ThirdUserListEntity?> {
            return arrayOfNulls(size)
        }
    }

}
