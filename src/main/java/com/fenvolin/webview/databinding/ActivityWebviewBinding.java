/*
 * View binding for the activity_webview layout. inflate builds the view tree and hands it to bind,
 * which finds the fullscreen FrameLayout and the BaseWebView by ID and wraps them with the root.
 * The root is cast to CustomLinearLayout, so the layout's top view must be that type.
 */
package com.fenvolin.webview.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvolin.common.widget.CustomLinearLayout;
import com.fenvolin.webview.BaseWebView;
import com.fenvolin.webview.R;

public final class ActivityWebviewBinding implements ViewBinding {
  private final CustomLinearLayout rootView;

  public final FrameLayout fullscreen;

  public final BaseWebView webView;

  private ActivityWebviewBinding(CustomLinearLayout rootView,
      FrameLayout fullscreen, BaseWebView webView) {
    this.rootView = rootView;
    this.fullscreen = fullscreen;
    this.webView = webView;
  }

  @Override
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so it is added exactly once below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebviewBinding bind(View rootView) {
    // id holds the ID being checked, so after a break out of the labeled block it names the first
    // missing view for the error message.
    int id;
    missingId: {
      id = R.id.fullscreen;
      FrameLayout fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((CustomLinearLayout) rootView, fullscreen, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
