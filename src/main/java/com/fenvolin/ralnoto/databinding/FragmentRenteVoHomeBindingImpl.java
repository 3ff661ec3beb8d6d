package com.fenvolin.ralnoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenvolin.ralnoto.BR;
import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.model.CommonlyAddress;
import com.fenvolin.ralnoto.viewmodel.RenteVoHomeViewModel;

import java.util.List;

/**
 * Dirty bits: 0x1 vm.commonAddresses, 0x2 vm, 0x4 full rebind. The two address slots show the
 * first and second commonly used address.
 */
public class FragmentRenteVoHomeBindingImpl extends FragmentRenteVoHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"commonly_address", "commonly_address"}, new int[]{2, 3},
                new int[]{R.layout.commonly_address, R.layout.commonly_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_my_location, 4);
        sViewsWithIds.put(R.id.tv_my_location, 5);
        sViewsWithIds.put(R.id.ll_map_location, 6);
        sViewsWithIds.put(R.id.tv_map_location, 7);
        sViewsWithIds.put(R.id.tv_commonly_address, 8);
        sViewsWithIds.put(R.id.more_address, 9);
        sViewsWithIds.put(R.id.iv_more, 10);
        sViewsWithIds.put(R.id.cl_history, 11);
        sViewsWithIds.put(R.id.iv_title, 12);
        sViewsWithIds.put(R.id.tv_title_history, 13);
        sViewsWithIds.put(R.id.iv_clean, 14);
        sViewsWithIds.put(R.id.rente_vo_recycler_view, 15);
        sViewsWithIds.put(R.id.show_more, 16);
        sViewsWithIds.put(R.id.ll_empty, 17);
        sViewsWithIds.put(R.id.tv_desc, 18);
    }

    private long mDirtyFlags = -1L;

    public FragmentRenteVoHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentRenteVoHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CommonlyAddressBinding) bindings[2]
                , (CommonlyAddressBinding) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setContainedBinding(this.address1);
        setContainedBinding(this.address2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        address1.invalidateAll();
        address2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return address1.hasPendingBindings() || address2.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.vm == variableId) {
            setVm((RenteVoHomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(RenteVoHomeViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        address1.setLifecycleOwner(lifecycleOwner);
        address2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<List<CommonlyAddress>> addresses = mVm == null ? null : mVm.getCommonAddresses();
            updateLiveDataRegistration(0, addresses);
            List<CommonlyAddress> list = addresses == null ? null : addresses.getValue();
            address1.setCommonlyAddress(list != null && list.size() > 0 ? list.get(0) : null);
            address2.setCommonlyAddress(list != null && list.size() > 1 ? list.get(1) : null);
        }
        executeBindingsOn(address1);
        executeBindingsOn(address2);
    }
}
