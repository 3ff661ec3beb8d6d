package testsupport;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubs.StubServer;

/**
 * The host side of the app under Robolectric, for the tests and the start command: starts the stub
 * backend (which points the app's hosts at it) before the app is created, shares it with the sandbox,
 * and instruments ARouter, whose shadow (robolectric.properties) finds the route tables that the build
 * generated (no dex files to scan here).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        StubServer.start();
        // The build's settings that common/BuildConfig and common's AES read: version and keys of the
        // tests' own (16 bytes), standing for the build's hidden ones.
        System.setProperty("app.VERSION_CODE", "1");
        System.setProperty("app.VERSION_NAME", "1.0");
        System.setProperty("app.AES_DEFAULT_KEY", "test-default-key");
        System.setProperty("app.AES_IC_KEY", "test-ic-card-key");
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
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return AppTestLifecycle.class;
    }
}
