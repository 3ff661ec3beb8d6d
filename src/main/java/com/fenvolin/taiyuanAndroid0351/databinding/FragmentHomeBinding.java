package com.fenvolin.taiyuanAndroid0351.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvolin.taiyuanAndroid0351.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import home.AutoHeightViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for fragment_home, the home tab: banners, notices, weather, function grid and the three station tabs.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final FrameLayout banner2Wrapper;

  @NonNull
  public final FrameLayout bannerWrapper;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final FrameLayout frTopBar;

  @NonNull
  public final ImageView ivNoticePoint;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llRvHomeGridView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MagicIndicator mgIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHomeGridView;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSettingNetwork;

  @NonNull
  public final ViewFlipper vfNotice;

  @NonNull
  public final ViewFlipper vflWeather;

  @NonNull
  public final AutoHeightViewPager viewpager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner, @NonNull Banner banner2, @NonNull FrameLayout banner2Wrapper, @NonNull FrameLayout bannerWrapper, @NonNull ConstraintLayout clEmpty, @NonNull FrameLayout frTopBar, @NonNull ImageView ivNoticePoint, @NonNull LinearLayout llIndicator, @NonNull LinearLayout llNotice, @NonNull LinearLayout llRvHomeGridView, @NonNull LinearLayout llSearch, @NonNull MagicIndicator mgIndicator, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvHomeGridView, @NonNull TextView tvRefresh, @NonNull TextView tvSettingNetwork, @NonNull ViewFlipper vfNotice, @NonNull ViewFlipper vflWeather, @NonNull AutoHeightViewPager viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner2 = banner2;
    this.banner2Wrapper = banner2Wrapper;
    this.bannerWrapper = bannerWrapper;
    this.clEmpty = clEmpty;
    this.frTopBar = frTopBar;
    this.ivNoticePoint = ivNoticePoint;
    this.llIndicator = llIndicator;
    this.llNotice = llNotice;
    this.llRvHomeGridView = llRvHomeGridView;
    this.llSearch = llSearch;
    this.mgIndicator = mgIndicator;
    this.refreshLayout = refreshLayout;
    this.rvHomeGridView = rvHomeGridView;
    this.tvRefresh = tvRefresh;
    this.tvSettingNetwork = tvSettingNetwork;
    this.vfNotice = vfNotice;
    this.vflWeather = vflWeather;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner2;
      Banner banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.banner2_wrapper;
      FrameLayout banner2Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (banner2Wrapper == null) {
        break missingId;
      }

      id = R.id.banner_wrapper;
      FrameLayout bannerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bannerWrapper == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.fr_top_bar;
      FrameLayout frTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frTopBar == null) {
        break missingId;
      }

      id = R.id.iv_notice_point;
      ImageView ivNoticePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticePoint == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_rv_home_grid_view;
      LinearLayout llRvHomeGridView = ViewBindings.findChildViewById(rootView, id);
      if (llRvHomeGridView == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mg_indicator;
      MagicIndicator mgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mgIndicator == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_home_grid_view;
      RecyclerView rvHomeGridView = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeGridView == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_setting_network;
      TextView tvSettingNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNetwork == null) {
        break missingId;
      }

      id = R.id.vf_notice;
      ViewFlipper vfNotice = ViewBindings.findChildViewById(rootView, id);
      if (vfNotice == null) {
        break missingId;
      }

      id = R.id.vfl_weather;
      ViewFlipper vflWeather = ViewBindings.findChildViewById(rootView, id);
      if (vflWeather == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AutoHeightViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, banner2, banner2Wrapper, bannerWrapper, clEmpty, frTopBar, ivNoticePoint, llIndicator, llNotice, llRvHomeGridView, llSearch, mgIndicator, refreshLayout, rvHomeGridView, tvRefresh, tvSettingNetwork, vfNotice, vflWeather, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
