/*
 * Declares the typed view holder for the dialog_setting_address layout: public final fields give
 * direct access to its two image views, three LinearLayout rows and two text views, and mItem
 * holds the address being shown. Instances come from the static inflate or bind factories, which
 * pass that layout id to ViewDataBinding.inflateInternal or bind, the shorter forms filling in the
 * default binding component. The concrete subclass hands the views to the constructor and
 * implements setItem to push the address into the views.
 */
package com.fenvolin.ralnoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.model.CommonlyAddress;

@SuppressWarnings("unused")
public abstract class DialogSettingAddressBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final LinearLayout llAddressDelete;
    @NonNull
    public final LinearLayout llAddressEdit;
    @NonNull
    public final LinearLayout llAddressToTop;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvHomeAddress;

    /**
     * Last address passed to setItem; getItem returns it and the subclass reads it when it
     * refreshes the text views, so it is null until an item is set.
     */
    @Bindable
    public CommonlyAddress mItem;

    /**
     * Each view argument is stored as given, taken from the subclass's mapped view array, while
     * _localFieldCount tells the base class how many observable fields to track.
     */
    public DialogSettingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivHome, LinearLayout llAddressDelete, LinearLayout llAddressEdit, LinearLayout llAddressToTop, TextView tvHome, TextView tvHomeAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivHome = ivHome;
        this.llAddressDelete = llAddressDelete;
        this.llAddressEdit = llAddressEdit;
        this.llAddressToTop = llAddressToTop;
        this.tvHome = tvHome;
        this.tvHomeAddress = tvHomeAddress;
    }

    /**
     * The implementation stores the item in mItem, marks it dirty and requests a rebind, so the
     * texts follow the new value on the next pass.
     */
    public abstract void setItem(@Nullable CommonlyAddress item);

    @Nullable
    public CommonlyAddress getItem() {
        return mItem;
    }

    /**
     * Uses the process-wide default binding component; attachToRoot decides whether the inflated
     * tree is added to root or root only supplies layout params.
     */
    public static DialogSettingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSettingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSettingAddressBinding>inflateInternal(inflater, R.layout.dialog_setting_address, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so layout_ attributes on the root element are
     * ignored.
     */
    @NonNull
    public static DialogSettingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSettingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSettingAddressBinding>inflateInternal(inflater, R.layout.dialog_setting_address, null, false, component);
    }

    /**
     * Wraps an existing view tree with the default component; the cast assumes that tree was
     * inflated from dialog_setting_address.
     */
    public static DialogSettingAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSettingAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSettingAddressBinding)bind(component, view, R.layout.dialog_setting_address);
    }
}
