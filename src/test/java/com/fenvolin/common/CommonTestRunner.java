package com.fenvolin.common;

import org.junit.runners.model.InitializationError;

import testsupport.AppTestRunner;

/** The app's runner with the build's settings that common reads: version and AES keys. */
public class CommonTestRunner extends AppTestRunner {
    static {
        System.setProperty("app.VERSION_CODE", "1");
        System.setProperty("app.VERSION_NAME", "1.0");
        // Keys of the test's own (16 bytes), standing for the build's hidden ones.
        System.setProperty("app.AES_DEFAULT_KEY", "test-default-key");
        System.setProperty("app.AES_IC_KEY", "test-ic-card-key");
    }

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
