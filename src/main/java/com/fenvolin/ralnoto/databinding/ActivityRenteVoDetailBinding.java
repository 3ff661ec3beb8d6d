/*
 * Holds typed references to the nine views of R.layout.activity_line_plan_detail: the map and its
 * wrapper frame, the back and top bar images, a bottom sheet, the plan ViewPager with its frame
 * and indicator row, and the plan step RecyclerView. It provides static factories that inflate or
 * bind that layout. The non-deprecated factories fetch DataBindingUtil's default component and
 * delegate to a deprecated overload that calls inflateInternal or bind and casts the result. No
 * bound variable is declared, so callers use only the view fields.
 */
package com.fenvolin.ralnoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.TextureMapView;
import com.fenvolin.ralnoto.R;

public abstract class ActivityRenteVoDetailBinding extends ViewDataBinding {
    public final RelativeLayout bottomSheet;
    public final FrameLayout flVp;
    public final ImageView ivBack;
    public final LinearLayout llIndicator;
    public final TextureMapView mapView;
    public final FrameLayout mapWrapper;
    public final RecyclerView rvPlanStepList;
    public final ImageView topBar;
    public final ViewPager vpPlanList;

    public ActivityRenteVoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout bottomSheet
            , FrameLayout flVp
            , ImageView ivBack
            , LinearLayout llIndicator
            , TextureMapView mapView
            , FrameLayout mapWrapper
            , RecyclerView rvPlanStepList
            , ImageView topBar
            , ViewPager vpPlanList
    ) {
        // The view fields are final and set once here, from views the subclass found with
        // mapBindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.flVp = flVp;
        this.ivBack = ivBack;
        this.llIndicator = llIndicator;
        this.mapView = mapView;
        this.mapWrapper = mapWrapper;
        this.rvPlanStepList = rvPlanStepList;
        this.topBar = topBar;
        this.vpPlanList = vpPlanList;
    }

    public static ActivityRenteVoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRenteVoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRenteVoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot is passed through unchanged, so when it is true the inflated layout is
        // added to root as well as returned in the binding.
        return (ActivityRenteVoDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_line_plan_detail, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityRenteVoDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityRenteVoDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_line_plan_detail, null, false, component);
    }

    public static ActivityRenteVoDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRenteVoDetailBinding bind(View view,
            Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityRenteVoDetailBinding)bind(component, view, R.layout.activity_line_plan_detail);
    }
}
