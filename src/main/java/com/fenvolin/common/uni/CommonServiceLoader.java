/*
 * Looks up the first registered implementation of a service interface through
 * java.util.ServiceLoader, with the interface given as a Kotlin class, and returns null when none
 * can be loaded.
 */
package com.fenvolin.common.uni;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import java.util.ServiceLoader;

import kotlin.jvm.JvmClassMappingKt;

public final class CommonServiceLoader {

    public static final CommonServiceLoader INSTANCE = new CommonServiceLoader();

    private CommonServiceLoader() {

    }

    public static final <S> S load(KClass<S> serviceClass) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        S s = null;
        try {
            // ServiceLoader needs a Java Class, so the Kotlin class is converted first.
            Class<?> service = JvmClassMappingKt.getJavaClass(serviceClass);
            ServiceLoader<?> load = ServiceLoader.load(service);
            // Only the first provider is used; with no provider, next() throws
            // NoSuchElementException, which the catch absorbs, so null is returned.
            s = (S) load.iterator().next();
        } catch (Exception e){

        }

        return s;
    }
}
