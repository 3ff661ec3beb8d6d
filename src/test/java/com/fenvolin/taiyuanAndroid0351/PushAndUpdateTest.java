package com.fenvolin.taiyuanAndroid0351;

import static com.fenvolin.taiyuanAndroid0351.ShellWaits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.taiyuanAndroid0351.receiver.PushMessageReceiver;
import com.fenvolin.taiyuanAndroid0351.service.DownloadService;
import com.fenvolin.taiyuanAndroid0351.ui.activity.MainActivity;
import com.fenvolin.usercenter.AccountScreensTest;
import com.fenvolin.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.zip.ZipInputStream;

import testsupport.AppTestRunner;

/** A push message's click, and the update the main screen offers, downloaded by the download service up to the install prompt. */
@RunWith(AppTestRunner.class)
public class PushAndUpdateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        if (UserInfoManager.INSTANCE.isLogin()) UserInfoManager.INSTANCE.logout();
    }

    private void clickPush(String extra, int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class))
                .setProcesses(Collections.singletonList(process));
        Bundle extras = new Bundle();
        extras.putString("cn.jpush.android.EXTRA", extra);
        new PushMessageReceiver().onMultiActionClicked(app, new Intent().putExtras(extras));
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
    }

    @Test
    public void customBusMessageOpensThePageForALoggedInUserInTheForeground() {
        int foreground = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        clickPush("{\"messageType\":\"1001\"}", foreground);
        assertNull(shadowOf(app).getNextStartedActivity());

        AccountScreensTest.login("13800000001");
        shadowOf(app).clearNextStartedActivities();
        clickPush("{\"messageType\":\"1002\"}", foreground);
        assertNull(shadowOf(app).getNextStartedActivity());
        clickPush("{\"messageType\":\"1001\"}", foreground);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(String.valueOf(page.getExtras()), String.valueOf(page.getExtras()).contains("AppServlet"));

        // In the background a click only brings up the app.
        clickPush("{\"messageType\":\"1001\"}", ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertNotNull(launch);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                launch.getComponent());
    }

    @Test
    public void clickWithoutExtrasStillBringsUpTheApp() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class))
                .setProcesses(Collections.singletonList(process));
        new PushMessageReceiver().onMultiActionClicked(app, new Intent());
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertNotNull(launch);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                launch.getComponent());
    }

    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.updateBtn) != null) return d;
        }
        return null;
    }

    private boolean installPromptOpened() {
        Intent next = shadowOf(app).peekNextStartedActivity();
        return next != null && Intent.ACTION_VIEW.equals(next.getAction());
    }

    @Test
    public void acceptedUpdateIsHandedToTheDownloadService() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update dialog shows beside the location permission's explanation.
        assertTrue(until(() -> updateDialog() != null));
        Dialog offer = updateDialog();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        offer.findViewById(R.id.updateBtn).performClick();
        // Off Wi-Fi the download is confirmed first.
        if (ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog() != offer) {
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(Dialog.BUTTON_POSITIVE).performClick();
        }
        Intent start = null;
        for (int i = 0; i < 20 && (start == null || !DownloadService.class.getName().equals(start.getComponent().getClassName())); i++) {
            until(() -> shadowOf(main).peekNextStartedService() != null);
            start = shadowOf(main).getNextStartedService();
        }
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());

        com.fenvolin.common.model.CheckVersionResponse update =
                (com.fenvolin.common.model.CheckVersionResponse) start.getSerializableExtra("updateInfo");
        assertEquals(stubs.StubServer.start().url() + "/download/app-1.1.apk", update.getUrl());

        // The service shows its progress notification while it downloads.
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // FileDownloader fetches the package from the stub; with the app in front, the install prompt opens on it.
        // FileDownloader hands its callbacks to the main thread in batches 10 ms apart, so the clock moves on meanwhile.
        for (int i = 0; i < 400 && !installPromptOpened(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue(installPromptOpened());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file the prompt offers (under the app's external files, shared as "downloads") is the stub's package,
        // in the download folder the service clears of older packages.
        File file = new File(app.getExternalFilesDir(null), install.getData().getPath().substring("/downloads".length()));
        assertEquals(new File(app.getExternalFilesDir(null), app.getString(R.string.app_name)), file.getParentFile());
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(file))) {
            assertEquals("release.json", apk.getNextEntry().getName());
            assertTrue(new String(apk.readAllBytes(), StandardCharsets.UTF_8).contains("\"extVersion\":\"1.1\""));
        }
    }
}
