/*
 * Wraps the inflated slide_up_calendar_ym_picker view tree and exposes its title, cacel, sure,
 * divider and two WheelPicker children as final fields. Callers go through inflate or bind. bind
 * resolves every child by id in a fixed order and yields either a complete binding or an
 * exception, never a partly filled one.
 */
package com.fenvolin.code.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvolin.code.R;
import com.fenvolin.code.widget.wheelpicker.WheelPicker;

public final class SlideUpCalendarYmPickerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView cacel;

  public final View divider;

  public final TextView sure;

  public final TextView title;

  public final WheelPicker wheelPicker;

  public final WheelPicker wheelPicker2;

  private SlideUpCalendarYmPickerBinding(FrameLayout rootView, TextView cacel,
      View divider, TextView sure, TextView title,
      WheelPicker wheelPicker, WheelPicker wheelPicker2) {
    this.rootView = rootView;
    this.cacel = cacel;
    this.divider = divider;
    this.sure = sure;
    this.title = title;
    this.wheelPicker = wheelPicker;
    this.wheelPicker2 = wheelPicker2;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  public static SlideUpCalendarYmPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SlideUpCalendarYmPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens separately below, so bind always receives the
    // inflated root itself. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.slide_up_calendar_ym_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cacel, divider, sure, title, wheel_picker and wheel_picker2 in that order and stops at
   * the first one that is absent, so the exception names only that first missing id even when
   * several are missing.
   */
  public static SlideUpCalendarYmPickerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cacel;
      TextView cacel = ViewBindings.findChildViewById(rootView, id);
      if (cacel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheel_picker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      id = R.id.wheel_picker2;
      WheelPicker wheelPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed; a root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new SlideUpCalendarYmPickerBinding((FrameLayout) rootView, cacel, divider, sure,
          title, wheelPicker, wheelPicker2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
