/*
 * Fills the plan history row from a TravelHistory. setItem stores the item, marks bit 0x1 dirty
 * and requests a rebind, and executeBindings later copies the item's start and end position names
 * into the two address TextViews. Dirty bits live in mDirtyFlags and are guarded by synchronizing
 * on the binding, so setters and invalidateAll can mark work while executeBindings takes a
 * snapshot and clears it.
 */
package com.fenvolin.ralnoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.ralnoto.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlanHistoryItemBindingImpl extends PlanHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by binding tag: item_view goes to slot 3 and
        // iv_arrow to slot 4, after slots 0 to 2, which hold the root frame and the two address
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public PlanHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root frame, the two address views and the two id-only views; the array
        // feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlanHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // The tags served the slot lookup in mapBindings and are cleared once the views sit in
        // fields.
        this.addressEnd.setTag(null);
        this.addressStart.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the field's initial all-ones value with the full-refresh bit, so the first
        // pass writes both addresses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x2 is the full-refresh bit, and it falls inside the 0x3
            // mask that executeBindings tests, so the next pass rewrites both addresses.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.fenvolin.ralnoto.BR.item == variableId) {
            setItem((com.fenvolin.ralnoto.model.TravelHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenvolin.ralnoto.model.TravelHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x1 on every call, even when the same item is passed again, so each call
            // schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.fenvolin.ralnoto.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during the pass marks fresh
            // bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvolin.ralnoto.model.TravelHistory item = mItem;
        java.lang.String itemEndPositionName = null;
        java.lang.String itemStartPositionName = null;

        // Example: after setItem alone the snapshot is 0x1, and 0x1 & 0x3 is 1, so the texts are
        // read; after invalidateAll it is 0x2, which is also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both names null, so both address views are set with null text
                // rather than keeping the previous values.
                if (item != null) {
                    // read item.startPosition
                    itemStartPositionName = item.getStartPosition();
                    // read item.endPosition
                    itemEndPositionName = item.getEndPosition();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.addressEnd, itemEndPositionName);
            TextViewBindingAdapter.setText(this.addressStart, itemStartPositionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
