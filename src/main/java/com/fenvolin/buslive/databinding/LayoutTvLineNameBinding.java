/*
 * Declares the binding type for the line-name layout: it holds the single TextView and the
 * bindable line value, and supplies static factories that inflate that layout or bind an existing
 * view. The three-argument and one-argument factories pass the default binding component to the
 * deprecated overloads, which do the work through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind; subclasses supply setLine.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.StationLineInfo;

public abstract class LayoutTvLineNameBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLineName;

    @Bindable
    public StationLineInfo mLine;

    public LayoutTvLineNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvLineName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLineName = tvLineName;
    }
    public abstract void setLine(@Nullable StationLineInfo Line);

    @Nullable
    public StationLineInfo getLine() {
        return mLine;
    }

    @NonNull
    public static LayoutTvLineNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with a null root nothing is
        // attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTvLineNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTvLineNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTvLineNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutTvLineNameBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_tv_line_name,
            root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LayoutTvLineNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root view still has to be
        // added to a container by the caller.
        return (LayoutTvLineNameBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_tv_line_name,
            null, false, component);
    }
    @NonNull
    @Deprecated
    public static LayoutTvLineNameBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTvLineNameBinding) ViewDataBinding.bind(component, view, R.layout.layout_tv_line_name);
    }
}
