package com.fenvolin.bicycle.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Called by ARouter inject, in the form of the route compiler's injectors: copies the
 * bicycle_trip_id extra into the activity.
 */
public class RidingBicycleActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        RidingBicycleActivity substitute = (RidingBicycleActivity) target;
        // Without the extra the field keeps its current value.
        substitute.tripId = substitute.getIntent().getExtras() == null ? substitute.tripId : substitute.getIntent().getExtras().getString("bicycle_trip_id", substitute.tripId);
    }
}
