/*
 * Keeps the collection screen's list and refresh views in step with LineCollectionViewModel. setVm
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads vm.rvm once, registers its data LiveData in slot 0, and pushes the list, adapter and
 * refresh listener to the views. Bit 0x1 marks the data list, 0x2 the view model and 0x4 a full
 * invalidation, and each view update is gated by a mask over those bits. All access to the flags
 * goes through synchronized(this).
 */
package com.fenvolin.buslive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.common.databinding.RecyclerViewBindingAdapter;

import com.fenvolin.buslive.BR;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ActivityLineCollectionBindingImpl extends ActivityLineCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActivityLineCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so both views are found through their binding tags. The bindings
        // array holds 2 entries: index 0 is the refresh layout and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLineCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which holds the LiveData of
        // vm.rvm.data.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.refreshLayout.setTag(null);
        this.rvCollected.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, which passes both masks, so the first
        // executeBindings updates both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenvolin.buslive.viewmodel.LineCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenvolin.buslive.viewmodel.LineCollectionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that vm changed. Flag 0x2 then passes both masks 0x7 and
        // 0x6, so the next pass refreshes both the list and the refresh listener.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRvmData((androidx.lifecycle.LiveData<java.util.List<com.fenvolin.buslive.model.CollectedLine>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRvmData(androidx.lifecycle.LiveData<java.util.List<com.fenvolin.buslive.model.CollectedLine>> VmRvmData, int fieldId) {
        // A LiveData change arrives as BR._all and sets flag 0x1. That flag passes mask 0x7 but not
        // mask 0x6, so the list is rebound while the refresh listener is left alone.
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvolin.common.databinding.adapter.BaseRecyclerBindingAdapter vmRvmDataAdapter = null;
        androidx.lifecycle.LiveData<java.util.List<com.fenvolin.buslive.model.CollectedLine>> vmRvmData = null;
        java.util.List<com.fenvolin.buslive.model.CollectedLine> vmRvmDataGetValue = null;
        OnRefreshListener vmRvmRefreshListener = null;
        com.fenvolin.buslive.viewmodel.LineCollectionViewModel vm = mVm;
        com.fenvolin.common.databinding.viewmodel.RecyclerViewModel<com.fenvolin.buslive.model.CollectedLine, com.fenvolin.buslive.databinding.ItemCollectedLineBinding> vmRvm = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null vm, every read below stays null, so the list, the adapter and the
                // listener are all pushed to the views as null.
                if (vm != null) {
                    // read vm.rvm
                    vmRvm = vm.getRvm();
                }


                if (vmRvm != null) {
                    // read vm.rvm.adapter
                    vmRvmDataAdapter = vmRvm.getAdapter();
                    // read vm.rvm.data
                    vmRvmData = vmRvm.getData();
                }

                // Registering on each pass moves the observer to the current LiveData. Passing
                // null drops the old registration, so a replaced rvm stops triggering rebinds.
                updateLiveDataRegistration(0, vmRvmData);


                if (vmRvmData != null) {
                    // read vm.rvm.data.getValue()
                    vmRvmDataGetValue = vmRvmData.getValue();
                }
            if ((dirtyFlags & 0x6L) != 0) {

                    if (vmRvm != null) {
                        // read vm.rvm.refreshListener
                        vmRvmRefreshListener = vmRvm.getRefreshListener();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is cast through Object to OnRefreshLoadMoreListener. A null listener
            // passes the cast unchanged.
            com.fenvolin.common.databinding.RefreshLayoutBindingAdapter.setRefreshLayoutOption(this.refreshLayout, (com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener) (Object) vmRvmRefreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The last two arguments are always null here. The adapter comes from vm.rvm, not from
            // this layout.
            RecyclerViewBindingAdapter.setRecyclerViewOption(this.rvCollected, vmRvmDataGetValue, vmRvmDataAdapter, null, null);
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
