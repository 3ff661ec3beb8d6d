/*
 * Fills a nearby-station item from a NearStationData. setItem stores the data, raises dirty bit
 * 0x1 and requests a rebind. executeBindings reads the station name and distance text and writes
 * them to the two text views. invalidateAll, which the constructor calls, raises bit 0x2 so the
 * first pass runs even before any item is set. Flag access is synchronized on the binding.
 */
package com.fenvolin.buslive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenvolin.buslive.BR;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.NearStationData;

public class ItemNearbyStationBindingImpl extends ItemNearbyStationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four views not bound by any expression are found by id and take slots 3 to 6.
     */
    private static final SparseIntArray sViewsWithIds
            ;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_distance, 3);
        sViewsWithIds.put(R.id.tag_nearest, 4);
        sViewsWithIds.put(R.id.right_arrow, 5);
        sViewsWithIds.put(R.id.ll_lines, 6);
    }

    public ItemNearbyStationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNearbyStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout in slot 0 is also llStation, so no separate root field is kept.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the root and the two bound text views.
        this.llStation.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask tested in executeBindings, so both texts are
                // rewritten.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((NearStationData) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(NearStationData Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR, rather than plain assignment, keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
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
        java.lang.String itemStationName = null;
        java.lang.String itemDistanceText = null;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps bits raised during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NearStationData item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and those nulls are passed on to setText
                // for both views.
                if (item != null) {
                    // read item.stationName
                    itemStationName = item.getStationName();
                    // read item.distanceText
                    itemDistanceText = item.getDistanceText();
                }
        }
        // Bit 0x1 or 0x2 triggers the write; the distance view gets the ready-made distanceText
        // string, not a number.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDistance, itemDistanceText);
            TextViewBindingAdapter.setText(this.tvName, itemStationName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
