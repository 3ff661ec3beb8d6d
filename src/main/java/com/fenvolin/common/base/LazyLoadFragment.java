/*
 * Tracks whether a fragment is really shown to the user from three inputs: ViewPager's
 * setUserVisibleHint, FragmentTransaction show and hide through onHiddenChanged, and onResume and
 * onPause. All three funnel into dispatchUserVisibleHint, which ignores repeated states, refuses
 * to become visible while the parent is not, calls onVisible or onInvisible, and passes the new
 * state on to eligible child fragments. onVisible runs lazyLoad only on the first visibility after
 * each view creation, and onDestroyView resets that flag, so a recreated view loads again.
 */
package com.fenvolin.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 支持父子fragment同时懒加载的Fragment基类
 */
public abstract class LazyLoadFragment extends BaseFragment{
    /**
     * 是否是首次加载
     */
    private boolean mIsFirstVisible = true;
    /**
     * Fragment对用户是否可见
     */
    private boolean isSupportUserVisible;
    /**
     * View 是否创建
     */
    private boolean mViewCreated;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager may set the hint before the view exists; such a hint is ignored here, and
        // onResume later performs the first dispatch.
        if (!mViewCreated){
            return;
        }
        if (isVisibleToUser && !isSupportUserVisible){
            dispatchUserVisibleHint(true);
        }else if (!isVisibleToUser && isSupportUserVisible){
            dispatchUserVisibleHint(false);
        }
    }

    public abstract void lazyLoad();

    /**
     * Subclasses overriding this must call super, or lazyLoad never runs.
     */
    public void onVisible(boolean isFirstVisible) {
        //这里如果有需要加载数据的，可以调用懒加载接口lazyLoad（）
        if (isFirstVisible) {
            lazyLoad();
        }
    }

    public void onInvisible() {

    }

    // 如果是与ViewPager一起使用，调用的是setUserVisibleHint
    private void dispatchUserVisibleHint(boolean isVisible) {
        //当前Fragment是show的状态但是父Fragment是hide的状态，直接return
        if (isVisible && !isParentVisible()) {
            // Leaving isSupportUserVisible false here lets the parent's later
            // dispatchChildVisibleState(true) make this fragment visible.
            return;
     }
      if (isSupportUserVisible == isVisible) {
          return;
     }
        // Set before children are notified, so their isParentVisible check already sees this
        // parent as visible.
        isSupportUserVisible = isVisible;
        if (isVisible) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onVisible(true);
         } else {
                onVisible(false);
         }
            dispatchChildVisibleState(true);
     } else {
            // When hiding, children are made invisible before this fragment's own onInvisible
            // runs.
            dispatchChildVisibleState(false);
            onInvisible();
     }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags means hints are ignored until a new view exists, and that view's
        // first visibility calls lazyLoad again.
        mIsFirstVisible = true;
        mViewCreated = false;
    }

    // 如果是通过的FragmentTransaction的show和hide的方法来控制fragment的显示和隐藏，则此方法有效
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, the first ViewPager page gets hint true before its view exists; that hint
        // is dropped, and this call fires onVisible(true) and lazyLoad once.
        if (!isHidden() && !isSupportUserVisible && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment that was visible and is the pager's current page goes invisible; its
        // next resume calls onVisible(false).
        if (isSupportUserVisible && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 当有 单个 或 多个子Fragment的时候进行处理操作的
     *
     * @param isVisible 是否可见
     */
    private void dispatchChildVisibleState(boolean isVisible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> childFragments = childFragmentManager.getFragments();
        if (!childFragments.isEmpty()) {
            for (Fragment child : childFragments) {
                // Only child LazyLoadFragments that are not hidden and whose hint is true are
                // notified, so in a child ViewPager only the current page follows the parent.
                if (child instanceof LazyLoadFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((LazyLoadFragment) child).dispatchUserVisibleHint(isVisible);
                }
            }
        }
    }

    //父Fragment是显示还是隐藏
    private boolean isParentVisible() {
        Fragment fragment = getParentFragment();
        // A lazy parent is judged by its own tracked state, any other parent by
        // Fragment.isVisible, and a fragment with no parent counts as visible.
        if (fragment instanceof LazyLoadFragment) {
            return ((LazyLoadFragment) fragment).isSupportUserVisible;
     } else if (fragment != null) {
            return fragment.isVisible();
     }
        return true;
    }

    public final boolean isSupportUserVisible() {
        return this.isSupportUserVisible;
    }

    /**
     * Changes the flag directly without dispatching, so no onVisible, onInvisible or child update
     * happens.
     */
    public final void setSupportUserVisible(boolean isSupportUserVisible) {
        this.isSupportUserVisible = isSupportUserVisible;
    }

}
