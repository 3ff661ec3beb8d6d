/*
 * Shows a search result's bus id in a TextView. setItem stores the model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later snapshots and clears the flags under the instance lock,
 * reads busId when the item is non-null, and writes it to the text view. invalidateAll sets bit
 * 0x2 instead, which forces the same text update without a new item.
 */
package com.fenvolin.buslive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.model.SearchCarModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenvolin.buslive.BR;

public class SearchCarnoResultListItemBindingImpl extends SearchCarnoResultListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public SearchCarnoResultListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout in slot 0 and the bound TextView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchCarnoResultListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.llSearchItem.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        if (BR.item == variableId) {
            setItem((SearchCarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SearchCarModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so a full refresh already queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told the item property changed before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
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
            // Copying and clearing inside the lock means a setItem that arrives during the update
            // sets fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBusId = null;
        com.fenvolin.buslive.model.SearchCarModel item = mItem;

        // 0x3 covers both bits: after setItem (0x1) or invalidateAll (0x2) the text is rewritten,
        // and with neither bit set the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves itemBusId null, and that null is what setText receives.
                if (item != null) {
                    // read item.busId
                    itemBusId = item.getBusId();
                }

                TextViewBindingAdapter.setText(this.mboundView1, itemBusId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
