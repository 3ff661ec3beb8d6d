package com.fenvolin.busride.busline.trafficplan.activity;

import com.zt.publicmodule.core.database.TransferDao;
import com.zt.publicmodule.core.model.Transfer;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Reads the planned-route history of the route planning screen. */
class TransferSource implements ObservableOnSubscribe<List<Transfer>> {
    private final RalnoToActivity activity;

    TransferSource(RalnoToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<List<Transfer>> emitter) {
        emitter.onNext(TransferDao.queryAll(activity.getDatabaseHelper2()));
        emitter.onComplete();
    }
}
