package com.fenvolin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.fenvolin.common.base.BaseApp;
import testsupport.ShadowARouterClassUtils;
import com.fenvolin.common.constants.AppConfig;
import com.fenvolin.common.uni.UniApp;
import com.fenvolin.common.utils.SchemeUtils;
import com.fenvolin.webview.WebViewActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import io.dcloud.feature.sdk.DCUniMPSDK;

/** The app's links: http(s) pages open the web view screen; tybus://uniapp opens a mini-program. */
@RunWith(CommonTestRunner.class)
@Config(application = BaseApp.class, shadows = ShadowARouterClassUtils.class)
public class LinksTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        CommonTestRunner.pointARouterAt(app);
    }

    @Test
    public void httpLinkOpensTheWebPageScreen() {
        SchemeUtils.startCommonJump("https://example.org/help.html?web_view_title=Help", false, null);
        Intent intent = nextStartedActivity(app);
        assertNotNull(intent);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = screen.binding.webView;
        assertEquals("https://example.org/help.html?web_view_title=Help", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Help", screen.getTitleBar().getTitle());

        // The page's commands reach JsBridgeApi through the web view's bridge.
        assertEquals("{\"code\":-1}", screen.binding.webView.call("noSuchCommand", "{\"data\":{}}"));
        screen.binding.webView.call("closeCurrentWeb", "{\"data\":{}}");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLinkWithSurroundingWhitespaceOpensTheTrimmedPage() {
        SchemeUtils.startCommonJump(" https://example.org/help.html?web_view_title=Help\n", false, null);
        Intent intent = nextStartedActivity(app);
        assertNotNull(intent);
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://example.org/help.html?web_view_title=Help", shadowOf(screen.binding.webView).getLastLoadedUrl());
        assertEquals("Help", screen.getTitleBar().getTitle());
    }

    /** ARouter runs its interceptors off the main thread and starts the screen from the main looper. */
    /** A WeChat mini-program link on a phone without WeChat says so and opens nothing. */
    @Test
    public void weChatMiniProgramLinkWithoutWeChatSaysSo() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        SchemeUtils.startCommonJump("tybus://wxminiapp?appId=gh_0351bus&page=pages/index", false, null);
        for (int i = 0; i < 200 && org.robolectric.shadows.ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertNotNull(toast);
        // the app's toast shows its text in its own view
        android.view.View view = toast.getView();
        String text = view == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                : ((android.widget.TextView) view.findViewById(android.R.id.message)).getText().toString();
        assertEquals("打开微信小程序失败", text);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    static Intent nextStartedActivity(Application app) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) return intent;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    @Test
    public void uniappLinkOpensTheMiniProgramAndItsCommandsAnswer() throws Exception {
        UniApp.INSTANCE.init();
        SchemeUtils.startCommonJump("tybus://uniapp?appId=__UNI__F0FA460&page=pages/about/about&action=redirect", false, null);
        DCUniMPSDK.OpenedApp opened = DCUniMPSDK.getInstance().getOpenedApp();
        assertNotNull(opened);
        assertEquals("__UNI__F0FA460", opened.appId);
        assertEquals("pages/about/about?action=redirect", opened.path);

        AtomicReference<Object> answer = new AtomicReference<>();
        assertTrue(DCUniMPSDK.getInstance().deliverEvent("getBaseUrl", new HashMap<String, Object>(), answer::set));
        ShadowLooper.idleMainLooper();
        assertEquals(AppConfig.UNIAPP_HOST, answer.get());
        DCUniMPSDK.getInstance().closeUniMP();
    }
}
