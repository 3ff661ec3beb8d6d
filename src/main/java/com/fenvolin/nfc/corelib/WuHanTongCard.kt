/*
 * Makes this card type Parcelable without carrying any state: writeToParcel writes a single int 1,
 * and CREATOR reads that int back, discards it and returns a fresh instance.
 */
package com.fenvolin.nfc.corelib

import android.os.Parcel
import android.os.Parcelable

class WuHanTongCard:DefaultCardInfo() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WuHanTongCard> = object :Parcelable.Creator<WuHanTongCard>{
            override fun createFromParcel(parcel: Parcel): WuHanTongCard {
                // This read consumes the int written by writeToParcel, so the parcel position
                // stays aligned even though the value is ignored.
                parcel.readInt()
               return WuHanTongCard()
            }
            override fun newArray(size: Int): Array<WuHanTongCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
