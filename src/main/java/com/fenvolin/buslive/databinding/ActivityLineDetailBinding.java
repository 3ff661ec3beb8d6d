/*
 * Declares the typed binding for layout activity_line_detail: forty view references held as
 * @NonNull final fields, and a LineDetailViewModel in mVm. The constructor receives every view
 * already cast and assigns each one to its field once; the subclass decides which inflated view
 * goes to which parameter. All the static inflate and bind overloads end in ViewDataBinding calls
 * that carry R.layout.activity_line_detail. Where no component is given,
 * DataBindingUtil.getDefaultComponent() fills in.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.viewmodel.LineDetailViewModel;
import com.youth.banner.Banner;

public abstract class ActivityLineDetailBinding extends ViewDataBinding {
  /**
   * Banner is the com.youth.banner widget type. The subclass fills this field from bindings slot
   * 29, which is mapped from R.id.banner.
   */
  @NonNull
  public final Banner banner;

  /**
   * The eight ImageView fields from here through ivTakeBus share one type. A swapped constructor
   * argument among them would still compile and would bind the wrong view.
   */
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFirstSignal;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final ImageView ivSecondSignal;

  @NonNull
  public final ImageView ivTakeBus;

  /**
   * Eleven LinearLayout fields follow, ending with llTakeBus. llSwitch is filled from slot 1, the
   * first id in the subclass's map.
   */
  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCurrentStop;

  @NonNull
  public final LinearLayout llFirstBus;

  @NonNull
  public final LinearLayout llLeftFloatStop;

  @NonNull
  public final LinearLayout llLiveData;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRightFloatStop;

  @NonNull
  public final LinearLayout llSecondBus;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTakeBus;

  /**
   * rlCard and rvList are the only fields of their types. A wrong slot for them fails at the
   * subclass's cast instead of binding the wrong view silently.
   */
  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Sixteen TextView fields follow, through tvSuffix. tvFisrtTime keeps that spelling and is bound
   * to R.id.tv_fisrt_time.
   */
  @NonNull
  public final TextView tvArriveName;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCurrentStop;

  @NonNull
  public final TextView tvDepartName;

  @NonNull
  public final TextView tvFirstDistance;

  @NonNull
  public final TextView tvFisrtTime;

  @NonNull
  public final TextView tvLeftFloatStop;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvNodataDesc;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRightFloatStop;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvSecondDistance;

  @NonNull
  public final TextView tvSecondTime;

  @NonNull
  public final TextView tvSuffix;

  /**
   * The two plain View fields, vFirstDivider and vSecondDivider, come from slots 16 and 21.
   */
  @NonNull
  public final View vFirstDivider;

  @NonNull
  public final View vSecondDivider;

  /**
   * The subclass's setVm only stores into this field and requests no rebind, so changing it alone
   * updates no view.
   */
  @Bindable
  public LineDetailViewModel mVm;

  /**
   * Parameters follow the field order, grouped by type and alphabetical within each type, and they
   * must line up with the subclass's casts. The subclass passes 0 as _localFieldCount because it
   * observes no field.
   */
  public ActivityLineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivArrowRight, ImageView ivCloseBanner, ImageView ivCollect,
      ImageView ivFirstSignal, ImageView ivRefresh, ImageView ivRemind, ImageView ivSecondSignal,
      ImageView ivTakeBus, LinearLayout llCollect, LinearLayout llCurrentStop,
      LinearLayout llFirstBus, LinearLayout llLeftFloatStop, LinearLayout llLiveData,
      LinearLayout llRefresh, LinearLayout llRemind, LinearLayout llRightFloatStop,
      LinearLayout llSecondBus, LinearLayout llSwitch, LinearLayout llTakeBus,
      RelativeLayout rlCard, RecyclerView rvList, TextView tvArriveName, TextView tvCollect,
      TextView tvCurrentStop, TextView tvDepartName, TextView tvFirstDistance,
      TextView tvFisrtTime, TextView tvLeftFloatStop, TextView tvLineName, TextView tvNodataDesc,
      TextView tvPrefix, TextView tvRemind, TextView tvRightFloatStop, TextView tvRunTime,
      TextView tvSecondDistance, TextView tvSecondTime, TextView tvSuffix, View vFirstDivider,
      View vSecondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivArrowRight = ivArrowRight;
    this.ivCloseBanner = ivCloseBanner;
    this.ivCollect = ivCollect;
    this.ivFirstSignal = ivFirstSignal;
    this.ivRefresh = ivRefresh;
    this.ivRemind = ivRemind;
    this.ivSecondSignal = ivSecondSignal;
    this.ivTakeBus = ivTakeBus;
    this.llCollect = llCollect;
    this.llCurrentStop = llCurrentStop;
    this.llFirstBus = llFirstBus;
    this.llLeftFloatStop = llLeftFloatStop;
    this.llLiveData = llLiveData;
    this.llRefresh = llRefresh;
    this.llRemind = llRemind;
    this.llRightFloatStop = llRightFloatStop;
    this.llSecondBus = llSecondBus;
    this.llSwitch = llSwitch;
    this.llTakeBus = llTakeBus;
    this.rlCard = rlCard;
    this.rvList = rvList;
    this.tvArriveName = tvArriveName;
    this.tvCollect = tvCollect;
    this.tvCurrentStop = tvCurrentStop;
    this.tvDepartName = tvDepartName;
    this.tvFirstDistance = tvFirstDistance;
    this.tvFisrtTime = tvFisrtTime;
    this.tvLeftFloatStop = tvLeftFloatStop;
    this.tvLineName = tvLineName;
    this.tvNodataDesc = tvNodataDesc;
    this.tvPrefix = tvPrefix;
    this.tvRemind = tvRemind;
    this.tvRightFloatStop = tvRightFloatStop;
    this.tvRunTime = tvRunTime;
    this.tvSecondDistance = tvSecondDistance;
    this.tvSecondTime = tvSecondTime;
    this.tvSuffix = tvSuffix;
    this.vFirstDivider = vFirstDivider;
    this.vSecondDivider = vSecondDivider;
  }

  public abstract void setVm(@Nullable LineDetailViewModel vm);

  @Nullable
  public LineDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and returns a binding tied to the given component. With
    // attachToRoot false, the view is not added to root.
    return ViewDataBinding.<ActivityLineDetailBinding>inflateInternal(inflater, R.layout.activity_line_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLineDetailBinding>inflateInternal(inflater, R.layout.activity_line_detail, null, false, component);
  }

  public static ActivityLineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view was inflated from
    // activity_line_detail.
    return (ActivityLineDetailBinding)bind(component, view, R.layout.activity_line_detail);
  }
}
