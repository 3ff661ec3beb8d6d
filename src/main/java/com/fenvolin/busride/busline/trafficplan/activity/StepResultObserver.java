package com.fenvolin.busride.busline.trafficplan.activity;

import java.util.Map;

import io.reactivex.observers.DisposableObserver;

/** Hands the step extras to the step list. */
class StepResultObserver extends DisposableObserver<Map<String, Map<String, Object>>> {
    private final RenteVoDetailActivity activity;

    StepResultObserver(RenteVoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Map<String, Map<String, Object>> extras) {
        activity.stepAdapter.setStepExtras(extras);
        activity.stepAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
