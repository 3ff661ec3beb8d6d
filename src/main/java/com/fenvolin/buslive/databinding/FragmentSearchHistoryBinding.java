package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvolin.buslive.R;
import com.fenvolin.buslive.viewmodel.SearchViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Generated-shape binding of R.layout.fragment_search_history (the data-binding compiler's base class). */
public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView rvList;
  protected SearchViewModel mVm;

  protected FragmentSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  public abstract void setVm(SearchViewModel vm);

  public SearchViewModel getVm() {
    return mVm;
  }

  public static FragmentSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchHistoryBinding bind(View view) {
    return (FragmentSearchHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_history);
  }
}
