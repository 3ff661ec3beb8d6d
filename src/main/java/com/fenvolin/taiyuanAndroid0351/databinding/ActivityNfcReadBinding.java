/*
 * Binds the activity_nfc_read layout: a ConstraintLayout root and sixteen children, seven images,
 * two linear layouts, five text views and two plain views. bind searches for each child by id in
 * alphabetical field order and returns a binding only when every one is present; the first id that
 * is absent is named in the thrown exception. inflate builds the tree from the layout and passes
 * its root to bind.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.taiyuanAndroid0351.R;

public final class ActivityNfcReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgNfcCard;

  @NonNull
  public final ImageView ivNfc;

  @NonNull
  public final ImageView ivPasteAgain;

  @NonNull
  public final ImageView ivStepOne;

  @NonNull
  public final ImageView ivStepThree;

  @NonNull
  public final ImageView ivStepTwo;

  @NonNull
  public final LinearLayout llPasteAgain;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView tvPrompt1;

  @NonNull
  public final TextView tvPrompt2;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  /**
   * vStepOne and vStepTwo are typed as plain View, so any widget type with these ids passes the
   * lookup.
   */
  @NonNull
  public final View vStepOne;

  @NonNull
  public final View vStepTwo;

  /**
   * Private; each instance comes from bind with all sixteen children found, matching the NonNull
   * marks, and the argument order follows the field order.
   */
  private ActivityNfcReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgNfcCard, @NonNull ImageView ivNfc, @NonNull ImageView ivPasteAgain,
      @NonNull ImageView ivStepOne, @NonNull ImageView ivStepThree, @NonNull ImageView ivStepTwo,
      @NonNull LinearLayout llPasteAgain, @NonNull LinearLayout llTopContainer,
      @NonNull ImageView phone, @NonNull TextView tvPrompt1, @NonNull TextView tvPrompt2,
      @NonNull TextView tvStepOne, @NonNull TextView tvStepThree, @NonNull TextView tvStepTwo,
      @NonNull View vStepOne, @NonNull View vStepTwo) {
    this.rootView = rootView;
    this.bgNfcCard = bgNfcCard;
    this.ivNfc = ivNfc;
    this.ivPasteAgain = ivPasteAgain;
    this.ivStepOne = ivStepOne;
    this.ivStepThree = ivStepThree;
    this.ivStepTwo = ivStepTwo;
    this.llPasteAgain = llPasteAgain;
    this.llTopContainer = llTopContainer;
    this.phone = phone;
    this.tvPrompt1 = tvPrompt1;
    this.tvPrompt2 = tvPrompt2;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
    this.vStepOne = vStepOne;
    this.vStepTwo = vStepTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false: the parent only informs layout params and is added to below when
    // attachToParent is set, which then needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_nfc_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcReadBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error message.
    int id;
    // Each id is assigned just before its lookup, so on a break id names the child just missed and
    // later children are never searched. For example, if iv_step_two is absent, bg_nfc_card
    // through iv_step_three are found first and the message names iv_step_two.
    missingId: {
      id = R.id.bg_nfc_card;
      ImageView bgNfcCard = ViewBindings.findChildViewById(rootView, id);
      if (bgNfcCard == null) {
        break missingId;
      }

      id = R.id.iv_nfc;
      ImageView ivNfc = ViewBindings.findChildViewById(rootView, id);
      if (ivNfc == null) {
        break missingId;
      }

      id = R.id.iv_paste_again;
      ImageView ivPasteAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivPasteAgain == null) {
        break missingId;
      }

      id = R.id.iv_step_one;
      ImageView ivStepOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStepOne == null) {
        break missingId;
      }

      // Lookup order is alphabetical by field name, so the three step images go one, three, two
      // rather than in step order.
      id = R.id.iv_step_three;
      ImageView ivStepThree = ViewBindings.findChildViewById(rootView, id);
      if (ivStepThree == null) {
        break missingId;
      }

      id = R.id.iv_step_two;
      ImageView ivStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTwo == null) {
        break missingId;
      }

      id = R.id.ll_paste_again;
      LinearLayout llPasteAgain = ViewBindings.findChildViewById(rootView, id);
      if (llPasteAgain == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_prompt1;
      TextView tvPrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt1 == null) {
        break missingId;
      }

      id = R.id.tv_prompt2;
      TextView tvPrompt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt2 == null) {
        break missingId;
      }

      id = R.id.tv_step_one;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_three;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.v_step_one;
      View vStepOne = ViewBindings.findChildViewById(rootView, id);
      if (vStepOne == null) {
        break missingId;
      }

      id = R.id.v_step_two;
      View vStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (vStepTwo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout; it is reached only after all sixteen lookups succeed.
      return new ActivityNfcReadBinding((ConstraintLayout) rootView, bgNfcCard, ivNfc,
          ivPasteAgain, ivStepOne, ivStepThree, ivStepTwo, llPasteAgain, llTopContainer, phone,
          tvPrompt1, tvPrompt2, tvStepOne, tvStepThree, tvStepTwo, vStepOne, vStepTwo);
    }
    // getResourceName turns the int id into its full resource name for the message and throws if
    // the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
