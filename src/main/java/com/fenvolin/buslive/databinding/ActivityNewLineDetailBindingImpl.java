/*
 * Binds the new line detail screen's view tree to typed fields by mapping 67 view ids to fixed
 * slots and passing those views to the base class constructor. The root CoordinatorLayout sits in
 * slot 0, and every other view is found by its id. The binding holds no variables and observes
 * nothing, so its dirty-flag cycle is minimal. Construction and invalidateAll set one flag and
 * request a rebind, and executeBindings only clears the flags, so nothing in this class ever
 * writes to the views.
 */
package com.fenvolin.buslive.databinding;

import android.view.View;

import com.fenvolin.buslive.R;

public class ActivityNewLineDetailBindingImpl extends ActivityNewLineDetailBinding {

    /**
     * Null tells mapBindings that there are no included layouts to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 67 and slot 0 is
     * kept for the root, which is why mapBindings is asked for 68 slots. Changing the layout's ids
     * needs the matching change here and in the constructor casts.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The map wrapper FrameLayout takes slot 1 and the TextureMapView takes slot 2; the
        // constructor reaches both only through these numbers.
        sViewsWithIds.put(R.id.map_wrapper, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.ll_top_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.bottom_sheet, 5);
        sViewsWithIds.put(R.id.v_top, 6);
        sViewsWithIds.put(R.id.ll_notice, 7);
        sViewsWithIds.put(R.id.tv_notice_info, 8);
        sViewsWithIds.put(R.id.ll_content, 9);
        sViewsWithIds.put(R.id.ll_switch, 10);
        sViewsWithIds.put(R.id.tv_line_name, 11);
        sViewsWithIds.put(R.id.tv_depart_name, 12);
        sViewsWithIds.put(R.id.iv_arrow_right, 13);
        sViewsWithIds.put(R.id.tv_arrive_name, 14);
        sViewsWithIds.put(R.id.tv_run_time, 15);
        sViewsWithIds.put(R.id.cl_plan_time, 16);
        sViewsWithIds.put(R.id.iv_time_table, 17);
        sViewsWithIds.put(R.id.tv_time_table, 18);
        sViewsWithIds.put(R.id.rl_card, 19);
        sViewsWithIds.put(R.id.ll_current_stop, 20);
        sViewsWithIds.put(R.id.tv_prefix, 21);
        sViewsWithIds.put(R.id.tv_current_stop, 22);
        sViewsWithIds.put(R.id.ll_collect, 23);
        sViewsWithIds.put(R.id.iv_collect, 24);
        sViewsWithIds.put(R.id.tv_collect, 25);
        sViewsWithIds.put(R.id.ll_live_data, 26);
        // The first and second bus panels use parallel slot runs, 27 to 35 and 36 to 44, listing
        // their views in the same order.
        sViewsWithIds.put(R.id.ll_first_bus, 27);
        sViewsWithIds.put(R.id.ll_first_real_time_data, 28);
        sViewsWithIds.put(R.id.iv_first_signal, 29);
        sViewsWithIds.put(R.id.tv_first_distance, 30);
        sViewsWithIds.put(R.id.v_first_divider, 31);
        sViewsWithIds.put(R.id.tv_first_time, 32);
        sViewsWithIds.put(R.id.tv_first_nodata, 33);
        sViewsWithIds.put(R.id.tv_first_bus_distance, 34);
        sViewsWithIds.put(R.id.tv_first_bus_real_time, 35);
        sViewsWithIds.put(R.id.ll_second_bus, 36);
        sViewsWithIds.put(R.id.ll_second_real_time_data, 37);
        sViewsWithIds.put(R.id.iv_second_signal, 38);
        sViewsWithIds.put(R.id.tv_second_distance, 39);
        sViewsWithIds.put(R.id.v_second_divider, 40);
        sViewsWithIds.put(R.id.tv_second_time, 41);
        sViewsWithIds.put(R.id.tv_second_nodata, 42);
        sViewsWithIds.put(R.id.tv_second_bus_distance, 43);
        sViewsWithIds.put(R.id.tv_second_bus_real_time, 44);
        sViewsWithIds.put(R.id.ll_walk_description, 45);
        sViewsWithIds.put(R.id.tv_walk_station_name, 46);
        sViewsWithIds.put(R.id.cl_station_list, 47);
        sViewsWithIds.put(R.id.rv_list, 48);
        sViewsWithIds.put(R.id.ll_left_float_stop, 49);
        sViewsWithIds.put(R.id.tv_left_float_stop, 50);
        sViewsWithIds.put(R.id.ll_right_float_stop, 51);
        sViewsWithIds.put(R.id.tv_right_float_stop, 52);
        sViewsWithIds.put(R.id.ll_bottom_container, 53);
        sViewsWithIds.put(R.id.ll_error_correction, 54);
        sViewsWithIds.put(R.id.ll_refresh, 55);
        sViewsWithIds.put(R.id.iv_refresh, 56);
        sViewsWithIds.put(R.id.ll_remind, 57);
        sViewsWithIds.put(R.id.iv_remind, 58);
        sViewsWithIds.put(R.id.tv_remind, 59);
        sViewsWithIds.put(R.id.ll_take_bus, 60);
        sViewsWithIds.put(R.id.iv_take_bus, 61);
        sViewsWithIds.put(R.id.ll_top_title_bar, 62);
        sViewsWithIds.put(R.id.cl_title_bar, 63);
        sViewsWithIds.put(R.id.iv_return, 64);
        sViewsWithIds.put(R.id.fl_vp, 65);
        sViewsWithIds.put(R.id.tv_prompt, 66);
        sViewsWithIds.put(R.id.top_bar, 67);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks root once and fills an Object array of 68 slots. It places each view whose
     * id is in sViewsWithIds at its mapped slot and the root at slot 0. The private constructor
     * then casts from that array.
     */
    public ActivityNewLineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the local field count: this layout observes no observable fields or
     * LiveData, so no observer slots are reserved. The casts follow the base constructor's
     * parameter order, not slot order, so bindings[5] comes first. Each cast must match the view
     * class in the layout, or construction throws ClassCastException.
     */
    private ActivityNewLineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[45]
            , (com.amap.api.maps.TextureMapView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[11]
            , (com.fenvolin.common.widget.MarqueeTextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[6]
            );
        // The root's layout tag is cleared here. setRootTag then stores this binding on the root,
        // which lets a later bind call on the same view find it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single flag and schedules the first executeBindings. Since that pass only
        // clears flags, the views keep whatever the layout inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 0x1 is the only bit this binding uses. Assigning it under the lock replaces the
        // all-ones starting value rather than adding to it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the all-ones value held from construction
        // until the first pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts no variables: nothing is stored, and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so every change report gets false.
        return false;
    }

    @Override
    public void executeBindings() {
        // The whole bind pass is clearing the flags under the lock, which makes hasPendingBindings
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
