/*
 * Binds the journey title item layout, whose root is itself a TextView with no child views
 * exposed. inflate builds it, and bind only checks for null and casts, so the binding is just a
 * typed handle to that TextView.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.bridato.zyhmetrosdk.R;

public final class ZyhItemJourneyTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds only the root. No id lookups occur, so the missing-view error used by the other layouts
   * cannot arise.
   */
  private ZyhItemJourneyTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhItemJourneyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhItemJourneyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zyh_item_journey_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhItemJourneyTitleBinding bind(@NonNull View rootView) {
    // There is no resource id to report, so a null root gives a plain NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ZyhItemJourneyTitleBinding((TextView) rootView);
  }
}
