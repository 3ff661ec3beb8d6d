package com.fenvolin.busride.busline.trafficplan.api;

/**
 * The answer of a LocationApi or TrafficPlanApi call, delivered on the main thread: the envelope's
 * data on success, its message (or the network error's) on failure.
 */
public interface ApiCallback<T> {
    void onSuccess(T data);

    void onFailure(String message);
}
