package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvolin.buslive.R;
import com.fenvolin.buslive.viewmodel.LineCollectionViewModel;

/** Generated-shape binding of R.layout.fragment_line_collection (the data-binding compiler's base class). */
public abstract class FragmentLineCollectionBinding extends ViewDataBinding {
  public final RecyclerView rvCollected;
  protected LineCollectionViewModel mVm;

  protected FragmentLineCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCollected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCollected = rvCollected;
  }

  public abstract void setVm(LineCollectionViewModel vm);

  public LineCollectionViewModel getVm() {
    return mVm;
  }

  public static FragmentLineCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLineCollectionBinding>inflateInternal(inflater, R.layout.fragment_line_collection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLineCollectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLineCollectionBinding bind(View view) {
    return (FragmentLineCollectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_line_collection);
  }
}
