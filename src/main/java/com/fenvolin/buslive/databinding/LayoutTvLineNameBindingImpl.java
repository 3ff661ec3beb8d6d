/*
 * Implements the line-name binding for a layout whose root is the TextView itself: the constructor
 * maps one view, stores it as tvLineName, tags the root and marks everything dirty. mDirtyFlags,
 * guarded by the instance lock, records pending work; executeBindings only clears it, and setLine
 * stores the value without touching the flags or the text.
 */
package com.fenvolin.buslive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.model.StationLineInfo;

import com.fenvolin.buslive.BR;

public class LayoutTvLineNameBindingImpl extends LayoutTvLineNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutTvLineNameBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: the TextView in slot 0 is the root, so no other views are looked
        // up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutTvLineNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvLineName.setTag(null);
        setRootTag(root);
        // Called last, so the rebind it requests acts on a binding whose fields and root tag are
        // already set.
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
        if (BR.line == variableId) {
            setLine((StationLineInfo) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for ids other than BR.line, leaving the stored value unchanged.
            return variableSet;
    }

    public void setLine(@Nullable StationLineInfo Line) {
        this.mLine = Line;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): null
    flag mapping end*/
}
