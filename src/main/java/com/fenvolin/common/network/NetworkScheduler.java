/*
 * Supplies reusable RxJava transformers that subscribe upstream work on the io scheduler and
 * deliver results on the Android main thread. One serves Observable chains and the other Single
 * chains.
 */
package com.fenvolin.common.network;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class NetworkScheduler {
    public static final NetworkScheduler INSTANCE = new NetworkScheduler();

    private NetworkScheduler() {
    }

    public static final <T> ObservableTransformer<T, T> compose() {
        return observable -> {
            // Upstream work is subscribed on Schedulers.io(); downstream receives items on AndroidSchedulers.mainThread().
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        };
    }

    /**
     * Applies the same thread switching as compose to a Single, which delivers one value or an
     * error on the main thread.
     */
    public static final <T> SingleTransformer<T, T> composeSingle() {
        return observable -> {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        };
    }
}
