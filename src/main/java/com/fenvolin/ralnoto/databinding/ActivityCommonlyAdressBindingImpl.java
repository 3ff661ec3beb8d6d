/*
 * Implements the address-list binding, whose only bound value is a TextView showing one of two tip
 * strings, chosen by whether the view model's address list is null or empty. setVm and the list
 * LiveData callback set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, re-registers the list observer, reads the current list and sets the text. The
 * RecyclerView, add row, image and label are only located by id and exposed, with no values bound
 * to them.
 */
package com.fenvolin.ralnoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.model.CommonlyAddress;
import com.fenvolin.ralnoto.viewmodel.CommonlyAddressViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenvolin.ralnoto.BR;

import java.util.List;

public class ActivityCommonlyAdressBindingImpl extends ActivityCommonlyAdressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; the four views with ids get slots 2 to 5, while slots 0 and 1 hold the root
        // NestedScrollView and the tip TextView.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_recycler_view, 2);
        sViewsWithIds.put(R.id.ll_add, 3);
        sViewsWithIds.put(R.id.iv_add_bg, 4);
        sViewsWithIds.put(R.id.tv_add, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Bits: 0x1 list LiveData changed, 0x2 view model changed, 0x4 full refresh; 0x8 to 0x40 are
     * only set on the local copy inside executeBindings to record which branch ran.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommonlyAdressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommonlyAdressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the address-list LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x7 mask, so this forces the tip text to be recomputed on the
                // next pass.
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
            setVm((CommonlyAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CommonlyAddressViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCommonlyAddressListInfo((androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.ralnoto.model.CommonlyAddress>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonlyAddressListInfo(MutableLiveData<List<CommonlyAddress>> VmCommonlyAddressListInfo, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.fenvolin.ralnoto.model.CommonlyAddress> vmCommonlyAddressListInfoGet = null;
        boolean vmCommonlyAddressListInfoGetEmpty = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.ralnoto.model.CommonlyAddress>> vmCommonlyAddressListInfo = null;
        java.lang.String vmCommonlyAddressListEmptyMboundView1AndroidStringLine_plan_s_no_commonly_address_tipsMboundView1AndroidStringLine_plan_s_commonly_address_tips = null;
        com.fenvolin.ralnoto.viewmodel.CommonlyAddressViewModel vm = mVm;
        boolean vmCommonlyAddressListInfoGetEmptyJavaLangObjectNull = false;
        boolean vmCommonlyAddressListInfoGetEmptyJavaLangObjectNull_1 = true;

        // A list change, a view model change or a full refresh all lead to the same recomputation.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vm != null) {
                // read vm.commonlyAddressListInfo
                vmCommonlyAddressListInfo = vm.getAddressList();
            }
            // Passing null when the view model or its list is null removes the old observer
            // instead of keeping one on a stale LiveData.
            updateLiveDataRegistration(0, vmCommonlyAddressListInfo);


            if (vmCommonlyAddressListInfo != null) {
                // read vm.commonlyAddressListInfo.get()
                vmCommonlyAddressListInfoGet = vmCommonlyAddressListInfo.getValue();
            }


            // Despite its name this flag is true only when the list value is null; whether a
            // non-null list is empty is checked below.
            vmCommonlyAddressListInfoGetEmpty = (vmCommonlyAddressListInfoGet) == (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmCommonlyAddressListInfoGetEmpty) {
                        // 0x40 and 0x20 record the null and non-null branches in the local copy;
                        // only the non-null branch reaches the isEmpty call.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        if((dirtyFlags & 0x20L) != 0) {

                    if (vmCommonlyAddressListInfoGet != null) {
                        // read vm.commonlyAddressListInfo.get().empty()
                        vmCommonlyAddressListInfoGetEmptyJavaLangObjectNull = vmCommonlyAddressListInfoGet.isEmpty();
                    }
        }
    if((dirtyFlags & 0x7L) != 0) {

                // The tip flag starts true, so a null list counts as having no addresses; a
                // non-null list takes isEmpty's result. Example: null gives true, an empty list
                // gives true, a list of two gives false.
                if (!vmCommonlyAddressListInfoGetEmpty) {
                        vmCommonlyAddressListInfoGetEmptyJavaLangObjectNull_1 = vmCommonlyAddressListInfoGetEmptyJavaLangObjectNull;
                }
                // 0x10 and 0x8 record the no-address and has-address choices in the local copy.
                dirtyFlags |= vmCommonlyAddressListInfoGetEmptyJavaLangObjectNull_1 ? 0x10L : 0x8L;
        }


        // list null or empty ? @string/line_plan_s_no_commonly_address_tips : @string/line_plan_s_commonly_address_tips
        vmCommonlyAddressListEmptyMboundView1AndroidStringLine_plan_s_no_commonly_address_tipsMboundView1AndroidStringLine_plan_s_commonly_address_tips = mboundView1.getResources().getString((vmCommonlyAddressListInfoGetEmptyJavaLangObjectNull_1) ? R.string.line_plan_s_no_commonly_address_tips : R.string.line_plan_s_commonly_address_tips);
    }
        if ((dirtyFlags & 0x7L) != 0) {

            // Set only when one of the 0x7 bits was dirty; otherwise the view keeps its previous
            // tip.
            TextViewBindingAdapter.setText(this.mboundView1, vmCommonlyAddressListEmptyMboundView1AndroidStringLine_plan_s_no_commonly_address_tipsMboundView1AndroidStringLine_plan_s_commonly_address_tips);
        }
    }
}
