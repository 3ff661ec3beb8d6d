/*
 * Holds one saved address, with its coordinates and city stored as strings. Moshi's generated
 * adapter turns it into JSON, and Parcelable lets it pass between Android components. A topStatus
 * of "1" marks an address as pinned.
 */
package com.fenvolin.ralnoto.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import com.fenvolin.common.base.BaseRequest

@JsonClass(generateAdapter = true)
class CommonlyAddress(
        var id: Int = 0,
        var locationName: String? = null,
        var longitudeInfo: String? = null,
        var latitudeInfo: String? = null,
        var cityName: String? = null,
        var cityCode: String? = null,
        var locationDetail: String? = null,
        var labelText: String? = null,
        var topStatus: String? = null
) : BaseRequest(), Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so the two must change
     * together or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(locationName)
        parcel.writeString(longitudeInfo)
        parcel.writeString(latitudeInfo)
        parcel.writeString(cityName)
        parcel.writeString(cityCode)
        parcel.writeString(locationDetail)
        parcel.writeString(labelText)
        parcel.writeString(topStatus)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonlyAddress> {
        override fun createFromParcel(parcel: Parcel): CommonlyAddress {
            return CommonlyAddress(parcel)
        }

        override fun newArray(size: Int): Array<CommonlyAddress?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 是否是置顶
     */
    fun isTop() = "1" == topStatus

    /**
     * Returns the label for the pin toggle: the "unpin" text when topStatus is "1", otherwise the
     * "pin address" text. Null or any other value counts as not pinned.
     */
    fun isTopText() = if ("1" == topStatus) "取消置顶" else "置顶地址"
}
