/*
 * Gives typed access to the views of the activity_unregister layout. Its root is a LinearLayout,
 * and it holds fourteen child views: a rules container, five numbered title and content pairs, an
 * extra title, and two further text views. inflate builds the tree and defers to bind. bind
 * resolves each view by id, in the order the fields are declared, and builds the binding only when
 * none is missing. Once built, the references are final, so the binding stays tied to that one
 * inflated tree.
 */
package com.fenvolin.usercenter.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolin.usercenter.R;

public final class ActivityUnregisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRulesContainer;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitleExtra;

  @NonNull
  public final TextView tvUnregister;

  /**
   * Only bind calls this, after checking every argument for null, so all public fields here are
   * guaranteed non-null.
   */
  private ActivityUnregisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRulesContainer, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvContent4,
      @NonNull TextView tvContent5, @NonNull TextView tvContinue, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvTitle5, @NonNull TextView tvTitleExtra, @NonNull TextView tvUnregister) {
    this.rootView = rootView;
    this.llRulesContainer = llRulesContainer;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvContinue = tvContinue;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitleExtra = tvTitleExtra;
    this.tvUnregister = tvUnregister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The result is not attached to anything, so the caller must place getRoot() into a window or
   * container itself.
   */
  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true the inflater would return the parent rather than
    // the new root, and bind needs the root to look up this layout's ids.
    View root = inflater.inflate(R.layout.activity_unregister, parent, false);
    // parent is dereferenced only in this branch, so a null parent is allowed only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // View lookup and validation happen only in bind, so inflating and binding an existing view
    // fail the same way.
    return bind(root);
  }

  /**
   * The given view must be a LinearLayout, because the cast before construction requires it, and
   * every required id must sit under it.
   */
  @NonNull
  public static ActivityUnregisterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each miss jumps to the code after this block; falling out of the block any other way cannot
    // happen, since its last statement returns.
    missingId: {
      // The first id checked is the container; if it is absent, none of the numbered text views
      // are looked up and the message names ll_rules_container.
      id = R.id.ll_rules_container;
      LinearLayout llRulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRulesContainer == null) {
        break missingId;
      }

      // The five content and five title views are separate ids, each checked on its own, so one
      // missing index (for example tv_content_3) fails the whole bind even when its neighbours
      // exist.
      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content_4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content_5;
      TextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title_4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title_5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title_extra;
      TextView tvTitleExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExtra == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregister == null) {
        break missingId;
      }

      // All fourteen lookups have passed here; the cast is the last check and throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityUnregisterBinding((LinearLayout) rootView, llRulesContainer, tvContent1,
          tvContent2, tvContent3, tvContent4, tvContent5, tvContinue, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4, tvTitle5, tvTitleExtra, tvUnregister);
    }
    // id still holds the constant whose lookup failed, and getResourceName turns it into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the missing view's name, so a layout edit that drops or renames
    // an id shows up at bind time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
