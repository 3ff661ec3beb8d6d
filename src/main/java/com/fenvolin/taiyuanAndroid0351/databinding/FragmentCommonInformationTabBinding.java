package com.fenvolin.taiyuanAndroid0351.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.taiyuanAndroid0351.R;

public abstract class FragmentCommonInformationTabBinding extends ViewDataBinding {
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  public final androidx.recyclerview.widget.RecyclerView rvList;

  public FragmentCommonInformationTabBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  public static FragmentCommonInformationTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonInformationTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentCommonInformationTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_information_tab, root, attachToRoot, component);
  }

  public static FragmentCommonInformationTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonInformationTabBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentCommonInformationTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_information_tab, null, false, component);
  }

  public static FragmentCommonInformationTabBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonInformationTabBinding bind(View view, Object component) {
    return (FragmentCommonInformationTabBinding) bind(component, view, R.layout.fragment_common_information_tab);
  }
}
