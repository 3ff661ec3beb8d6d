/*
 * Declares the typed holder for the fragment_line_plan layout, exposing its content FrameLayout
 * and a RenteVoHeaderView, plus a @Bindable RenteVoViewModel in mVm. The static inflate and bind
 * methods all pass that layout id to ViewDataBinding, the shorter forms filling in the default
 * binding component. The concrete subclass supplies the views through the constructor and
 * implements setVm.
 */
package com.fenvolin.ralnoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.viewmodel.RenteVoViewModel;
import com.fenvolin.ralnoto.widget.RenteVoHeaderView;

@SuppressWarnings("unused")
public abstract class FragmentRenteVoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frContent;
    @NonNull
    public final RenteVoHeaderView headerView;

    /**
     * View model reference that getVm returns as is; null until setVm stores one.
     */
    @Bindable
    public RenteVoViewModel mVm;

    /**
     * Stores the two views handed over from the subclass's mapped array; neither field is
     * reassigned afterwards.
     */
    public FragmentRenteVoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frContent, RenteVoHeaderView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frContent = frContent;
        this.headerView = headerView;
    }

    /**
     * Takes a nullable view model; the implementation decides whether a rebind follows.
     */
    public abstract void setVm(@Nullable RenteVoViewModel vm);

    @Nullable
    public RenteVoViewModel getVm() {
        return mVm;
    }

    public static FragmentRenteVoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every factory here targets fragment_line_plan, so the returned binding always describes that
     * layout's views.
     */
    @NonNull
    @Deprecated
    public static FragmentRenteVoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRenteVoBinding>inflateInternal(inflater, R.layout.fragment_line_plan, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so layout_ attributes on the root element are
     * ignored.
     */
    @NonNull
    public static FragmentRenteVoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRenteVoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRenteVoBinding>inflateInternal(inflater, R.layout.fragment_line_plan, null, false, component);
    }

    /**
     * Binds an existing view tree with the default component; the cast assumes the tree was
     * inflated from fragment_line_plan.
     */
    public static FragmentRenteVoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRenteVoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRenteVoBinding)bind(component, view, R.layout.fragment_line_plan);
    }
}
