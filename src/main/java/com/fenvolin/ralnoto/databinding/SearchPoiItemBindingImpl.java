/*
 * Fills a search result row from three inputs. The PoiItem's title and snippet go to the two
 * address TextViews, and the go-here label shows either a string resource or the distance text,
 * depending on isHistory. Each setter stores its value, sets its own dirty bit (item 0x1, distance
 * 0x2, isHistory 0x4) and requests a rebind. executeBindings then snapshots and clears mDirtyFlags
 * under the binding's lock and updates only the views whose inputs changed, with bit 0x8 meaning a
 * full refresh.
 */
package com.fenvolin.ralnoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.ralnoto.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchPoiItemBindingImpl extends SearchPoiItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two icons are found by id, in slots 4 and 5; slots 0 to 3 hold the tagged root
        // row, the go-here label, the title and the detail view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_go_here, 4);
        sViewsWithIds.put(R.id.iv_history, 5);
    }

    public SearchPoiItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each view the base class exposes, passed on to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchPoiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags served the slot lookup and are cleared once each view sits in a field; the
        // icons are found by id and have no tag cleared here.
        this.detailAddress.setTag(null);
        this.itemView.setTag(null);
        this.simpleAddress.setTag(null);
        this.tvGoHere.setTag(null);
        setRootTag(root);
        // This replaces the field's initial all-ones value with 0x8, so the first pass writes
        // every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both the 0x9 and the 0xe masks, so the next pass rewrites the title, the
            // snippet and the go-here label.
            mDirtyFlags = 0x8L;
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
        // Returns false for any id other than item, distance and isHistory, so the caller learns
        // that the variable does not belong to this layout.
        boolean variableSet = true;
        if (com.fenvolin.ralnoto.BR.item == variableId) {
            setItem((PoiItem) variable);
        }
        else if (com.fenvolin.ralnoto.BR.distance == variableId) {
            setDistance((java.lang.String) variable);
        }
        else if (com.fenvolin.ralnoto.BR.isHistory == variableId) {
            setIsHistory((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDistance(@Nullable java.lang.String Distance) {
        this.mDistance = Distance;
        // Sets the bit on every call, even with an unchanged value, so each call schedules a
        // rebind of the views that depend on it.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.fenvolin.ralnoto.BR.distance);
        super.requestRebind();
    }
    @Override
    public void setIsHistory(@Nullable java.lang.Boolean IsHistory) {
        this.mIsHistory = IsHistory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.fenvolin.ralnoto.BR.isHistory);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable PoiItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.fenvolin.ralnoto.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PoiItem item = mItem;
        String distance = mDistance;
        Boolean isHistory = mIsHistory;
        String goHereText = null;
        String itemSnippet = null;
        String itemTitle = null;
        boolean javaLangBooleanIsHistoryBoolean0 = false;

        // Mask 0x9 is item plus full refresh: after setDistance alone the snapshot is 0x2, 0x2 &
        // 0x9 is 0, and the title and snippet are left as they were.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves the title and snippet null, so both address texts are set
                // with null.
                if (item != null) {
                    // read item.snippet
                    itemSnippet = item.getSnippet();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }

        // Mask 0xe covers distance, isHistory and full refresh, because the label depends on both
        // values.
        if ((dirtyFlags & 0xeL) != 0) {
            // read safeUnbox(isHistory)
            javaLangBooleanIsHistoryBoolean0 = ViewDataBinding.safeUnbox(isHistory);
            if((dirtyFlags & 0xeL) != 0) {
                if(javaLangBooleanIsHistoryBoolean0) {
                        // Records in the local snapshot which arm of the label choice applies:
                        // 0x20 for the string resource, 0x10 for the distance.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // history entries show the "go here" label instead of the distance
            goHereText = javaLangBooleanIsHistoryBoolean0 ? tvGoHere.getResources().getString(R.string.s_go_here) : distance;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.detailAddress, itemSnippet);
            TextViewBindingAdapter.setText(this.simpleAddress, itemTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: setIsHistory(true) gives a snapshot of 0x4, and 0x4 & 0xe is 4, so the
            // label gets the s_go_here text while the title and snippet are skipped.
            TextViewBindingAdapter.setText(this.tvGoHere, goHereText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): distance
        flag 2 (0x4L): isHistory
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(isHistory) ? tvGoHere.getResources().getString(R.string.s_go_here) : distance
        flag 5 (0x20L): safeUnbox(isHistory) ? tvGoHere.getResources().getString(R.string.s_go_here) : distance
    flag mapping end*/
}
