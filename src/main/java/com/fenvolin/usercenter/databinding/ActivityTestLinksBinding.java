/*
 * Ties the activity_test_links layout, whose root must be a LinearLayout, to eleven final TextView
 * references whose IDs all start with tt_. The inflate overloads inflate the layout and pass its
 * root to bind, which resolves the IDs one by one before the private constructor runs, so a
 * returned instance has no null field. getRoot returns the root LinearLayout that callers display
 * or attach.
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

public final class ActivityTestLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ttBenefitShop;

  @NonNull
  public final TextView ttFapiao;

  @NonNull
  public final TextView ttFollowMe;

  @NonNull
  public final TextView ttHighFrequencyActivity;

  @NonNull
  public final TextView ttIcCard;

  @NonNull
  public final TextView ttLuckyWheel;

  @NonNull
  public final TextView ttNewUserActivity;

  @NonNull
  public final TextView ttQuestionnaire;

  @NonNull
  public final TextView ttScoreShop;

  @NonNull
  public final TextView ttScoreSign;

  @NonNull
  public final TextView ttSupervision;

  private ActivityTestLinksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ttBenefitShop, @NonNull TextView ttFapiao, @NonNull TextView ttFollowMe,
      @NonNull TextView ttHighFrequencyActivity, @NonNull TextView ttIcCard,
      @NonNull TextView ttLuckyWheel, @NonNull TextView ttNewUserActivity,
      @NonNull TextView ttQuestionnaire, @NonNull TextView ttScoreShop,
      @NonNull TextView ttScoreSign, @NonNull TextView ttSupervision) {
    this.rootView = rootView;
    this.ttBenefitShop = ttBenefitShop;
    this.ttFapiao = ttFapiao;
    this.ttFollowMe = ttFollowMe;
    this.ttHighFrequencyActivity = ttHighFrequencyActivity;
    this.ttIcCard = ttIcCard;
    this.ttLuckyWheel = ttLuckyWheel;
    this.ttNewUserActivity = ttNewUserActivity;
    this.ttQuestionnaire = ttQuestionnaire;
    this.ttScoreShop = ttScoreShop;
    this.ttScoreSign = ttScoreSign;
    this.ttSupervision = ttSupervision;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unused and the view unattached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflate with attach set returns the parent instead of the layout
    // root; addView attaches the root afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestLinksBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookups go in alphabetical order, so with tt_ic_card and tt_supervision both missing only
      // tt_ic_card is reported.
      id = R.id.tt_benefit_shop;
      TextView ttBenefitShop = ViewBindings.findChildViewById(rootView, id);
      if (ttBenefitShop == null) {
        break missingId;
      }

      id = R.id.tt_fapiao;
      TextView ttFapiao = ViewBindings.findChildViewById(rootView, id);
      if (ttFapiao == null) {
        break missingId;
      }

      id = R.id.tt_follow_me;
      TextView ttFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (ttFollowMe == null) {
        break missingId;
      }

      id = R.id.tt_high_frequency_activity;
      TextView ttHighFrequencyActivity = ViewBindings.findChildViewById(rootView, id);
      if (ttHighFrequencyActivity == null) {
        break missingId;
      }

      id = R.id.tt_ic_card;
      TextView ttIcCard = ViewBindings.findChildViewById(rootView, id);
      if (ttIcCard == null) {
        break missingId;
      }

      id = R.id.tt_lucky_wheel;
      TextView ttLuckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (ttLuckyWheel == null) {
        break missingId;
      }

      id = R.id.tt_new_user_activity;
      TextView ttNewUserActivity = ViewBindings.findChildViewById(rootView, id);
      if (ttNewUserActivity == null) {
        break missingId;
      }

      id = R.id.tt_questionnaire;
      TextView ttQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (ttQuestionnaire == null) {
        break missingId;
      }

      id = R.id.tt_score_shop;
      TextView ttScoreShop = ViewBindings.findChildViewById(rootView, id);
      if (ttScoreShop == null) {
        break missingId;
      }

      id = R.id.tt_score_sign;
      TextView ttScoreSign = ViewBindings.findChildViewById(rootView, id);
      if (ttScoreSign == null) {
        break missingId;
      }

      id = R.id.tt_supervision;
      TextView ttSupervision = ViewBindings.findChildViewById(rootView, id);
      if (ttSupervision == null) {
        break missingId;
      }

      // All eleven arguments are TextViews, so only position ties each one to its parameter;
      // swapping two would compile and bind each field to the other's view.
      return new ActivityTestLinksBinding((LinearLayout) rootView, ttBenefitShop, ttFapiao,
          ttFollowMe, ttHighFrequencyActivity, ttIcCard, ttLuckyWheel, ttNewUserActivity,
          ttQuestionnaire, ttScoreShop, ttScoreSign, ttSupervision);
    }
    // id is the ID assigned just before the failing lookup; getResourceName renders it as
    // package:type/entry text, and the exception is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
