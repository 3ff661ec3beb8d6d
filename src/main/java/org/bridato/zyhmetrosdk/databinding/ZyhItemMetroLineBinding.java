/*
 * Binds the metro line item layout, a LinearLayout root with one TextView, tv_around_line_name.
 * inflate creates it from R.layout.zyh_item_metro_line. bind finds the TextView and wraps it with
 * the root, or throws a NullPointerException naming the id when it is absent.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.bridato.zyhmetrosdk.R;

public final class ZyhItemMetroLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAroundLineName;

  /**
   * Private, so every instance comes from bind with the TextView already found.
   */
  private ZyhItemMetroLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAroundLineName) {
    this.rootView = rootView;
    this.tvAroundLineName = tvAroundLineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhItemMetroLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhItemMetroLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done by hand below, so bind gets the inflated
    // LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.zyh_item_metro_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhItemMetroLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The only lookup, so tv_around_line_name is the only id the error can name.
      id = R.id.tv_around_line_name;
      TextView tvAroundLineName = rootView.findViewById(id);
      if (tvAroundLineName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different class throws ClassCastException after the lookup
      // succeeds.
      return new ZyhItemMetroLineBinding((LinearLayout) rootView, tvAroundLineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
