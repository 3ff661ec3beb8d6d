/*
 * Holds typed references to every id-bearing view of the activity_new_line_detail layout for the
 * Android Data Binding library. The static inflate overloads build the tree from
 * R.layout.activity_new_line_detail, and bind wraps a tree that is already inflated. Overloads
 * lacking a component pass DataBindingUtil.getDefaultComponent() on. The constructor does nothing
 * but store the views it is given, in the same alphabetical order as the fields, so the concrete
 * subclass owns the mapping from layout ids to fields. No binding variables or setters are
 * declared here, so any content must be set through the views themselves.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.fenvolin.buslive.R;
import com.fenvolin.common.widget.MarqueeTextView;

public abstract class ActivityNewLineDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout clPlanTime;

  @NonNull
  public final ConstraintLayout clStationList;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * flVp is typed LinearLayout, and code that uses it must treat it as one.
   */
  @NonNull
  public final LinearLayout flVp;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFirstSignal;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivSecondSignal;

  @NonNull
  public final ImageView ivTakeBus;

  @NonNull
  public final ImageView ivTimeTable;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCurrentStop;

  @NonNull
  public final LinearLayout llErrorCorrection;

  @NonNull
  public final LinearLayout llFirstBus;

  @NonNull
  public final LinearLayout llFirstRealTimeData;

  @NonNull
  public final LinearLayout llLeftFloatStop;

  @NonNull
  public final LinearLayout llLiveData;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRightFloatStop;

  @NonNull
  public final LinearLayout llSecondBus;

  @NonNull
  public final LinearLayout llSecondRealTimeData;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTakeBus;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final LinearLayout llTopTitleBar;

  @NonNull
  public final LinearLayout llWalkDescription;

  /**
   * The binding only holds the AMap TextureMapView reference and forwards no lifecycle calls, so
   * the owning screen has to drive the map's create, resume, pause, save and destroy callbacks
   * itself.
   */
  @NonNull
  public final TextureMapView mapView;

  /**
   * mapWrapper and mapView are distinct views: the first is a FrameLayout, the second the map
   * itself.
   */
  @NonNull
  public final FrameLayout mapWrapper;

  /**
   * rlCard is typed LinearLayout, as are 21 other fields, so the type alone does not tell these
   * views apart.
   */
  @NonNull
  public final LinearLayout rlCard;

  @NonNull
  public final RecyclerView rvList;

  /**
   * topBar is an ImageView and a different view from llTopBar and llTopTitleBar, which are both
   * LinearLayouts.
   */
  @NonNull
  public final ImageView topBar;

  @NonNull
  public final TextView tvArriveName;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCurrentStop;

  @NonNull
  public final TextView tvDepartName;

  @NonNull
  public final TextView tvFirstBusDistance;

  @NonNull
  public final TextView tvFirstBusRealTime;

  @NonNull
  public final TextView tvFirstDistance;

  @NonNull
  public final TextView tvFirstNodata;

  @NonNull
  public final TextView tvFirstTime;

  @NonNull
  public final TextView tvLeftFloatStop;

  @NonNull
  public final TextView tvLineName;

  /**
   * tvNoticeInfo is the only text field typed MarqueeTextView from com.fenvolin.common.widget;
   * every other text field is a plain TextView.
   */
  @NonNull
  public final MarqueeTextView tvNoticeInfo;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRightFloatStop;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvSecondBusDistance;

  @NonNull
  public final TextView tvSecondBusRealTime;

  @NonNull
  public final TextView tvSecondDistance;

  @NonNull
  public final TextView tvSecondNodata;

  @NonNull
  public final TextView tvSecondTime;

  @NonNull
  public final TextView tvTimeTable;

  @NonNull
  public final TextView tvWalkStationName;

  @NonNull
  public final View vFirstDivider;

  @NonNull
  public final View vSecondDivider;

  @NonNull
  public final View vTop;

  /**
   * Arguments must arrive in exactly this parameter order: 22 LinearLayout, 23 TextView and 11
   * ImageView parameters sit among each other, so a swapped pair of the same type compiles yet
   * binds the wrong view to a field.
   */
  public ActivityNewLineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheet, ConstraintLayout clPlanTime, ConstraintLayout clStationList,
      ConstraintLayout clTitleBar, LinearLayout flVp, ImageView ivArrowRight, ImageView ivBack,
      ImageView ivCollect, ImageView ivFirstSignal, ImageView ivRefresh, ImageView ivRemind,
      ImageView ivReturn, ImageView ivSecondSignal, ImageView ivTakeBus, ImageView ivTimeTable,
      LinearLayout llBottomContainer, LinearLayout llCollect, LinearLayout llContent,
      LinearLayout llCurrentStop, LinearLayout llErrorCorrection, LinearLayout llFirstBus,
      LinearLayout llFirstRealTimeData, LinearLayout llLeftFloatStop, LinearLayout llLiveData,
      LinearLayout llNotice, LinearLayout llRefresh, LinearLayout llRemind,
      LinearLayout llRightFloatStop, LinearLayout llSecondBus, LinearLayout llSecondRealTimeData,
      LinearLayout llSwitch, LinearLayout llTakeBus, LinearLayout llTopBar,
      LinearLayout llTopTitleBar, LinearLayout llWalkDescription, TextureMapView mapView,
      FrameLayout mapWrapper, LinearLayout rlCard, RecyclerView rvList, ImageView topBar,
      TextView tvArriveName, TextView tvCollect, TextView tvCurrentStop, TextView tvDepartName,
      TextView tvFirstBusDistance, TextView tvFirstBusRealTime, TextView tvFirstDistance,
      TextView tvFirstNodata, TextView tvFirstTime, TextView tvLeftFloatStop, TextView tvLineName,
      MarqueeTextView tvNoticeInfo, TextView tvPrefix, TextView tvPrompt, TextView tvRemind,
      TextView tvRightFloatStop, TextView tvRunTime, TextView tvSecondBusDistance,
      TextView tvSecondBusRealTime, TextView tvSecondDistance, TextView tvSecondNodata,
      TextView tvSecondTime, TextView tvTimeTable, TextView tvWalkStationName, View vFirstDivider,
      View vSecondDivider, View vTop) {
    // _localFieldCount is passed straight to ViewDataBinding, which uses it for the observable
    // fields a subclass watches; none of the view fields below are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.clPlanTime = clPlanTime;
    this.clStationList = clStationList;
    this.clTitleBar = clTitleBar;
    this.flVp = flVp;
    this.ivArrowRight = ivArrowRight;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivFirstSignal = ivFirstSignal;
    this.ivRefresh = ivRefresh;
    this.ivRemind = ivRemind;
    this.ivReturn = ivReturn;
    this.ivSecondSignal = ivSecondSignal;
    this.ivTakeBus = ivTakeBus;
    this.ivTimeTable = ivTimeTable;
    this.llBottomContainer = llBottomContainer;
    this.llCollect = llCollect;
    this.llContent = llContent;
    this.llCurrentStop = llCurrentStop;
    this.llErrorCorrection = llErrorCorrection;
    this.llFirstBus = llFirstBus;
    this.llFirstRealTimeData = llFirstRealTimeData;
    this.llLeftFloatStop = llLeftFloatStop;
    this.llLiveData = llLiveData;
    this.llNotice = llNotice;
    this.llRefresh = llRefresh;
    this.llRemind = llRemind;
    this.llRightFloatStop = llRightFloatStop;
    this.llSecondBus = llSecondBus;
    this.llSecondRealTimeData = llSecondRealTimeData;
    this.llSwitch = llSwitch;
    this.llTakeBus = llTakeBus;
    this.llTopBar = llTopBar;
    this.llTopTitleBar = llTopTitleBar;
    this.llWalkDescription = llWalkDescription;
    this.mapView = mapView;
    this.mapWrapper = mapWrapper;
    this.rlCard = rlCard;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvArriveName = tvArriveName;
    this.tvCollect = tvCollect;
    this.tvCurrentStop = tvCurrentStop;
    this.tvDepartName = tvDepartName;
    this.tvFirstBusDistance = tvFirstBusDistance;
    this.tvFirstBusRealTime = tvFirstBusRealTime;
    this.tvFirstDistance = tvFirstDistance;
    this.tvFirstNodata = tvFirstNodata;
    this.tvFirstTime = tvFirstTime;
    this.tvLeftFloatStop = tvLeftFloatStop;
    this.tvLineName = tvLineName;
    this.tvNoticeInfo = tvNoticeInfo;
    this.tvPrefix = tvPrefix;
    this.tvPrompt = tvPrompt;
    this.tvRemind = tvRemind;
    this.tvRightFloatStop = tvRightFloatStop;
    this.tvRunTime = tvRunTime;
    this.tvSecondBusDistance = tvSecondBusDistance;
    this.tvSecondBusRealTime = tvSecondBusRealTime;
    this.tvSecondDistance = tvSecondDistance;
    this.tvSecondNodata = tvSecondNodata;
    this.tvSecondTime = tvSecondTime;
    this.tvTimeTable = tvTimeTable;
    this.tvWalkStationName = tvWalkStationName;
    this.vFirstDivider = vFirstDivider;
    this.vSecondDivider = vSecondDivider;
    this.vTop = vTop;
  }

  @NonNull
  public static ActivityNewLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false lets the layout's root view take its layout
    // parameters from that parent without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_new_line_detail and returns the binding created
    // for it; component may be null when no default component has been registered.
    return ViewDataBinding.<ActivityNewLineDetailBinding>inflateInternal(inflater, R.layout.activity_new_line_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout parameters are not resolved against a container, so a
    // caller that adds the tree to one later may need to set them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewLineDetailBinding>inflateInternal(inflater, R.layout.activity_new_line_detail, null, false, component);
  }

  public static ActivityNewLineDetailBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_new_line_detail; if it already
    // carries a binding, the library returns that instance instead of creating another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewLineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding class registered for
    // R.layout.activity_new_line_detail.
    return (ActivityNewLineDetailBinding)bind(component, view, R.layout.activity_new_line_detail);
  }
}
