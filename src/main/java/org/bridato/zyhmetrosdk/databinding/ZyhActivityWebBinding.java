/*
 * Binds the web screen layout, a LinearLayout root holding a tool_bar include and a WebView with
 * id wb_content. bind resolves the toolbar first and wraps it in its own binding, then finds the
 * WebView. It returns a holder of all three, or throws a NullPointerException naming the first id
 * not found.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.bridato.zyhmetrosdk.R;

public final class ZyhActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZyhLayoutToolbarBinding toolBar;

  @NonNull
  public final WebView wbContent;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every argument.
   */
  private ZyhActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull ZyhLayoutToolbarBinding toolBar, @NonNull WebView wbContent) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.wbContent = wbContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zyh_activity_web, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhActivityWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ZyhLayoutToolbarBinding binding_toolBar = ZyhLayoutToolbarBinding.bind(toolBar);

      id = R.id.wb_content;
      WebView wbContent = rootView.findViewById(id);
      if (wbContent == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root class throws ClassCastException after both
      // lookups have passed.
      return new ZyhActivityWebBinding((LinearLayout) rootView, binding_toolBar, wbContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
