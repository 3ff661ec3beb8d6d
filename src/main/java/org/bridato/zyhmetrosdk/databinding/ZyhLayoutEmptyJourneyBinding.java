/*
 * Binds the empty-journey layout: a ConstraintLayout root, exposed a second time as llEmpty, plus
 * a tv_no_content_error TextView. It is used standalone through inflate and also nested. The
 * station query binding passes its include_empty_journey view to bind here, so that view must meet
 * the same rules. A missing tv_no_content_error throws a NullPointerException that names it.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.bridato.zyhmetrosdk.R;

public final class ZyhLayoutEmptyJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is taken from the root rather than by id, so its presence is never
   * checked.
   */
  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final TextView tvNoContentError;

  private ZyhLayoutEmptyJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llEmpty, @NonNull TextView tvNoContentError) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.tvNoContentError = tvNoContentError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhLayoutEmptyJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhLayoutEmptyJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done by hand below, so bind always gets the inflated
    // root.
    View root = inflater.inflate(R.layout.zyh_layout_empty_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhLayoutEmptyJourneyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before the lookup, so a non-ConstraintLayout root fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout llEmpty = (ConstraintLayout) rootView;

      // The search starts at the root passed in. In the nested case it looks only inside the
      // included view, not the whole screen.
      id = R.id.tv_no_content_error;
      TextView tvNoContentError = rootView.findViewById(id);
      if (tvNoContentError == null) {
        break missingId;
      }

      return new ZyhLayoutEmptyJourneyBinding((ConstraintLayout) rootView, llEmpty,
          tvNoContentError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
