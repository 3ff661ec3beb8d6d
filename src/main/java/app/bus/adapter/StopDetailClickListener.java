package app.bus.adapter;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.buslive.model.NearStationData;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click action for ivMoreLines on every station, the first three and those from position 3 on.
 * It opens the stop detail for the station captured at bind time.
 */
public final class StopDetailClickListener extends Lambda implements Function1 {
    public final NearStationData item;

    public StopDetailClickListener(NearStationData nearStationData) {
        super(1);
        this.item = nearStationData;
    }

    @Override
    public Object invoke(Object o) {
        // Bridges the untyped Function1 call to the View overload and returns Unit.
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ARouter.getInstance().build("/bus_live/stopDetail").withString("station_id", this.item.getStationId()).withString("station_name", this.item.getStationName()).navigation();
    }
}
