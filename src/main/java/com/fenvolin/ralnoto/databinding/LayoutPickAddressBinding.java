package com.fenvolin.ralnoto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_pick_address: the rows that pick a point by commonly used address,
 * current location or map. simpleType hides the commonly used address row.
 */
public abstract class LayoutPickAddressBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llCommonlyAddress;
    @NonNull
    public final LinearLayout llCurrentLocation;
    @NonNull
    public final LinearLayout llMapLocationPick;

    @Bindable
    protected Boolean mSimpleType;

    protected LayoutPickAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCommonlyAddress, LinearLayout llCurrentLocation, LinearLayout llMapLocationPick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCommonlyAddress = llCommonlyAddress;
        this.llCurrentLocation = llCurrentLocation;
        this.llMapLocationPick = llMapLocationPick;
    }

    public abstract void setSimpleType(Boolean simpleType);

    public Boolean getSimpleType() {
        return mSimpleType;
    }
}
