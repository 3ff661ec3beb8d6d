/*
 * Declares the typed holder for the fragment_line_plan_home layout: two nested
 * CommonlyAddressBinding instances, a ConstraintLayout clHistory, a RecyclerView and a set of
 * image, text and layout views, with a @Bindable RenteVoHomeViewModel in mVm. The static inflate
 * and bind methods pass that layout id to ViewDataBinding, the shorter ones supplying the default
 * binding component. A concrete subclass passes every view in through the constructor and
 * implements setVm.
 */
package com.fenvolin.ralnoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.viewmodel.RenteVoHomeViewModel;

@SuppressWarnings("unused")
public abstract class FragmentRenteVoHomeBinding extends ViewDataBinding {
    /**
     * address1 and address2 are child bindings rather than plain views, so their inner views are
     * reached through their own fields and each keeps its own rebind cycle.
     */
    @NonNull
    public final CommonlyAddressBinding address1;
    @NonNull
    public final CommonlyAddressBinding address2;
    @NonNull
    public final ConstraintLayout clHistory;
    @NonNull
    public final ImageView ivClean;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivTitle;
    /**
     * Nothing here sets an adapter or layout manager on this list; the caller supplies both before
     * it can show items.
     */
    @NonNull
    public final RecyclerView renteVoRecyclerView;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RelativeLayout llMapLocation;
    @NonNull
    public final RelativeLayout llMyLocation;
    @NonNull
    public final TextView moreAddress;
    @NonNull
    public final TextView showMore;
    @NonNull
    public final TextView tvCommonlyAddress;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvMapLocation;
    @NonNull
    public final TextView tvMyLocation;
    @NonNull
    public final TextView tvTitleHistory;

    /**
     * View model; null until setVm stores one, and getVm returns it as is.
     */
    @Bindable
    public RenteVoHomeViewModel mVm;

    /**
     * Seventeen views are stored in argument order; since several share a type, a swapped argument
     * would still compile, so the subclass must keep this order.
     */
    public FragmentRenteVoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonlyAddressBinding address1, CommonlyAddressBinding address2, ConstraintLayout clHistory, ImageView ivClean, ImageView ivMore, ImageView ivTitle, RecyclerView renteVoRecyclerView, LinearLayout llEmpty, RelativeLayout llMapLocation, RelativeLayout llMyLocation, TextView moreAddress, TextView showMore, TextView tvCommonlyAddress, TextView tvDesc, TextView tvMapLocation, TextView tvMyLocation, TextView tvTitleHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address1 = address1;
        this.address2 = address2;
        this.clHistory = clHistory;
        this.ivClean = ivClean;
        this.ivMore = ivMore;
        this.ivTitle = ivTitle;
        this.renteVoRecyclerView = renteVoRecyclerView;
        this.llEmpty = llEmpty;
        this.llMapLocation = llMapLocation;
        this.llMyLocation = llMyLocation;
        this.moreAddress = moreAddress;
        this.showMore = showMore;
        this.tvCommonlyAddress = tvCommonlyAddress;
        this.tvDesc = tvDesc;
        this.tvMapLocation = tvMapLocation;
        this.tvMyLocation = tvMyLocation;
        this.tvTitleHistory = tvTitleHistory;
    }

    /**
     * Implemented by the subclass; whether storing the view model triggers a rebind depends on
     * that implementation.
     */
    public abstract void setVm(@Nullable RenteVoHomeViewModel vm);

    @Nullable
    public RenteVoHomeViewModel getVm() {
        return mVm;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view
     * itself.
     */
    public static FragmentRenteVoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRenteVoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // fragment_line_plan_home is the layout every factory in this class targets.
        return ViewDataBinding.<FragmentRenteVoHomeBinding>inflateInternal(inflater, R.layout.fragment_line_plan_home, root, attachToRoot, component);
    }

    /**
     * No parent is given, so layout_ attributes on the root element are ignored.
     */
    @NonNull
    public static FragmentRenteVoHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRenteVoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRenteVoHomeBinding>inflateInternal(inflater, R.layout.fragment_line_plan_home, null, false, component);
    }

    /**
     * Attaches to a view tree already inflated from fragment_line_plan_home; the cast assumes that
     * layout.
     */
    public static FragmentRenteVoHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRenteVoHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRenteVoHomeBinding)bind(component, view, R.layout.fragment_line_plan_home);
    }
}
