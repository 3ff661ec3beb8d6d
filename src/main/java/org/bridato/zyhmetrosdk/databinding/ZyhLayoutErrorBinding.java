/*
 * Wraps the inflated error layout so callers get its root and three child views as typed fields
 * instead of searching by id. Both inflate overloads end in bind, which looks up each required
 * child once, in a fixed order, and either builds the binding or throws naming the first id it
 * could not find. The binding holds only these final references.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.bridato.zyhmetrosdk.R;

public final class ZyhLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts the root view itself to fill this field rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout llError;

  @NonNull
  public final ImageView loadingErrorImg;

  @NonNull
  public final TextView tvErrorContent;

  @NonNull
  public final TextView tvErrorRefresh;

  private ZyhLayoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llError, @NonNull ImageView loadingErrorImg,
      @NonNull TextView tvErrorContent, @NonNull TextView tvErrorRefresh) {
    this.rootView = rootView;
    this.llError = llError;
    this.loadingErrorImg = loadingErrorImg;
    this.tvErrorContent = tvErrorContent;
    this.tvErrorRefresh = tvErrorRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view separately, because attaching through the
    // inflater would return the parent rather than the layout root, and bind must receive the
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zyh_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhLayoutErrorBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any missing id can be reported.
      ConstraintLayout llError = (ConstraintLayout) rootView;

      id = R.id.loading_error_img;
      ImageView loadingErrorImg = (ImageView) rootView.findViewById(id);
      if (loadingErrorImg == null) {
        break missingId;
      }

      id = R.id.tv_error_content;
      TextView tvErrorContent = (TextView) rootView.findViewById(id);
      if (tvErrorContent == null) {
        break missingId;
      }

      id = R.id.tv_error_refresh;
      TextView tvErrorRefresh = (TextView) rootView.findViewById(id);
      if (tvErrorRefresh == null) {
        break missingId;
      }

      return new ZyhLayoutErrorBinding((ConstraintLayout) rootView, llError, loadingErrorImg,
          tvErrorContent, tvErrorRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
