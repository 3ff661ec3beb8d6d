/*
 * Keeps the car-number search list in step with its view model. setVm and the observed LiveData
 * list each set a dirty bit. executeBindings then reads vm.rvm, its adapter and its data, and
 * hands the current list and adapter to RecyclerViewBindingAdapter.setRecyclerViewOption for
 * rvList. The single observer slot 0 is re-pointed at vm.rvm.data on each pass, so a later change
 * to that LiveData reports through onFieldChange and triggers another pass.
 */
package com.fenvolin.buslive.databinding;

import android.view.View;

import com.fenvolin.buslive.BR;
import com.fenvolin.buslive.R;

public class ActivitySearchCarNoBindingImpl extends ActivitySearchCarNoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the three views read by id are listed here. rvList takes slot 1 through its binding
        // tag because executeBindings writes to it, and the root takes slot 0.
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchCarNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySearchCarNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super reserves one observer slot, slot 0, which executeBindings fills
        // with vm.rvm.data.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears rvList's binding tag after mapBindings has used it to place the view at slot 1.
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag the mapping labels null, the invalidate-all bit. executeBindings
                // tests the 0x7 mask, so any of the three bits makes it recompute everything.
                mDirtyFlags = 0x4L;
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
        // Only BR.vm is accepted; any other id returns false and leaves the binding untouched.
        if (BR.vm == variableId) {
            setVm((com.fenvolin.buslive.viewmodel.SearchCarNoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.fenvolin.buslive.viewmodel.SearchCarNoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 marks the vm as changed. The bit is OR-ed in, so a pending LiveData change
            // (0x1) is kept. notifyPropertyChanged tells this binding's listeners that vm changed,
            // and requestRebind schedules the pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRvmData((androidx.lifecycle.LiveData<java.util.List<com.fenvolin.buslive.model.SearchCarModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRvmData(androidx.lifecycle.LiveData<java.util.List<com.fenvolin.buslive.model.SearchCarModel>> VmRvmData, int fieldId) {
        // Only the BR._all id marks flag 0x1. Any other id leaves flags alone and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives during the
            // pass sets a bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.fenvolin.buslive.model.SearchCarModel> vmRvmDataGetValue = null;
        com.fenvolin.common.databinding.adapter.BaseRecyclerBindingAdapter vmRvmAdapter = null;
        androidx.lifecycle.LiveData<java.util.List<com.fenvolin.buslive.model.SearchCarModel>> vmRvmData = null;
        com.fenvolin.buslive.viewmodel.SearchCarNoViewModel vm = mVm;
        com.fenvolin.common.databinding.viewmodel.RecyclerViewModel<com.fenvolin.buslive.model.SearchCarModel, com.fenvolin.buslive.databinding.SearchCarnoResultListItemBinding> vmRvm = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Each read is null-guarded. With no vm, or a vm whose rvm is null, the adapter,
                // LiveData and list all stay null, and those nulls are still passed on.
                if (vm != null) {
                    // read vm.rvm
                    vmRvm = vm.getRvm();
                }


                if (vmRvm != null) {
                    // read vm.rvm.adapter
                    vmRvmAdapter = vmRvm.getAdapter();
                    // read vm.rvm.data
                    vmRvmData = vmRvm.getData();
                }
                // Re-points slot 0 at the current LiveData, or clears it when that is null, so
                // only the current list's changes set flag 0x1.
                updateLiveDataRegistration(0, vmRvmData);


                if (vmRvmData != null) {
                    // read vm.rvm.data.getValue()
                    vmRvmDataGetValue = vmRvmData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setVm(model) sets 0x2, and 0x2 & 0x7 is nonzero, so this call receives the
            // model's current list and adapter. If the LiveData later holds a new list,
            // onChangeVmRvmData sets 0x1 and the next pass repeats the call with the new value.
            com.fenvolin.common.databinding.RecyclerViewBindingAdapter.setRecyclerViewOption(this.rvList, vmRvmDataGetValue, vmRvmAdapter, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.rvm.data
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
