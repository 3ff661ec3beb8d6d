/*
 * Connects the views of activity_line_detail to the fields of ActivityLineDetailBinding and holds
 * the binding's dirty state. A static SparseIntArray maps each of forty view ids to a slot from 1
 * to 40. mapBindings fills a 41-entry array with the root in slot 0, and the private constructor
 * casts each slot into the parent's constructor. No view reads the view model here: setVm only
 * stores it, onFieldChange observes nothing, and executeBindings just clears mDirtyFlags. Flag 0x2
 * marks a full invalidation and flag 0x1 the view model.
 */
package com.fenvolin.buslive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.R;

import com.fenvolin.buslive.BR;

public class ActivityLineDetailBindingImpl extends ActivityLineDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once, when the class loads. Example: R.id.banner maps to 29, so bindings[29] is
        // cast to Banner, passed as the first view argument, and ends up in the banner field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_switch, 1);
        sViewsWithIds.put(R.id.tv_line_name, 2);
        sViewsWithIds.put(R.id.tv_depart_name, 3);
        sViewsWithIds.put(R.id.iv_arrow_right, 4);
        sViewsWithIds.put(R.id.tv_arrive_name, 5);
        sViewsWithIds.put(R.id.tv_run_time, 6);
        sViewsWithIds.put(R.id.rl_card, 7);
        sViewsWithIds.put(R.id.ll_current_stop, 8);
        sViewsWithIds.put(R.id.tv_prefix, 9);
        sViewsWithIds.put(R.id.tv_current_stop, 10);
        sViewsWithIds.put(R.id.tv_suffix, 11);
        sViewsWithIds.put(R.id.ll_live_data, 12);
        sViewsWithIds.put(R.id.ll_first_bus, 13);
        sViewsWithIds.put(R.id.iv_first_signal, 14);
        sViewsWithIds.put(R.id.tv_first_distance, 15);
        sViewsWithIds.put(R.id.v_first_divider, 16);
        sViewsWithIds.put(R.id.tv_fisrt_time, 17);
        sViewsWithIds.put(R.id.ll_second_bus, 18);
        sViewsWithIds.put(R.id.iv_second_signal, 19);
        sViewsWithIds.put(R.id.tv_second_distance, 20);
        sViewsWithIds.put(R.id.v_second_divider, 21);
        sViewsWithIds.put(R.id.tv_second_time, 22);
        sViewsWithIds.put(R.id.tv_nodata_desc, 23);
        sViewsWithIds.put(R.id.rv_list, 24);
        sViewsWithIds.put(R.id.ll_left_float_stop, 25);
        sViewsWithIds.put(R.id.tv_left_float_stop, 26);
        sViewsWithIds.put(R.id.ll_right_float_stop, 27);
        sViewsWithIds.put(R.id.tv_right_float_stop, 28);
        sViewsWithIds.put(R.id.banner, 29);
        sViewsWithIds.put(R.id.iv_close_banner, 30);
        sViewsWithIds.put(R.id.ll_collect, 31);
        sViewsWithIds.put(R.id.iv_collect, 32);
        sViewsWithIds.put(R.id.tv_collect, 33);
        sViewsWithIds.put(R.id.ll_refresh, 34);
        sViewsWithIds.put(R.id.iv_refresh, 35);
        sViewsWithIds.put(R.id.ll_remind, 36);
        sViewsWithIds.put(R.id.iv_remind, 37);
        sViewsWithIds.put(R.id.tv_remind, 38);
        sViewsWithIds.put(R.id.ll_take_bus, 39);
        sViewsWithIds.put(R.id.iv_take_bus, 40);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityLineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 41 entries are the 40 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityLineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed-field slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[29]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties the root view to this binding, so a later bind on that same view can
        // find it.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x2 left by invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted; any other id returns false without touching any state.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenvolin.buslive.viewmodel.LineDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and nothing more: no flag is set, no rebind is requested, and
     * executeBindings reads nothing from it.
     */
    public void setVm(@Nullable com.fenvolin.buslive.viewmodel.LineDetailViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // This pass has nothing to bind. Clearing the flags is its only effect, and that is what
        // ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
