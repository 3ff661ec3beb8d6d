/*
 * Base adapter for lists that mix item types. Each item reports its own type through getItemType,
 * and RecyclerView passes that type to onCreateViewHolder. onCreateViewHolder inflates the layout
 * the subclass maps to that type. onBindViewHolder then hands the item and the same type to
 * bindViewDataByType. The owning fragment or activity is held only through a weak reference.
 */
package com.zt.publicmodule.core.widget.recycleview;

import android.app.Activity;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultipleRecycleAdapter<T extends MultipleItem> extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * Each constructor sets only one of these two references, and myActivity checks the fragment
     * reference first.
     */
    private WeakReference<Fragment> mFragmentWeakReference;
    private WeakReference<Activity> mActivityWeakReference;
    public List<T> mData = new ArrayList<>();

    /**
     * Creates an adapter bound to a fragment.
     *
     * @param fragment instance of fragment
     */
    public BaseMultipleRecycleAdapter(Fragment fragment) {
        mFragmentWeakReference = new WeakReference<>(fragment);
    }


    /**
     * Creates an adapter bound to an activity.
     *
     * @param activity instance of activity
     */
    public BaseMultipleRecycleAdapter(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }


    public Activity myActivity() {
        if (mFragmentWeakReference != null) {
            // Returns the fragment's host activity, which is null while the fragment is not
            // attached.
            return mFragmentWeakReference.get().getActivity();
        } else if (mActivityWeakReference != null) {
            return mActivityWeakReference.get();
        } else {
            throw new NullPointerException("activity and fragment both null!");
        }
    }

    protected Fragment myFragment() {
        if (mFragmentWeakReference == null) {
            throw new NullPointerException("fragment is null!");
        }
        return mFragmentWeakReference.get();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so the parent's layout params apply and
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResByItemType(viewType), parent, false);
        return new CommonViewHolder(view);
    }


    /**
     * 用于binding数据,给实现类提供相应itemViewType以便特殊处理
     *
     * @param holder       viewholder
     * @param item         someData relative to item
     * @param itemViewType itemViewType  relative to item
     */
    protected abstract void bindViewDataByType(CommonViewHolder holder, T item, int itemViewType);


    /**
     * 返回相应itemType的布局
     *
     * @param itemType itemType
     * @return resId
     */
    protected abstract @LayoutRes
    int getLayoutResByItemType(int itemType);

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        bindViewDataByType(holder, mData.get(position), itemViewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is exactly the item's getItemType value, so getLayoutResByItemType must
        // map every value the items can return.
        T t = mData.get(position);
        return t.getItemType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Accepts a list of any subtype of T and sends no change notification; a null list leaves the
     * adapter empty.
     */
    public <E extends T> void setData(List<E> aData) {
        mData.clear();
        if (aData != null) mData.addAll(aData);
    }

}
