package com.fenvolin.buslive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvolin.buslive.BR;
import com.fenvolin.buslive.R;
import com.fenvolin.common.model.EmptyViewInfo;

/**
 * Generated-shape binding of R.layout.common_empty_data_view: the image and the title follow
 * emptyModel (imageResId, emptyTitle).
 */
public class CommonEmptyDataViewBindingImpl extends CommonEmptyDataViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View mboundView0;
    private long mDirtyFlags = -1;

    public CommonEmptyDataViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommonEmptyDataViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.ivImage.setTag(null);
        this.tvRetry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.emptyModel == variableId) {
            setEmptyModel((EmptyViewInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEmptyModel(EmptyViewInfo emptyModel) {
        this.mEmptyModel = emptyModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyViewInfo emptyModel = mEmptyModel;
        if ((dirtyFlags & 0x3L) != 0 && emptyModel != null) {
            this.ivImage.setImageResource(emptyModel.getImageResId());
            TextViewBindingAdapter.setText(this.tvRetry, emptyModel.getEmptyTitle());
        }
    }
}
