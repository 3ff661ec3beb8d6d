/*
 * Groups the three kinds of search results (lines, stations and map POIs) so they can be passed
 * between screens as a Parcelable.
 */
package com.fenvolin.buslive.model

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.core.PoiItem

class SearchData() : Parcelable {
    var lineList: List<SearchedLine>? = null
    var stationList: List<SearchedStation>? = null
    var poiList: List<PoiItem>? = null

    /**
     * Reads the list back with the same creator and in the same order that writeToParcel wrote it.
     * Only poiList is carried, so lineList and stationList arrive as null.
     */
    constructor(parcel: Parcel) : this() {
        poiList = parcel.createTypedArrayList(PoiItem.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(poiList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SearchData> {
        override fun createFromParcel(parcel: Parcel): SearchData {
            return SearchData(parcel)
        }

        override fun newArray(size: Int): Array<SearchData?> {
            return arrayOfNulls(size)
        }
    }
}
