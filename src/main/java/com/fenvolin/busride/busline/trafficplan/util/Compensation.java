package com.fenvolin.busride.busline.trafficplan.util;

/** Receives the result of a PlanUtils job on the main thread. */
public interface Compensation<T> {
    void onBack(T result);
}
