/*
 * Exposes typed references to the views of item_notice: two LinearLayout rows, each with a notice
 * text and a time text, under a LinearLayout root. The inflate overloads create the layout and
 * call bind. bind checks the six children in order and then builds the holder. A missing child
 * makes bind throw with that child's resource name, so callers never receive a binding with a null
 * field.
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

import com.fenvolin.taiyuanAndroid0351.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child row found by id, separate from rootView; llNoticeNext is looked up the same way.
   */
  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llNoticeNext;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeNext;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeNext;

  private ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llNoticeNext, @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeNext, @NonNull TextView tvTime, @NonNull TextView tvTimeNext) {
    this.rootView = rootView;
    this.llNotice = llNotice;
    this.llNoticeNext = llNoticeNext;
    this.tvNotice = tvNotice;
    this.tvNoticeNext = tvNoticeNext;
    this.tvTime = tvTime;
    this.tvTimeNext = tvTimeNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root instead of the parent;
    // the parent, if given, only supplies layout params. A true attachToParent then calls addView
    // on parent, which must not be null.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run in a fixed order: rows, then notice texts, then time texts. Each check sets id
    // before its lookup, so a break reports the first failure; for example, tv_notice_next is
    // named even if tv_time_next is also missing.
    missingId: {
      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_notice_next;
      LinearLayout llNoticeNext = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeNext == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_next;
      TextView tvNoticeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNext == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_next;
      TextView tvTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext == null) {
        break missingId;
      }

      // Built only once all six children are found; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ItemNoticeBinding((LinearLayout) rootView, llNotice, llNoticeNext, tvNotice,
          tvNoticeNext, tvTime, tvTimeNext);
    }
    // Only reachable through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
