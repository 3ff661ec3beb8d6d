/*
 * Holds the newer ride-code tab base, generic over its presenter. onCreateView inflates
 * fragment_take_bus_new, sizes the status bar placeholder, finds the banner, creates a Handler and
 * the presenter, then marks the view created and runs checkLazyLoad. lazyLoad then runs once per
 * view lifetime when the tab is visible. onDestroyView releases the presenter and drops the root
 * view, so the next view creation rebuilds everything.
 */
package com.zt.paymodule.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.TakeBusNewActivity;
import com.zt.paymodule.presenter.BaseTakeBusPresenter;
import com.zt.publicmodule.core.widget.BaseFragment;

/**
 * 乘车码页面
 */

public abstract class BaseTakeBusNewFragment<T extends BaseTakeBusPresenter> extends BaseFragment implements TakeBusNewActivity.TakeBusTab {

    protected Banner rideBanner;

    /**
     * Non-null only between onCreateView and onDestroyView, so refreshData or subclass calls
     * outside that window reach a null presenter.
     */
    protected T presenter;

    protected boolean created = false;
    protected boolean lazyLoaded = false;

    public abstract void loadCard();


    private int typeCode;

    protected View rootView;

    private Handler handler;

    /**
     * Set by subclasses, for example "aliCard", and returned by getCardNo2.
     */
    private String cardType;

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    @Override
    public void refreshData() {

        // Posts the refresh only when the presenter's state is -1 and it is not loading. A
        // detached fragment, with a null activity, posts nothing.
        if (presenter.getState() == -1 && !presenter.isLoading()) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new UiRefreshRunnable(this));
        }
    }

    @Override
    public String getCardNo2() {
        return cardType;
    }

    public abstract void lazyLoad();

    /**
     * With the view created, a visible tab runs lazyLoad only if it has not loaded yet. A hidden
     * tab runs onHidden only if it has already loaded.
     */
    private void checkLazyLoad() {
        if (!created) {
            return;
        }
        if (getUserVisibleHint()) {
            if (!lazyLoaded) {
                lazyLoad();
            }
            lazyLoaded = true;
        } else {
            if (lazyLoaded) {
                onHidden();
            }
        }
    }

    protected void onHidden() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView, created is false, so checkLazyLoad returns and refreshData is
        // skipped.
        checkLazyLoad();
        if (created) {
            refreshData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onDestroyView nulls rootView, so every view creation comes through here and inflates
        // afresh.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_take_bus_new, null);
            statusPlaceholder = rootView.findViewById(R.id.statsubar_placeholder);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusPlaceholder.getLayoutParams();
            // Pads the top by the status bar height, for an immersive status bar.
            layoutParams.height = ImmersionBar.getStatusBarHeight(this);
            statusPlaceholder.setLayoutParams(layoutParams);
            rideBanner = (Banner) rootView.findViewById(R.id.ride_banner);
            // Created during onCreateView on the main thread, so it posts to the main looper.
            handler = new Handler();
            // Created after rootView exists, since presenters such as AliCardData receive rootView
            // in their constructor.
            presenter = createPresenter();
            created = true;
            // created is set first, otherwise checkLazyLoad would return without loading.
            checkLazyLoad();
        }
        return rootView;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing lazyLoaded lets lazyLoad run again once a new view is created.
        created = false;
        lazyLoaded = false;
        // The presenter and rootView are released and dropped here.
        presenter.release();
        presenter = null;
        rootView = null;

    }

    public View statusPlaceholder;

    protected abstract T createPresenter();
}
