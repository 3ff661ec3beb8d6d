/*
 * Binds a CommonlyAddress to an item layout with two ConstraintLayout groups. When the address is
 * set, the address group gets true from isVisible, the add group gets false, and the location
 * detail and label text fill tvAddress and tvRemark. When the address is null, the flags swap and
 * both texts become null. setCommonlyAddress sets bit 0x1 and invalidateAll sets bit 0x2, and
 * either makes executeBindings recompute everything from the current model. Nothing is observed,
 * so edits inside an address that is already set reach the views only after it is set again or the
 * binding is invalidated.
 */
package com.fenvolin.ralnoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.model.CommonlyAddress;

import com.fenvolin.ralnoto.BR;

public class CommonlyAddressBindingImpl extends CommonlyAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivIcon, tvAddBg and tvAdd are found by id at slots 5 to 7. Slots 1 to 4 are the bound
        // views, whose tags are cleared below, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_add_bg, 6);
        sViewsWithIds.put(R.id.tv_add, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.constraintlayout.widget.Group groupAddress;
    private final androidx.constraintlayout.widget.Group groupAdd;

    public CommonlyAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CommonlyAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields no observer slot exists, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two Groups are not exposed on the public binding; only executeBindings touches them.
        this.groupAddress = (androidx.constraintlayout.widget.Group) bindings[3];
        this.groupAddress.setTag(null);
        this.groupAdd = (androidx.constraintlayout.widget.Group) bindings[4];
        this.groupAdd.setTag(null);
        this.tvAddress.setTag(null);
        this.tvRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is flag 1, the unconditional flag. executeBindings tests 0x3, so this bit reruns
            // every binding even if no address was ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.commonlyAddress == variableId) {
            setCommonlyAddress((com.fenvolin.ralnoto.model.CommonlyAddress) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommonlyAddress(CommonlyAddress CommonlyAddress) {
        this.mCommonlyAddress = CommonlyAddress;
        synchronized (this) {
            // Bit 0x1 is set on every call, even when the same address or null is passed again, so
            // each call triggers a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commonlyAddress);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String commonlyAddressLabelText = null;
            com.fenvolin.ralnoto.model.CommonlyAddress commonlyAddress = mCommonlyAddress;
            boolean commonlyAddressNull = false;
            java.lang.String commonlyAddressLocationDetail = null;
            boolean commonlyAddressNullCommonlyAddressLocationDetail = false;

        // With a null address both strings stay null, so tvAddress and tvRemark are cleared, and
        // the two visibility flags come out false and true.
        if ((dirtyFlags & 0x3L) != 0) {
                if (commonlyAddress != null) {
                    // read commonlyAddress.labelText
                    commonlyAddressLabelText = commonlyAddress.getLabelText();
                    // read commonlyAddress.locationDetail
                    commonlyAddressLocationDetail = commonlyAddress.getLocationDetail();
                }


                // read commonlyAddress != null
                commonlyAddressNull = (commonlyAddress) != (null);
                // read commonlyAddress == null
                commonlyAddressNullCommonlyAddressLocationDetail = (commonlyAddress) == (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two groups always get opposite values; for example, a set address gives true to
            // groupAddress and false to groupAdd.
            com.fenvolin.common.databinding.ViewBindingAdapter.isVisible(this.groupAddress, commonlyAddressNull);
            com.fenvolin.common.databinding.ViewBindingAdapter.isVisible(this.groupAdd, commonlyAddressNullCommonlyAddressLocationDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, commonlyAddressLocationDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, commonlyAddressLabelText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonlyAddress
        flag 1 (0x2L): null
        flag mapping end*/
}
