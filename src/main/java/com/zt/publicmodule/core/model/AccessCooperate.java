package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zt.publicmodule.core.util.ParcelHelper;

/**
 * A partner's page shown in the app: its name, link and the parameters the link takes, as
 * "kind=name" pairs joined by commas (kinds: weidu, jingdu, address, imei).
 */
public class AccessCooperate implements Parcelable {
    public static final Creator<AccessCooperate> CREATOR = ParcelHelper.createCreator(AccessCooperate.class);

    private String name;
    private String link;
    private String param;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.writeToParcel(this, dest, flags);
    }
}
