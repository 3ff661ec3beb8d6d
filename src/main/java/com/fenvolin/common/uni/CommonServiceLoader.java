package com.fenvolin.common.uni;

import be.k;

import ie.d_2;

import java.util.ServiceLoader;

import zd.a_2;

public final class CommonServiceLoader {

    public static final CommonServiceLoader INSTANCE = new CommonServiceLoader();

    private CommonServiceLoader() {

    }

    /**
     * Returns the first registered provider of the service, or null if there is none or the lookup
     * throws any exception.
     */
    public final <S> S load(d_2<S> serviceClass) {
        k.f(serviceClass, "serviceClass");
        S s = null;
        try {
            Class<?> service = a_2.b(serviceClass);
            ServiceLoader<?> load = ServiceLoader.load(service);
            s = (S) load.iterator().next();
        } catch (Exception e){

        }

        return s;
    }
}
