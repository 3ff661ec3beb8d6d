package com.fenvolin.ralnoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for R.layout.line_plan_result_list_item: one plan of the result list, filled by
 * RenteVoResultAdapter.
 */
public abstract class RenteVoResultListItemBinding extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout flStep;
    @NonNull
    public final ImageView ivBusLive;
    @NonNull
    public final LinearLayout llBusLive;
    @NonNull
    public final TextView tvBusLive;
    @NonNull
    public final TextView tvCostTime;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvWalkDistance;

    protected RenteVoResultListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout flStep, ImageView ivBusLive, LinearLayout llBusLive, TextView tvBusLive, TextView tvCostTime, TextView tvDesc, TextView tvTag, TextView tvWalkDistance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flStep = flStep;
        this.ivBusLive = ivBusLive;
        this.llBusLive = llBusLive;
        this.tvBusLive = tvBusLive;
        this.tvCostTime = tvCostTime;
        this.tvDesc = tvDesc;
        this.tvTag = tvTag;
        this.tvWalkDistance = tvWalkDistance;
    }
}
