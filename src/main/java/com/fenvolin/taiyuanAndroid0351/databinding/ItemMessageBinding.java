/*
 * Binds the views of one item_message entry: two nested LinearLayouts, three TextViews and an
 * ImageView under a LinearLayout root. Each inflate overload inflates the layout, optionally adds
 * it to a parent, and passes it to bind. bind resolves the six children by id in a fixed order and
 * passes them with the cast root to the private constructor. If any child is missing, bind throws
 * with its resource name instead of returning.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.taiyuanAndroid0351.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's children, so it is a container distinct from rootView.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Looked up like llContent; a separate child LinearLayout, not the root.
   */
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeDate;

  @NonNull
  public final ImageView noticePoint;

  @NonNull
  public final TextView noticeTitle;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTime, @NonNull TextView noticeContent, @NonNull TextView noticeDate,
      @NonNull ImageView noticePoint, @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llTime = llTime;
    this.noticeContent = noticeContent;
    this.noticeDate = noticeDate;
    this.noticePoint = noticePoint;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container supplies layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the item root, not the parent, which bind requires; attaching is
    // left to the next step, where a true attachToParent with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Six lookups, each storing its id first; the block exits at the first null, so with
    // notice_date and notice_title both missing the error names notice_date.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_date;
      TextView noticeDate = ViewBindings.findChildViewById(rootView, id);
      if (noticeDate == null) {
        break missingId;
      }

      id = R.id.notice_point;
      ImageView noticePoint = ViewBindings.findChildViewById(rootView, id);
      if (noticePoint == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // At this point all six children were found, so only the cast of the root can still fail,
      // with ClassCastException if it is not a LinearLayout.
      return new ItemMessageBinding((LinearLayout) rootView, llContent, llTime, noticeContent,
          noticeDate, noticePoint, noticeTitle);
    }
    // Reached only after a break, and getResourceName turns the numeric id into its readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
