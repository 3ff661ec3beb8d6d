/*
 * Binds the activity_main layout, a ConstraintLayout root holding a TabBar, a plain background
 * View and a ViewPager2. bind looks these up in the order tab bar, background, pager and throws on
 * the first one missing, naming its id; inflate creates the tree and delegates to bind, adding it
 * to the parent only on request.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvolin.common.widget.TabBar;
import com.fenvolin.taiyuanAndroid0351.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabBar tabBar;

  /**
   * Typed only as View, so any widget carrying the v_tabbar_bg id satisfies the lookup.
   */
  @NonNull
  public final View vTabbarBg;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TabBar tabBar,
      @NonNull View vTabbarBg, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.vTabbarBg = vTabbarBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without adding the view twice.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent: tab_bar is
      // checked first.
      id = R.id.tab_bar;
      TabBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.v_tabbar_bg;
      View vTabbarBg = ViewBindings.findChildViewById(rootView, id);
      if (vTabbarBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, tabBar, vTabbarBg, viewpager);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
