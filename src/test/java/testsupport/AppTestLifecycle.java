package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/**
 * Per test, as a new process would have it: the app's location client and ARouter, initialised once per class loader, starts again
 * with each test's new application (else it opens pages from the first test's one). And the host's
 * side of service binding: Robolectric hands a bound connection no binder, so the
 * app's FileDownloader (set up by App, bound on its first download) gets its own download service,
 * created here as Android would create it for the bind.
 */
public class AppTestLifecycle extends DefaultTestLifecycle {

    @Override
    public void beforeTest(Method method) {
        super.beforeTest(method);
        Application app = RuntimeEnvironment.getApplication();
        Class<FileDownloadService.SeparateProcessService> service = FileDownloadService.SeparateProcessService.class;
        Intent intent = new Intent(app, service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, service),
                Robolectric.buildService(service, intent).create().get().onBind(intent));
    }

    @Override
    public void afterTest(Method method) {
        // The location client, built once, reads the positions of the application it was built with.
        com.fenvolin.common.manager.LocationManager.Companion.getInstance().release();
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        try {
            ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            ReflectionHelpers.callStaticMethod(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method);
    }
}
