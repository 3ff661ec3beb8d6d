/*
 * Shows the route plans of one type in a list, taking them already sorted from the hosting
 * activity. newInstanceByType stores the type in the arguments and onCreate reads it back.
 * onViewCreated then builds the adapter and loads the plans once. loadLinePlans can be called
 * again to reload the same type.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.RenteVoResultAdapter;
import com.fenvolin.bus.homemodule.entity.RenteVoBean;
import com.fenvolin.bus.homemodule.ui.XiaomaRenteVoHomeActivity;
import com.zt.publicmodule.core.widget.BaseFragment;

import java.util.List;

/**
 * One results page showing route plans of a single type, taken from the hosting
 * XiaomaRenteVoHomeActivity.
 */
public class RenteVoResultByTypeFragment extends BaseFragment {

    private String type;
    private RenteVoResultAdapter adapter;

    public static RenteVoResultByTypeFragment newInstanceByType(String type) {
        // The type travels in the arguments Bundle, which Android keeps when it recreates the
        // fragment, so the type survives recreation.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        RenteVoResultByTypeFragment fragment = new RenteVoResultByTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, type stays null and getSortedPlans receives that null.
            type = getArguments().getString("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return getViews(inflater, R.layout.fragment_line_plan_result_by_type, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.rv_line_plan_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RenteVoResultAdapter(this);
        recyclerView.setAdapter(adapter);
        loadLinePlans();
    }

    /**
     * Does nothing unless the host is XiaomaRenteVoHomeActivity. It must run after onViewCreated,
     * because that is where adapter is created.
     */
    public void loadLinePlans() {
        if (getActivity() instanceof XiaomaRenteVoHomeActivity) {
            XiaomaRenteVoHomeActivity activity = (XiaomaRenteVoHomeActivity) getActivity();
            List<RenteVoBean> planBeans = activity.getSortedPlans(type);
            // Replaces the whole list, and notifyDataSetChanged then redraws every row.
            adapter.setData(planBeans);
            adapter.notifyDataSetChanged();

        }
    }
}
