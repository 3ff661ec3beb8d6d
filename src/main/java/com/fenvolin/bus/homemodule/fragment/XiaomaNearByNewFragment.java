/*
 * Shows nearby stops in a RecyclerView inside a pull-to-refresh layout, with NearbyStopLoader
 * filling the adapter and calling onLoadFinished when a load ends. Loads start when the activity
 * is created, on each pull to refresh, when the fragment becomes visible to the user, and when an
 * EventBus message of type 1 arrives; types 2 and 3 only show toasts. The adapter and loader are
 * built in onCreate so they exist before onCreateView attaches the adapter and onActivityCreated
 * loads. EventBus delivery runs only between onStart and onStop.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.XiaomaNearByNewAdapter;
import com.fenvolin.bus.homemodule.model.NearbyStopLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.d;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.model.MessageEvent;
import com.zt.publicmodule.core.widget.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiaomaNearByNewFragment extends BaseFragment implements NearbyStopLoader.LoadFinishedListener {
    private i refreshHandle;
    private RecyclerView nearbyList;
    private NestedScrollView noDataView;
    private XiaomaNearByNewAdapter nearByAdapter;
    private NearbyStopLoader presenter;


    @Override
    public void onLoadFinished() {
        // Null until the user has pulled to refresh once, because only the refresh callback stores
        // it, so earlier loads finish without touching it.
        if (refreshHandle != null){
            refreshHandle.k();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nearByAdapter = new XiaomaNearByNewAdapter(getActivity(), databaseHelper);
        // The loader gets the same adapter the list shows and this fragment as its finish
        // listener.
        presenter = new NearbyStopLoader(mContext, nearByAdapter, databaseHelper, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getViews(inflater, R.layout.fragment_nearby_newest, container, false);
        nearbyList = (RecyclerView) rootView.findViewById(R.id.rv_nearby);
        noDataView = (NestedScrollView)rootView.findViewById(R.id.sv_no_data);
        nearbyList.setLayoutManager(new LinearLayoutManager(getContext()));
        nearbyList.setAdapter(nearByAdapter);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.rfl_nearby);
        smartRefreshLayout.a(false);
        smartRefreshLayout.b(true);
        smartRefreshLayout.a(new d() {
            @Override
            public void a(@NonNull i refresHandle) {
                // Only the first handle is kept; later callbacks reuse it and just start another
                // load.
                if (refreshHandle == null){
                    refreshHandle = refresHandle;
                }
                presenter.loadData();

            }

        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 2 shows the location-failure toast, type 1 reloads, type 3 shows the other-city
        // message; other types are ignored.
        if (2 == event.getMsgType()) {
            ToastUtil.show("定位失败，请检查您的网络或者系统定位权限设置");
        } else if (1 == event.getMsgType()) {
            if (presenter != null) {
                presenter.loadData();
            }
        } else if (3 == event.getMsgType()) {
            ToastUtil.show(R.string.location_other_city);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps each registration paired, so
        // events arrive only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can come before onCreate has built the loader, so the null check skips that
        // early call.
        if (isVisibleToUser && presenter != null) {
            presenter.loadData();
        }
    }
}
