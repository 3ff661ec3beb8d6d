package com.fenvolin.ralnoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.ralnoto.viewmodel.RenteVoViewModel;

/**
 * Binding for R.layout.fragment_poi_search: the pick rows (an included layout_pick_address) over
 * the list of found or recently searched places.
 */
public abstract class FragmentPoiSearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView historyRecyclerView;
    @NonNull
    public final LayoutPickAddressBinding layoutPickAddress;

    @Bindable
    protected RenteVoViewModel mVm;

    protected FragmentPoiSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView historyRecyclerView, LayoutPickAddressBinding layoutPickAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyRecyclerView = historyRecyclerView;
        this.layoutPickAddress = layoutPickAddress;
    }

    public abstract void setVm(RenteVoViewModel vm);

    public RenteVoViewModel getVm() {
        return mVm;
    }
}
