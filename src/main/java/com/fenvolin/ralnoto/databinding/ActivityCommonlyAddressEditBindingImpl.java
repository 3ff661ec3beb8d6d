/*
 * Implements the address-edit binding by mapping the inflated views into fields and keeping the
 * two edit fields in step with the view model's location-name and label LiveData. setVm,
 * invalidateAll and the LiveData callbacks record changes as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and refreshes only the views they affect. The
 * remark field is two-way: its text watcher writes typed text back into the label LiveData. The
 * address field only receives values. The included pick-address binding is invalidated, checked
 * and executed together with this one.
 */
package com.fenvolin.ralnoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.viewmodel.CommonlyAddressEditViewModel;
import com.fenvolin.common.databinding.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenvolin.ralnoto.BR;

public class ActivityCommonlyAddressEditBindingImpl extends ActivityCommonlyAddressEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: the view in slot 1 hosts the layout_pick_address include, whose
        // binding is stored in slot 6, and the history RecyclerView is found by id and stored in
        // slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"layout_pick_address"},
            new int[]{6}, new int[]{R.layout.layout_pick_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_recycler_view, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Inverse half of the remark two-way binding: on each text change it copies etRemark's text
     * into the view model's label LiveData, and does nothing while the view model or that LiveData
     * is null.
     */
    private InverseBindingListener etRemarkandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is vm.labelLiveData.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // vm
            CommonlyAddressEditViewModel vm = mVm;
            // vm.labelLiveData != null
            boolean vmLabelLiveDataJavaLangObjectNull = false;
            // vm.labelLiveData
            MutableLiveData<String> vmLabelLiveData = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLabelLiveData = vm.getLabelLiveData();

                vmLabelLiveDataJavaLangObjectNull = (vmLabelLiveData) != (null);
                if (vmLabelLiveDataJavaLangObjectNull) {




                    vmLabelLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Bits: 0x1 included binding, 0x2 location-name LiveData, 0x4 label LiveData, 0x8 view model,
     * 0x10 full refresh with one-time setup; invalidateAll in the constructor replaces the initial
     * all-ones value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommonlyAddressEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCommonlyAddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, 0 for the included binding, 1 for the location-name LiveData and
        // 2 for the label LiveData, matching onFieldChange; in bindings, 5 and 3 are the address
        // and remark fields and 4 and 2 their wrappers.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.fenvolin.ralnoto.databinding.LayoutPickAddressBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.etAddress.setTag(null);
        this.etRemark.setTag(null);
        // Registers the include as a child binding so its changes reach this binding's
        // onFieldChange as slot 0.
        setContainedBinding(this.layoutPickAddress);
        this.llAddress.setTag(null);
        this.llRemark.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every mask tested in
                // executeBindings contains 0x10.
                mDirtyFlags = 0x10L;
        }
        layoutPickAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout's pending work counts too, so this stays true while either binding
        // still needs a pass.
        if (layoutPickAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CommonlyAddressEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CommonlyAddressEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 falls inside both 0x1a and 0x1c, so both LiveData are re-read from the new view
            // model and their observers re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes its own LiveData under the same lifecycle.
        layoutPickAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler marks its bit only when fieldId is BR._all and otherwise returns false, so
        // other field ids trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPickAddress((com.fenvolin.ralnoto.databinding.LayoutPickAddressBinding) object, fieldId);
            case 1 :
                return onChangeVmAddressName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmRemark((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPickAddress(LayoutPickAddressBinding LayoutPickAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddressName(MutableLiveData<String> VmAddressName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemark(MutableLiveData<String> VmRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAddressNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAddressName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRemark = null;
        com.fenvolin.ralnoto.viewmodel.CommonlyAddressEditViewModel vm = mVm;
        java.lang.String vmRemarkGet = null;

        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a is 0x2, 0x8 or 0x10: the location-name LiveData changed, the view model
            // changed, or a full refresh is due; 0x1c below is the same rule for the label
            // LiveData.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.addressName
                        vmAddressName = vm.getLocationNameLiveData();
                    }
                    // Called even with null, so a null view model drops the old observer and the
                    // field gets null text.
                    updateLiveDataRegistration(1, vmAddressName);


                if (vmAddressName != null) {
                    // read vm.addressName.get()
                    vmAddressNameGet = vmAddressName.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.remark
                        vmRemark = vm.getLabelLiveData();
                    }
                    updateLiveDataRegistration(2, vmRemark);


                if (vmRemark != null) {
                    // read vm.remark.get()
                    vmRemarkGet = vmRemark.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // One-way only: no watcher on etAddress writes edits back to the view model.
            TextViewBindingAdapter.setText(this.etAddress, vmAddressNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.etRemark, vmRemarkGet);
        }
        // Runs only on a full refresh: it installs the remark text watcher, marks the include as
        // the simple type and gives both wrappers a background built from the
        // line_plan_color_edit_bg color.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etRemark, null, null, null, etRemarkandroidTextAttrChanged);
            this.layoutPickAddress.setSimpleType(true);
            ViewBindingAdapter.setBackGround(this.llAddress, 6, getColorFromResource(this.llAddress, R.color.line_plan_color_edit_bg), 0, null);
            ViewBindingAdapter.setBackGround(this.llRemark, 6, getColorFromResource(this.llRemark, R.color.line_plan_color_edit_bg), 0, null);
        }
        // Runs the include's pending bindings last, after this pass may have set its simple-type
        // flag.
        executeBindingsOn(layoutPickAddress);
    }
}
