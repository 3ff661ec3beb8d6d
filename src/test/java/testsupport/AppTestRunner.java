package testsupport;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubs.StubServer;

/**
 * The host side of the app under Robolectric, for the tests and the start command: starts the stub
 * backend (which points the app's hosts at it) before the app is created, shares it with the sandbox,
 * and lets ARouter find the route tables that the build generated (no dex files to scan here).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        StubServer.start();
        // The build's version code is hidden in BuildConfig; screens compare it as a number.
        System.setProperty("app.VERSION_CODE", System.getProperty("app.VERSION_CODE", "1"));
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.")
                .doNotAcquirePackage("com.google.gson.")
                .addInstrumentedPackage("com.alibaba.android.arouter")
                .build();
    }

    @Override
    protected Config buildGlobalConfig() {
        return new Config.Builder(super.buildGlobalConfig()).setShadows(ShadowARouterClassUtils.class).build();
    }
}
