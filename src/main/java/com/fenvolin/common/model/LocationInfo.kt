/*
 * Holds a position as latitude and longitude plus the texts that name its province, city,
 * district, street and address, and passes it between Android components as a Parcelable.
 * writeToParcel writes the two doubles and then nine strings in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Every text field is a
 * non-null String that starts out empty.
 */
package com.fenvolin.common.model

import android.os.Parcel
import android.os.Parcelable

class LocationInfo() : Parcelable {


    /**
     * 纬度
     */
    var latitude = 0.0

    /**
     * 经度
     */
    var longitude  = 0.0


    /**
     * 省
     */
    var province: String = ""

    /**
     * 城市
     */
    var city: String = ""

    /**
     * 城市编码
     */
    var cityCode: String = ""

    /**
     * 区县
     */
    var district: String = ""

    /**
     * 区域编码
     */
    var adCode: String = ""

    /**
     * 地址
     */
    var address: String = ""

    /**
     * 名称
     */
    var positionName: String = ""

    /**
     * 街道
     */
    var street: String = ""

    /**
     * 兴趣点
     */
    var aoiName: String = ""


    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping two lines would,
     * for example, put city into province. Each !! holds because the fields are non-null and so
     * are never written as null.
     */
    constructor(parcel: Parcel) : this() {

        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        province = parcel.readString()!!
        city = parcel.readString()!!
        cityCode = parcel.readString()!!
        district = parcel.readString()!!
        adCode = parcel.readString()!!
        address = parcel.readString()!!
        positionName = parcel.readString()!!
        street = parcel.readString()!!
        aoiName = parcel.readString()!!

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(cityCode)
        parcel.writeString(district)
        parcel.writeString(adCode)
        parcel.writeString(address)
        parcel.writeString(positionName)
        parcel.writeString(street)
        parcel.writeString(aoiName)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcel framework looks this object up by the name CREATOR to rebuild instances
     * through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "LocationInfo(latitude=$latitude, longitude=$longitude, province='$province', city='$city', cityCode='$cityCode', district='$district', adCode='$adCode', address='$address', positionName='$positionName', street='$street', aoiName='$aoiName')"
    }


}
