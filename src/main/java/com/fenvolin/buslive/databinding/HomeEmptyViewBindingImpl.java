/*
 * Fills the home empty-state layout from an EmptyViewInfo. setEmptyModel stores the model, raises
 * dirty bit 0x1 and requests a rebind. executeBindings later reads the model's image resource id
 * and hands it to the shared ImageBindingAdapter. The constructor and invalidateAll raise bit 0x2
 * instead, which forces the same update with whatever model is current. Flag reads and writes are
 * synchronized on the binding, so a setter and a rebind pass do not lose each other's bits.
 */
package com.fenvolin.buslive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.BR;

import com.fenvolin.common.databinding.ImageBindingAdapter;
import com.fenvolin.common.model.EmptyViewInfo;

public class HomeEmptyViewBindingImpl extends HomeEmptyViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views carry binding tags, so none needs lookup by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;

    public HomeEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout at index 0 and the image view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.ivImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.emptyModel == variableId) {
            setEmptyModel((EmptyViewInfo) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEmptyModel(EmptyViewInfo EmptyModel) {
        this.mEmptyModel = EmptyModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int emptyModelImageResId = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means bits raised by a setter during
            // this pass stay set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyViewInfo emptyModel = mEmptyModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the resource id stays 0, and that 0 is still passed to the
                // adapter.
                if (emptyModel != null) {
                    // read emptyModel.imageResId
                    emptyModelImageResId = emptyModel.getImageResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.setSrc(this.ivImage, emptyModelImageResId);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyModel
        flag 1 (0x2L): null
    flag mapping end*/
}
