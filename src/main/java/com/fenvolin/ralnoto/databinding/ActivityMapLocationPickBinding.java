/*
 * Holds typed references to the views of the map location pick layout and to the view model bound
 * to it, and provides static factories that inflate or bind that layout. Each factory without a
 * component argument fetches the default component from DataBindingUtil and delegates to its
 * deprecated overload. That overload calls inflateInternal or bind with
 * R.layout.activity_map_location_pick and casts the result. The concrete subclass supplies setVm
 * and fills the view fields through its constructor.
 */
package com.fenvolin.ralnoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.viewmodel.MapLocationPickViewModel;

public abstract class ActivityMapLocationPickBinding extends ViewDataBinding {
    public final Button button;
    public final LinearLayout clBottom;
    public final ImageView imgPosition;
    /**
     * Holds the last model passed to setVm and is null until then. It is not final like the view
     * fields because the subclass reassigns it.
     */
    public MapLocationPickViewModel mVm;
    public final TextureMapView mapView;

    public ActivityMapLocationPickBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , LinearLayout clBottom
            , ImageView imgPosition
            , TextureMapView mapView
    ) {
        // _localFieldCount is the number of observable slots the subclass tracks, and the
        // implementation below passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.clBottom = clBottom;
        this.imgPosition = imgPosition;
        this.mapView = mapView;
    }

    public static ActivityMapLocationPickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMapLocationPickBinding inflate(LayoutInflater inflater, Object component) {
        // Root is null and attach is false, so the inflated layout comes back unattached and
        // without layout params from a parent.
        return (ActivityMapLocationPickBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_map_location_pick, null, false, component);
    }

    public static ActivityMapLocationPickBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMapLocationPickBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMapLocationPickBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_map_location_pick, root, attachToRoot, component);
    }

    public static ActivityMapLocationPickBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMapLocationPickBinding bind(View view, Object component) {
        return (ActivityMapLocationPickBinding)bind(component, view, R.layout.activity_map_location_pick);
    }

    public MapLocationPickViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(MapLocationPickViewModel vm);
}
