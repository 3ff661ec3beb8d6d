/*
 * Makes this card type Parcelable without carrying any state: writeToParcel writes a single int 1,
 * and CREATOR reads that int back, discards it and returns a new instance.
 */
package com.fenvolin.nfc.corelib

import android.os.Parcel
import android.os.Parcelable

class JiaoTongBu: DefaultCardInfo() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JiaoTongBu> = object :Parcelable.Creator<JiaoTongBu> {
            override fun createFromParcel(parcel: Parcel): JiaoTongBu {
                // This read consumes the one int that was written, so the parcel position stays in
                // step with writeToParcel.
                parcel.readInt()
                return JiaoTongBu()
            }
            override fun newArray(size: Int): Array<JiaoTongBu?> {
                return arrayOfNulls(size)
            }
        }
    }
}
