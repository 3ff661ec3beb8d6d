/*
 * Holds a saved address that Moshi builds from JSON and Android passes between components as a
 * Parcelable. The secondary constructor and writeToParcel must handle the same nine fields in the
 * same order, id as an Int and then eight strings; CREATOR rebuilds each object through that
 * constructor.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class CommonlyAddress(
    var id: Int = 0,
    var locationName: String? = null,
    var longitudeInfo: String? = null,
    var latitudeInfo: String? = null,
    var cityName: String? = null,
    var cityCode: String? = null,
    var locationDetail: String? = null,
    var labelText: String? = null,
    var topStatus: String? = null,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a
     * property means changing both places.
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
        parcel.readString()
    ) {
    }

    /**
     * True only when topStatus is the string "1"; null or any other value gives false.
     */
    val isTop: Boolean
        get() = "1" == topStatus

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
}
