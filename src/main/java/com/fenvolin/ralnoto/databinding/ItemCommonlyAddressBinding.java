package com.fenvolin.ralnoto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.ralnoto.model.CommonlyAddress;

/**
 * Binding for R.layout.item_commonly_address: one saved address of the address list.
 */
public abstract class ItemCommonlyAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvRemark;

    @Bindable
    protected CommonlyAddress mItem;

    protected ItemCommonlyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAddress, TextView tvRemark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvRemark = tvRemark;
    }

    public abstract void setItem(CommonlyAddress item);

    public CommonlyAddress getItem() {
        return mItem;
    }
}
