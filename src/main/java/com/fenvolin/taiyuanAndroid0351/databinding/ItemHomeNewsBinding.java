/*
 * Gives typed access to a news item's rounded image, title text and time text inside
 * item_home_news. The inflate overloads create that layout and delegate to bind. bind finds the
 * three children by id and only then casts the root to LinearLayout and calls the private
 * constructor. A missing view yields an exception naming its resource, so a returned binding has
 * all three fields set.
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

public final class ItemHomeNewsBinding implements ViewBinding {
  /**
   * Private, and handed out only by getRoot as the LinearLayout that bind cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivNewsImg;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTime;

  private ItemHomeNewsBinding(@NonNull LinearLayout rootView, @NonNull RCImageView ivNewsImg,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivNewsImg = ivNewsImg;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for callers that will place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root, not the parent, so bind receives the item view;
    // the parent only lends layout params. The manual addView below assumes parent is not null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order is image, title, time, and the first child that is not found ends the block; if both
    // the title and time views were absent, tv_news_title would be named.
    missingId: {
      id = R.id.iv_news_img;
      RCImageView ivNewsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsImg == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast throws ClassCastException if
      // the view is not a LinearLayout.
      return new ItemHomeNewsBinding((LinearLayout) rootView, ivNewsImg, tvNewsTitle, tvTime);
    }
    // Only the breaks above lead here, and id still holds the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
