/*
 * Binds the card list layout, a LinearLayout root holding one RecyclerView, to typed fields.
 * inflate creates the tree from R.layout.activity_bind_card_list, and bind fails unless
 * rv_card_list is present.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class ActivityBindCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCardList;

  /**
   * Private. Only bind builds instances, after rv_card_list is found.
   */
  private ActivityBindCardListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCardList) {
    this.rootView = rootView;
    this.rvCardList = rvCardList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout root is returned and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_bind_card_list, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindCardListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.rv_card_list;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      return new ActivityBindCardListBinding((LinearLayout) rootView, rvCardList);
    }
    // Only reached when rv_card_list is absent, so the message ends in id/rv_card_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
