/*
 * Declares the station detail layout's two handles, a MagicIndicator and a ViewPager, plus the
 * static inflate and bind entry points for R.layout.activity_station_detail. The layout has no
 * variables, so there are no setters. Overloads without a component fall through to
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal or ViewDataBinding.bind.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvolin.buslive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityStationDetailBinding extends ViewDataBinding {
  /**
   * mgIndicator and vpLines are final and set once by the constructor, from the views the subclass
   * finds by id.
   */
  public final MagicIndicator mgIndicator;

  public final ViewPager vpLines;

  public ActivityStationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator mgIndicator, ViewPager vpLines) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mgIndicator = mgIndicator;
    this.vpLines = vpLines;
  }

  public static ActivityStationDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root is not attached to anything.
   */
  public static ActivityStationDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityStationDetailBinding>inflateInternal(inflater, R.layout.activity_station_detail, null, false, component);
  }

  @Deprecated
  public static ActivityStationDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityStationDetailBinding>inflateInternal(inflater, R.layout.activity_station_detail, root, attachToRoot, component);
  }

  /**
   * The result is cast to this type; view should be the root of an inflated
   * activity_station_detail layout.
   */
  public static ActivityStationDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationDetailBinding bind(View view,
      Object component) {
    return (ActivityStationDetailBinding)bind(component, view, R.layout.activity_station_detail);
  }
}
