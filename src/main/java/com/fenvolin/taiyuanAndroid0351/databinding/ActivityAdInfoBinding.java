/*
 * Holds typed references to the root FrameLayout of activity_ad_info and to four child views: an
 * image, two linear layouts and a count-down text. inflate builds the view tree and hands it to
 * bind, which looks up each child by id in a fixed order and either returns a complete binding or
 * throws naming the first id it could not find.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolin.taiyuanAndroid0351.R;

public final class ActivityAdInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Private so every instance comes from bind, after all four children were found.
   */
  private ActivityAdInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAd,
      @NonNull LinearLayout llAd, @NonNull LinearLayout llCountDown,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.llAd = llAd;
    this.llCountDown = llCountDown;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so a parent, if given, still supplies layout params; the view is
    // added by hand below only when asked. With attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.activity_ad_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdInfoBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error message.
    int id;
    // id always holds the id being looked up when a break happens, so the message names that
    // child; lookups stop at the first miss.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new ActivityAdInfoBinding((FrameLayout) rootView, ivAd, llAd, llCountDown,
          tvCountDown);
    }
    // getResourceName gives the full package:type/entry name of the id, and throws if the id has
    // no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
