/*
 * Lists the user's saved bus lines, opens a line's detail on click and turns arrival reminders on
 * or off. onCreateView wraps the inherited databaseHelper in a BusDatabase. initView then wires
 * the refresh layout, an adapter with three click listeners, and a CollectDataModel that shares
 * the adapter, the message handler and the list. The model refreshes whenever the page becomes
 * visible, is unhidden or resumes, so the list follows changes made elsewhere. Turning a reminder
 * on saves the flag, starts ArrivalService with the line and raises a global count capped at
 * three.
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
import com.fenvolin.bus.homemodule.adapter.CollectNewAdapter;
import com.fenvolin.bus.homemodule.model.CollectDataModel;
import com.fenvolin.bus.homemodule.service.ArrivalService;
import com.fenvolin.bus.homemodule.utils.BusLineTypes;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.database.BusDatabase;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.BusLineCollected;
import com.zt.publicmodule.core.util.MessageHandler;
import com.zt.publicmodule.core.widget.BaseFragment;
import com.zt.publicmodule.core.widget.CustomDialog;

import java.util.List;

public class CollectFragment extends BaseFragment implements MessageHandler.ReminderListener {

    private BusDatabase favoriteDao;

    CollectDataModel dataModel;
    CollectNewAdapter adapter;
    private RecyclerView recyclerView;
    com.scwang.smartrefresh.layout.a.i refreshLayout;
    public Context mContext;


    /**
     * MessageHandler with this fragment as its listener. The same handler is passed to
     * CollectDataModel, and the messages it delivers arrive in handleMessage.
     */
    private Handler handler = new MessageHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = getViews(inflater, R.layout.fragment_favorite_newest, container, false);
        mContext = getActivity();
        favoriteDao = new BusDatabase(databaseHelper);
        initView(root);
        return root;
    }

    private void initView(View root) {
        recyclerView = root.findViewById(R.id.rv_favorite);
        SmartRefreshLayout mRefreshLayout = root.findViewById(R.id.rfl_favorite);
        mRefreshLayout.c(false);
        mRefreshLayout.d(true);
        mRefreshLayout.a(new RefreshListener2(this));
        adapter = new CollectNewAdapter(new RemindClickListener(this),
                new DeleteClickListener(this),
                new ToggleItemListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Needs mContext and databaseHelper from onCreateView, so initView must run after both are
        // set.
        dataModel = new CollectDataModel(mContext, adapter, handler, databaseHelper, recyclerView);
    }

    /**
     * Re-fetches databaseHelper before use. position indexes the adapter's current list and must
     * lie within it; a null or empty list makes the call do nothing.
     */
    void onItemClick(int position) {
        databaseHelper = getDatabaseHelper();
        List<BusLineCollected> data = adapter.getmData();
        if (data != null && data.size() > 0) {
            BusLineCollected collected = adapter.getmData().get(position);
            BusLineTypes.openLineDetail(getActivity(),
                    collected.getLineId(),
                    collected.getCurrentStopName(),
                    collected.getJingdu(),
                    collected.getWeidu(),
                    databaseHelper);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, while dataModel is still null, hence the
        // check.
        if (isVisibleToUser && dataModel != null) {
            dataModel.refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dataModel.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dataModel.refresh();
    }

    @Override
    public void handleMessage(Message msg) {
        // Does nothing while refreshLayout is null.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.a();
    }

    /**
     * There are three cases. An open reminder asks for confirmation and leaves the cancel to
     * CancelRemindListener. A closed one is switched on only while fewer than three are open. A
     * null reminder only warns once the cap is reached. Example: with remindCount at 2, a new
     * reminder is saved, the service starts and the count becomes 3, so the next attempt shows the
     * limit toast.
     */
    public void toggleRemind(BusLineCollected remind, ImageView ivRemind) {
        databaseHelper = getDatabaseHelper();
        int remindCount = Constant.AppConstants.remindCount;
        if (remind != null && remind.isOpenService()) {
            CustomDialog cancelDialog = new CustomDialog(getActivity(), R.style.MyDialog, "确定要取消提醒吗？", new CancelRemindListener(this, remind));
            cancelDialog.show();
        } else if (remind != null && !remind.isOpenService()) {
            if (remindCount >= 3) {
                Toast.makeText(getActivity(), "最多允许开启三个提醒！", Toast.LENGTH_SHORT).show();
            } else {
                // The flag is set before the row is stored and before it goes into the service
                // intent, so both see the reminder as open.
                remind.setOpenService(true);
                PoiInfoDao.updateCollected(databaseHelper, remind);
                Intent intent = new Intent(getActivity(), ArrivalService.class);
                intent.putExtra("remind", remind);
                getActivity().startService(intent);
                Toast.makeText(getActivity(), "候车提醒开启", Toast.LENGTH_SHORT).show();
                // The count rises only after the service start, and the refresh redraws the list
                // with the new state.
                Constant.AppConstants.remindCount = Constant.AppConstants.remindCount + 1;
                dataModel.refresh();
            }
        } else if (remind == null && remindCount >= 3) {
            Toast.makeText(getActivity(), "最多允许开启三个提醒！", Toast.LENGTH_SHORT).show();
        }
    }
}
