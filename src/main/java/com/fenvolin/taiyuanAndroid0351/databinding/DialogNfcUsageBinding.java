/*
 * Binds the NFC usage dialog layout to its LinearLayout root and a single text view. inflate
 * builds the tree from dialog_nfc_usage, and bind looks up tv_positive, throwing if it is absent.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.taiyuanAndroid0351.R;

/**
 * A view binding class for the layout file {@code dialog_nfc_usage.xml}.
 */
public final class DialogNfcUsageBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A TextView used by the ids `tv_positive`, `tvPositive`.
   */
  public final TextView tvPositive;

  private DialogNfcUsageBinding(LinearLayout rootView, TextView tvPositive) {
    this.rootView = rootView;
    this.tvPositive = tvPositive;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogNfcUsageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogNfcUsageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps the returned view the layout root.
    // Calling with attachToParent true and a null parent throws.
    View root = inflater.inflate(R.layout.dialog_nfc_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNfcUsageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_positive;
      TextView tvPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // Reached only when tv_positive was found. The cast assumes the layout's root is a
      // LinearLayout.
      return new DialogNfcUsageBinding((LinearLayout) rootView, tvPositive);
    }
    // tv_positive is the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
