/*
 * Holds typed references to the icon and four text views of R.layout.commonly_address, and to the
 * CommonlyAddress shown in them. It offers static inflate and bind factories for that layout.
 * Factories without a component take DataBindingUtil's default one and delegate to a deprecated
 * overload that casts the library result. The concrete subclass implements setCommonlyAddress,
 * which stores the model here and schedules a rebind.
 */
package com.fenvolin.ralnoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.model.CommonlyAddress;

public abstract class CommonlyAddressBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvAdd;
    public final TextView tvAddBg;
    public final TextView tvAddress;
    public final TextView tvRemark;
    /**
     * Holds the model last passed to setCommonlyAddress. When it is null, the subclass fills the
     * texts with null and swaps which of its two view groups is visible.
     */
    public CommonlyAddress mCommonlyAddress;

    public CommonlyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivIcon
            , TextView tvAdd
            , TextView tvAddBg
            , TextView tvAddress
            , TextView tvRemark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvAdd = tvAdd;
        this.tvAddBg = tvAddBg;
        this.tvAddress = tvAddress;
        this.tvRemark = tvRemark;
    }

    public static CommonlyAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonlyAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CommonlyAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.commonly_address, root, attachToRoot, component);
    }

    public static CommonlyAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonlyAddressBinding inflate(LayoutInflater inflater, Object component) {
        // Null root and false attach return an unattached view with no parent layout params; to
        // get those, use the three-argument overload and pass a parent.
        return (CommonlyAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.commonly_address, null, false, component);
    }

    public static CommonlyAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonlyAddressBinding bind(View view, Object component) {
        return (CommonlyAddressBinding)bind(component, view, R.layout.commonly_address);
    }

    public CommonlyAddress getCommonlyAddress() {
        return mCommonlyAddress;
    }

    public abstract void setCommonlyAddress(CommonlyAddress commonlyAddress);
}
