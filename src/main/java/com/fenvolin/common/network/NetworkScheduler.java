package com.fenvolin.common.network;

import kd.a_2;

import mc.b_2;

import nc.c0_2;
import nc.u_2;

public final class NetworkScheduler {
    public static final NetworkScheduler INSTANCE = new NetworkScheduler();

    private NetworkScheduler() {
    }

    public final <T> u_2<T, T> compose() {
        return observable -> {
            // Upstream work is subscribed on a_2.b(); downstream receives items on b_2.c().
            return observable.subscribeOn(a_2.b()).observeOn(b_2.c());
        };
    }

    public final <T> c0_2<T, T> composeSingle() {
        return observable -> {
            return observable.n(a_2.b()).j(b_2.c());
        };
    }
}
