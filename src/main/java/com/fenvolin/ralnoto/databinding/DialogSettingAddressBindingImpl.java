/*
 * Concrete binding for the address dialog: it maps the inflated views into a nine-slot array,
 * keeps a dirty-flag word guarded by synchronizing on the instance, and copies three strings from
 * the bound address into three text views. setItem or invalidateAll raise a flag and request a
 * rebind, and the framework later calls executeBindings, which snapshots and clears the flags,
 * then reads the label, top text and location detail from mItem. The flag mapping at the end of
 * the class names each bit.
 */
package com.fenvolin.ralnoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.ralnoto.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenvolin.ralnoto.BR;

public class DialogSettingAddressBindingImpl extends DialogSettingAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids sit at slots 4 to 8 of the bindings array; slots 0 to 3 are the root and
        // the three text views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_home, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.ll_address_edit, 6);
        sViewsWithIds.put(R.id.ll_address_to_top, 7);
        sViewsWithIds.put(R.id.ll_address_delete, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Starts with every bit set so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public DialogSettingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, the highest being ll_address_delete at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSettingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable values are tracked; array indices line up
        // with the static id table, e.g. iv_close comes from slot 5 and tvHome from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapped views have their tags reset to null once mapBindings has resolved them.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvHome.setTag(null);
        this.tvHomeAddress.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the texts are written even if setItem is never called; with
        // no item they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; assigning rather than ORing is enough because
                // executeBindings treats 0x2 the same as a changed item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is recognised; an unknown id returns false, and a value of
        // another type throws ClassCastException on the cast.
        if (BR.item == variableId) {
            setItem((com.fenvolin.ralnoto.model.CommonlyAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.fenvolin.ralnoto.model.CommonlyAddress Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending 0x2, so an outstanding full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable item property before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a CommonlyAddress object never
        // trigger a rebind; a new setItem call is needed to refresh.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags raised while the pass runs cause another
            // pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabelText = null;
        java.lang.String itemTopText = null;
        com.fenvolin.ralnoto.model.CommonlyAddress item = mItem;
        java.lang.String itemLocationDetail = null;

        // 0x3 covers item (0x1) and invalidate-all (0x2); e.g. after setItem from a cleared state
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, which clears the three text views
                // below.
                if (item != null) {
                    // read item.labelText
                    itemLabelText = item.getLabelText();
                    // read item.topText
                    itemTopText = item.isTopText();
                    // read item.locationDetail
                    itemLocationDetail = item.getLocationDetail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView3 shows the top text, tvHome the label and tvHomeAddress the location
            // detail.
            TextViewBindingAdapter.setText(this.mboundView3, itemTopText);
            TextViewBindingAdapter.setText(this.tvHome, itemLabelText);
            TextViewBindingAdapter.setText(this.tvHomeAddress, itemLocationDetail);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
