/*
 * Holds typed references to the image and three text views of the item_common_information layout,
 * so callers need not look them up by id again. Both inflate overloads build the layout and pass
 * its root to bind. bind can also wrap a view that was inflated elsewhere. It finds each required
 * child by id and builds the holder through the private constructor. A missing child or a root
 * that is not a LinearLayout stops construction with an exception, so every field of a returned
 * object is non-null.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.common.widget.roundcorner.RCImageView;
import com.fenvolin.taiyuanAndroid0351.R;

public final class ItemCommonInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivBgTitle;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemCommonInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RCImageView ivBgTitle, @NonNull TextView tvTimeDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBgTitle = ivBgTitle;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the inflated root rather than the
    // parent, which is what bind needs; a given parent still supplies layout params. Attaching is
    // done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_common_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonInformationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in this fixed order and stop at the first null; if tv_title and tv_type were
    // both missing, only tv_title would be named.
    missingId: {
      id = R.id.iv_bg_title;
      RCImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemCommonInformationBinding((LinearLayout) rootView, ivBgTitle, tvTimeDesc,
          tvTitle, tvType);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
