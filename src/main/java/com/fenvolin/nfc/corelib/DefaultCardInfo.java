/*
 * A Parcelable holder with two object lists, each started empty with initial capacity 16. Its
 * parcel form carries one int, 1, and nothing from the lists. The creator reads and drops that int
 * and builds a new instance, so a restored object always has empty lists.
 */
package com.fenvolin.nfc.corelib;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class DefaultCardInfo implements Parcelable {
    public static final Creator<DefaultCardInfo> CREATOR = new CardInfoCreator();

    public List<Object> primaryItems;
    public List<Object> secondaryItems;

    {
        primaryItems = new ArrayList<>(16);
        secondaryItems = new ArrayList<>(16);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public static final class CardInfoCreator implements Creator<DefaultCardInfo> {

        @Override
        public DefaultCardInfo createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads exactly the one int written by writeToParcel so the parcel position stays in
            // step; the value itself is not checked.
            parcel.readInt();
            return new DefaultCardInfo();
        }

        @Override
        public DefaultCardInfo[] newArray(final int size) {
            return new DefaultCardInfo[size];
        }
    }

}
