/*
 * Defines the view binding for activity_dzgj_webview, whose root is a CustomLinearLayout holding a
 * WebView. inflate always inflates detached and adds the root to parent only if asked. bind looks
 * up the WebView by id and throws with that id's resource name if it is absent.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.common.R;
import com.fenvolin.common.widget.CustomLinearLayout;

public final class ActivityDzgjWebviewBinding implements ViewBinding {
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final WebView webView;

  private ActivityDzgjWebviewBinding(@NonNull CustomLinearLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDzgjWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDzgjWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself while still using parent
    // for layout params; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_dzgj_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDzgjWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id holding the one that failed, so the
    // exception can name it.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a CustomLinearLayout.
      return new ActivityDzgjWebviewBinding((CustomLinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
