/*
 * Shows the user's collected bus lines in a RecyclerView inside a SmartRefreshLayout; each line
 * can open its line detail or toggle an arrival reminder. FavoriteRefresher reloads the adapter's
 * data and reports through messageHandler, whose handleMessage calls a() on refreshFinisher.
 * Reminders are capped at three through the shared counter AppConstants.openRemindCount. Enabling
 * a reminder saves the flag and starts ArrivalService.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.XiaomaFavoriteNewAdapter;
import com.fenvolin.bus.homemodule.model.FavoriteRefresher;
import com.fenvolin.bus.homemodule.service.ArrivalService;
import com.fenvolin.bus.homemodule.utils.BusLineTypes;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.database.BusDatabase;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.BusLineCollected;
import com.zt.publicmodule.core.util.MessageHandler;
import com.zt.publicmodule.core.widget.BaseFragment;
import com.zt.publicmodule.core.widget.CustomDialog;

import java.util.List;

public class XiaomaFavoriteNewFragment extends BaseFragment implements MessageHandler.ReminderListener {

    private RecyclerView favoriteList;
    XiaomaFavoriteNewAdapter favoriteAdapter;
    public Context mContext;
    private BusDatabase collectedDao;
    FavoriteRefresher favoriteRefresher;
    com.scwang.smartrefresh.layout.a.i refreshFinisher;

    /**
     * index must be valid for the adapter's current data. The list is fetched once for the
     * emptiness check and again for the lookup.
     */
    void onFavoriteItemClick(int index) {
        databaseHelper = getDatabaseHelper();
        List<BusLineCollected> busLineCollecteds = favoriteAdapter.getmData();
        if (null != busLineCollecteds && busLineCollecteds.size() > 0) {
            BusLineCollected bc = (BusLineCollected) favoriteAdapter
                    .getmData().get(index);
            BusLineTypes.openLineDetail(getActivity(), bc.getLineId(),
                    bc.getCurrentStopName(),
                    bc.getJingdu(), bc.getWeidu(),
                    databaseHelper);
        }
    }

    /**
     * There are three outcomes. An open reminder asks for confirmation and hands the cancellation
     * to CancelRemindListener. A closed one is switched on only while fewer than three are open. A
     * null item shows the limit toast when three are open and does nothing otherwise.
     */
    public void toggleArrivalRemind(BusLineCollected bc, ImageView imageView) {
        databaseHelper = getDatabaseHelper();
        int remindedCount = AppConstants.openRemindCount;
        if (bc != null && bc.isOpenService()) {
            CancelRemindListener cancelListener = new CancelRemindListener(this, bc);
            new CustomDialog(getActivity(), R.style.MyDialog, "确定要取消提醒吗？", cancelListener).show();
        } else if (bc != null && !bc.isOpenService()) {
            if (remindedCount < 3) {
                // The flag is set and saved before the service starts, and the count is raised
                // afterwards, so a count of 2 allows this reminder and leaves 3, which blocks the
                // next one.
                bc.setOpenService(true);
                PoiInfoDao.updateCollected(databaseHelper, bc);
                Intent it = new Intent(getActivity(), ArrivalService.class);
                it.putExtra("remind", bc);
                getActivity().startService(it);

                Toast.makeText(getActivity(), "候车提醒开启", Toast.LENGTH_SHORT).show();
                AppConstants.openRemindCount++;
                // Reloads so that the list shows the new reminder state.
                favoriteRefresher.refresh();
            } else {
                Toast.makeText(getActivity(), "最多允许开启三个提醒！", Toast.LENGTH_SHORT).show();
            }

        } else if (bc == null && remindedCount >= 3) {
            Toast.makeText(getActivity(), "最多允许开启三个提醒！", Toast.LENGTH_SHORT).show();
        }
    }

    private Handler messageHandler = new MessageHandler(this);

    @Override
    public void handleMessage(Message msg) {
        // Both branches act the same: any message, including what == 5, calls a() on
        // refreshFinisher when it is set.
        switch (msg.what) {
            case 5:
                if (refreshFinisher != null) {
                    refreshFinisher.a();
                }
                break;
            default:
                if (refreshFinisher != null) {
                    refreshFinisher.a();
                }
                break;
        }
    }

    /**
     * favoriteRefresher is created here, so setUserVisibleHint skips any refresh requested before
     * this point through its null check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mRootView = getViews(inflater, R.layout.fragment_favorite_newest, container, false);
        mContext = getActivity();
        // collectedDao wraps the inherited databaseHelper as it stands at this point.
        collectedDao = new BusDatabase(databaseHelper);
        favoriteList = mRootView.findViewById(R.id.rv_favorite);
        SmartRefreshLayout smartRefreshLayout = mRootView.findViewById(R.id.rfl_favorite);
        smartRefreshLayout.c(false);
        smartRefreshLayout.d(true);
        smartRefreshLayout.a(new FavoriteRefreshListener(this));

        favoriteAdapter = new XiaomaFavoriteNewAdapter(new RemindClickListener(this),
                new MenuClickListener(this),
                new MenuItemClickListener(this));
        favoriteList.setLayoutManager(new LinearLayoutManager(getContext()));
        favoriteList.setAdapter(favoriteAdapter);

        favoriteRefresher = new FavoriteRefresher(mContext, favoriteAdapter, messageHandler, databaseHelper);
        favoriteRefresher.refresh();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the favourites each time the fragment becomes visible, once onCreateView has
        // run.
        if (isVisibleToUser) {
            if (favoriteRefresher != null) {
                favoriteRefresher.refresh();
            }
        }
    }
}
