/*
 * Shows the line search history in a list backed by a HistoryDataModel, which gets the adapter and
 * the inherited databaseHelper. The model refreshes on each resume and whenever the fragment is
 * shown again after being hidden, so new searches appear without rebuilding the view.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.LineHistoryAdapter;
import com.fenvolin.bus.homemodule.model.HistoryDataModel;
import com.zt.publicmodule.core.widget.BaseFragment;

public class HistoryFragment extends BaseFragment {

    LineHistoryAdapter historyAdapter;
    private HistoryDataModel historyModel;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = getViews(inflater, R.layout.fragment_line_history, container, false);
        // mContext is set here because the model below is built with it.
        mContext = getActivity();
        recyclerView = root.findViewById(R.id.rv_line_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item clicks go to a HistoryItemListener that holds this fragment.
        historyAdapter = new LineHistoryAdapter(new HistoryItemListener(this));
        recyclerView.setAdapter(historyAdapter);
        historyModel = new HistoryDataModel(mContext, historyAdapter, databaseHelper);
        return root;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            historyModel.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        historyModel.refresh();
    }
}
