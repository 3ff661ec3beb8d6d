package com.fenvolin.ralnoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.TextureMapView;
import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.model.MapPickLocationInfo;
import com.fenvolin.ralnoto.viewmodel.MapLocationPickViewModel;

import com.fenvolin.ralnoto.BR;
import callback.ClickCallbackListener;

/**
 * Implementing the listener interface routes the imgPosition click back into
 * _internalCallbackOnClick.
 */
public class ActivityMapLocationPickBindingImpl extends ActivityMapLocationPickBinding implements ClickCallbackListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only mapView is found by id. Slots 1 to 6 hold the views that carry binding expressions.
        sViewsWithIds.put(R.id.mapView, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final TextView tvDetail;
    private final TextView tvTips;
    private final TextView tvTitle;
    // listeners
    private final View.OnClickListener clickCallback;

    public ActivityMapLocationPickBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root, six bound views and mapView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMapLocationPickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the LiveData vm.locationInfo registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (TextureMapView) bindings[7]
        );
        this.button.setTag(null);
        this.clBottom.setTag(null);
        this.imgPosition.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDetail = (android.widget.TextView) bindings[4];
        this.tvDetail.setTag(null);
        this.tvTips = (android.widget.TextView) bindings[2];
        this.tvTips.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-bind flag. It alone attaches the click listener, and it also falls
            // inside the 0x7 mask that refreshes the texts.
            mDirtyFlags = 4L;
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
        // Only BR.vm is accepted. Any other id returns false and leaves vm unchanged.
        if (BR.vm == variableId) {
            setVm((MapLocationPickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(MapLocationPickViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x2 marks vm as changed. It falls inside the 0x7 mask, so every text and the bottom
            // visibility are reread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is vm.locationInfo, as registered in executeBindings.
                return onChangeVmMapPickLocationInfo((MutableLiveData<MapPickLocationInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMapPickLocationInfo(MutableLiveData<MapPickLocationInfo> VmMapPickLocationInfo, int fieldId) {
        // LiveData changes arrive as BR._all and mark bit 0x1. Others are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // new bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String vmLocationInfoButtonText = null;
            java.lang.String vmLocationInfoTips = null;
            java.lang.String vmLocationInfoDetail = null;
            boolean vmMapPickLocationInfoNotNull = false;
            java.lang.String vmLocationInfoTitle = null;
            com.fenvolin.ralnoto.viewmodel.MapLocationPickViewModel vm = mVm;
            androidx.lifecycle.LiveData<com.fenvolin.ralnoto.model.MapPickLocationInfo> vmLocationInfo = null;
            com.fenvolin.ralnoto.model.MapPickLocationInfo vmLocationInfoValueGetValue = null;

            // Any of the three bits rereads vm.locationInfo and its current value.
            if ((dirtyFlags & 0x7L) != 0) {



                    if (vm != null) {
                        // read vm.locationInfo
                        vmLocationInfo = vm.getLocationInfo();
                    }
                    // This runs even when vmLocationInfo is null, so slot 0 always tracks the
                    // current LiveData of the current vm.
                    updateLiveDataRegistration(0, vmLocationInfo);


                    if (vmLocationInfo != null) {
                        // read vm.locationInfo.getValue()
                        vmLocationInfoValueGetValue = vmLocationInfo.getValue();
                    }


                    // When vm, the LiveData or its value is null, all four texts stay null and
                    // clBottom receives false.
                    if (vmLocationInfoValueGetValue != null) {
                        // read vm.locationInfo.getValue().buttonText
                        vmLocationInfoButtonText = vmLocationInfoValueGetValue.getButtonText();
                        // read vm.locationInfo.getValue().detail
                        vmLocationInfoDetail = vmLocationInfoValueGetValue.getDetail();
                        // read vm.locationInfo.getValue().tips
                        vmLocationInfoTips = vmLocationInfoValueGetValue.getTips();
                        // read vm.locationInfo.getValue().title
                        vmLocationInfoTitle = vmLocationInfoValueGetValue.getTitle();
                    }


                // read vm.locationInfo.getValue() != null
                vmMapPickLocationInfoNotNull = (vmLocationInfoValueGetValue) != (null);
            }
        // The texts and the bottom visibility are applied together from the same read.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, vmLocationInfoButtonText);
            com.fenvolin.common.databinding.ViewBindingAdapter.isVisible(this.clBottom, vmMapPickLocationInfoNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, vmLocationInfoDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, vmLocationInfoTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmLocationInfoTitle);
        }
        // Only on a full bind, because the click listener never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.fenvolin.common.databinding.ViewBindingAdapter.setOnClick(this.imgPosition, clickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.fenvolin.ralnoto.viewmodel.MapLocationPickViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click does nothing while no vm is set.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.startLocating();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.locationInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag mapping end*/
}
