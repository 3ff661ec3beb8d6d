package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvolin.buslive.R;
import com.fenvolin.buslive.viewmodel.SearchViewModel;

/** Generated-shape binding of R.layout.fragment_search (the data-binding compiler's base class). */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  public final EditText etSearch;
  public final ImageView ivClear;
  public final LinearLayout llArrowDown;
  public final LinearLayout llCompany;
  public final LinearLayout llHome;
  public final LinearLayout llOther;
  public final RecyclerView rvList;
  public final TextView tvCompanyAddress;
  public final TextView tvCompanyAddressLabel;
  public final TextView tvHomeAddress;
  public final TextView tvHomeAddressLabel;
  public final TextView tvOtherAddress;
  protected SearchViewModel mSearchViewModel;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivClear, LinearLayout llArrowDown, LinearLayout llCompany, LinearLayout llHome, LinearLayout llOther, RecyclerView rvList, TextView tvCompanyAddress, TextView tvCompanyAddressLabel, TextView tvHomeAddress, TextView tvHomeAddressLabel, TextView tvOtherAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llArrowDown = llArrowDown;
    this.llCompany = llCompany;
    this.llHome = llHome;
    this.llOther = llOther;
    this.rvList = rvList;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyAddressLabel = tvCompanyAddressLabel;
    this.tvHomeAddress = tvHomeAddress;
    this.tvHomeAddressLabel = tvHomeAddressLabel;
    this.tvOtherAddress = tvOtherAddress;
  }

  public abstract void setSearchViewModel(SearchViewModel searchViewModel);

  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchBinding bind(View view) {
    return (FragmentSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search);
  }
}
