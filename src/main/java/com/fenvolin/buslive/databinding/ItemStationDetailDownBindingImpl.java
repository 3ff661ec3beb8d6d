/*
 * Holds the item_station_detail_down views and a line but writes nothing to them. Every view is
 * found by id, and executeBindings only clears the dirty bits. invalidateAll still sets bit 0x2
 * and requests a rebind, and once that pass runs hasPendingBindings reports false. Callers fill
 * the header, name, icons and texts through the public view fields.
 */
package com.fenvolin.buslive.databinding;

import android.view.View;

import com.fenvolin.buslive.R;

import com.fenvolin.buslive.BR;

public class ItemStationDetailDownBindingImpl extends ItemStationDetailDownBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // All seven views are mapped by id into slots 1 to 7; slot 0 is the root.
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.line_name, 2);
        sViewsWithIds.put(R.id.icon_bus, 3);
        sViewsWithIds.put(R.id.tv_positive_desc, 4);
        sViewsWithIds.put(R.id.iv_positive_first_signal, 5);
        sViewsWithIds.put(R.id.tv_positive_first_bus_desc, 6);
        sViewsWithIds.put(R.id.next_station, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemStationDetailDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemStationDetailDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the constructor order of ItemStationDetailDownBinding, not the slot order.
        // The bus icon comes from slot 3, the signal icon 5, the name 2, the header 1, the next
        // station 7, the description 4 and the bus text 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here, since the other views are located by id.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.line == variableId) {
            setLine((com.fenvolin.buslive.model.StationLineInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the line is only stored; this layout binds no expressions
    @Override
    public void setLine(com.fenvolin.buslive.model.StationLineInfo Line) {
        this.mLine = Line;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass, after which hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
