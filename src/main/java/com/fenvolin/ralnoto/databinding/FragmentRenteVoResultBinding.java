package com.fenvolin.ralnoto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_line_plan_result: the strategy indicator row over the plan list.
 */
public abstract class FragmentRenteVoResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llIndicator;
    @NonNull
    public final RecyclerView rvPlanList;

    protected FragmentRenteVoResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llIndicator, RecyclerView rvPlanList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llIndicator = llIndicator;
        this.rvPlanList = rvPlanList;
    }
}
