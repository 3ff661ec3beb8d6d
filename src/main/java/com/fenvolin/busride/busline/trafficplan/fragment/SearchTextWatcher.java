package com.fenvolin.busride.busline.trafficplan.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/** Searches places as the keyword is typed; an emptied box shows the history again. */
class SearchTextWatcher implements TextWatcher {
    private final TrafficPlanFragment fragment;

    SearchTextWatcher(TrafficPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString().trim())) {
            fragment.loadSearchHistory();
        } else {
            fragment.searchPoi(s.toString());
        }
    }
}
