/*
 * Base adapter that binds one item per row. onCreateViewHolder inflates the layout that
 * getLayoutResId returns for the view type and wraps it in a CommonViewHolder. onBindViewHolder
 * then passes the item at that position to bindViewData. getItemViewType is not overridden here,
 * so every row gets RecyclerView's default type of 0 unless a subclass overrides it. The host
 * fragment or activity is held only weakly.
 */
package com.zt.publicmodule.core.widget.recycleview;

import android.app.Activity;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class NewBaseRecycleViewAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    private WeakReference<Fragment> mFragmentWeakReference;
    private WeakReference<Activity> mActivityWeakReference;
    /**
     * Both constructors create it empty, and setData only clears and refills it, so the base class
     * never leaves it null.
     */
    protected List<T> mData;

    /**
     * Creates an adapter bound to a fragment.
     *
     * @param fragment instance of fragment
     */
    public NewBaseRecycleViewAdapter(Fragment fragment) {
        mData = new ArrayList<>();
        mFragmentWeakReference = new WeakReference<>(fragment);
    }


    /**
     * Creates an adapter bound to an activity.
     *
     * @param activity instance of activity
     */
    public NewBaseRecycleViewAdapter(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
        mData = new ArrayList<>();
    }


    public Activity myActivity() {
        // A fragment reference takes priority; its activity is null while the fragment is
        // detached.
        if (mFragmentWeakReference != null) {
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
        // Inflates with the parent but without attaching, so the parent's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false);
        return new CommonViewHolder(view);
    }


    /**
     * Receives only the item, not its position or view type.
     */
    protected abstract void bindViewData(CommonViewHolder holder, T item);

    /**
     * 返回相应ViewType的布局
     *
     * @param viewType viewType
     * @return resId
     */
    protected abstract @LayoutRes
    int getLayoutResId(int viewType);


    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        T t = mData.get(position);
        bindViewData(holder, t);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the contents in place without notifying, and a null list leaves the adapter empty.
     */
    public void setData(List<T> aData) {
        this.mData.clear();
        if (aData != null) this.mData.addAll(aData);
    }

}
