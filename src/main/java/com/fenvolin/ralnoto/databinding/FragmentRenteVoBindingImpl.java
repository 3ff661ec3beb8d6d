/*
 * Concrete binding for fragment_line_plan: it maps three views, the root plus the header and
 * content frame by id, and holds the view model, but reads it nowhere. setVm only stores the
 * reference, and executeBindings just clears the dirty flags, so a rebind never changes any view.
 * The flags still drive hasPendingBindings and the rebind cycle started by invalidateAll.
 */
package com.fenvolin.ralnoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.viewmodel.RenteVoViewModel;

import com.fenvolin.ralnoto.BR;

public class FragmentRenteVoBindingImpl extends FragmentRenteVoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 is the header and 2 the content frame; index 0 is the root, hence three slots in
        // the constructor.
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.fr_content, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set at construction; invalidateAll then sets 0x2, the only flag this class ever
     * raises.
     */
    private long mDirtyFlags = -1L;
    public FragmentRenteVoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRenteVoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.fenvolin.ralnoto.widget.RenteVoHeaderView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests one pass, which only clears the flags.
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
            // Stays true until executeBindings has run after the latest invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than vm; a value that is not a RenteVoViewModel throws
        // ClassCastException on the cast.
        if (BR.vm == variableId) {
            setVm((com.fenvolin.ralnoto.viewmodel.RenteVoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable RenteVoViewModel Vm) {
        // Neither raises a flag nor requests a rebind, since executeBindings writes nothing that
        // depends on the value.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears pending state only; no view is written.
            mDirtyFlags = 0;
        }
    }
}
