package com.fenvolin.common;

import org.junit.runners.model.InitializationError;

import testsupport.AppTestRunner;

/** The app's runner, with ARouter pointed at each test's application. */
public class CommonTestRunner extends AppTestRunner {
    /** ARouter keeps the first test's application for its navigation; each test points it at its own. */
    public static void pointARouterAt(android.app.Application app) {
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public CommonTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
