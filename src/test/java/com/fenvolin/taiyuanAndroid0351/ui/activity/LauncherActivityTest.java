package com.fenvolin.taiyuanAndroid0351.ui.activity;

import static com.fenvolin.taiyuanAndroid0351.ShellWaits.nextStarted;
import static com.fenvolin.taiyuanAndroid0351.ShellWaits.texts;
import static com.fenvolin.taiyuanAndroid0351.ShellWaits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenvolin.common.dialog.CommonAlertDialog;
import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.common.utils.CacheDataUtil;
import com.fenvolin.taiyuanAndroid0351.R;
import com.fenvolin.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.jpush.android.api.JPushInterface;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void freshInstall() {
        // The cache outlives one test's application in this JVM.
        CacheDataUtil.setVersionCode(-1);
        CacheDataUtil.clearOpenAdInfo();
    }

    @Test
    public void firstRunAgreementStoresConsentStartsSdksAndGuideLeadsToMainTabs() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        TextView links = agreement.findViewById(R.id.tv_dialog_agreement);
        assertTrue(links.getText().toString().contains("《用户隐私协议》"));
        // Push is not registered before consent.
        assertEquals("", JPushInterface.getRegistrationID(launcher));

        agreement.findViewById(R.id.btn_confirm).performClick();

        assertFalse(agreement.isShowing());
        assertEquals(307, CacheDataUtil.getVersionCode());
        assertNotEquals("", JPushInterface.getRegistrationID(launcher));
        ViewPager guide = launcher.findViewById(R.id.vp_images);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The launcher waits on the guide until its start button is pressed.
        assertFalse(launcher.isFinishing());

        guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View start = null;
        for (int i = 0; i < guide.getChildCount(); i++) {
            View button = guide.getChildAt(i).findViewById(R.id.iv_confirm);
            if (button.getVisibility() == View.VISIBLE) start = button;
        }
        start.performClick();
        assertEquals("com.fenvolin.taiyuanAndroid0351.ui.activity.MainActivity", nextStarted(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void declinedAgreementShowsExitDialogThatLeadsBackToTheAgreement() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.btn_cancel).performClick();
        until(() -> exitDialog(launcher) != null);

        assertFalse(agreement.isShowing());
        assertEquals(-1, CacheDataUtil.getVersionCode());
        assertEquals("", JPushInterface.getRegistrationID(launcher));
        String shown = texts(exitDialog(launcher).requireView());
        assertTrue(shown, shown.contains("退出APP"));
        assertTrue(shown, shown.contains("返回查看隐私政策"));
    }

    @Test
    public void laterRunGoesStraightToMainTabs() {
        CacheDataUtil.setVersionCode(307);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("com.fenvolin.taiyuanAndroid0351.ui.activity.MainActivity", nextStarted(launcher));
        assertNotEquals("", JPushInterface.getRegistrationID(launcher));
    }

    @Test
    public void laterRunWithCachedOpenAdShowsTheAdFirst() {
        CacheDataUtil.setVersionCode(307);
        ConfigBlock ad = new ConfigBlock();
        ad.setBannerImageUrl("/data/openAds/ad.png");
        CacheDataUtil.setOpenAdInfo(ad);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(AdInfoActivity.class.getName(), nextStarted(launcher));
    }

    /** The agreement's two links and the IC-card hall's branch and instruction tiles load the H5 host's pages. */
    @Test
    public void linkedWebPagesLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        TextView links = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_agreement);
        Spanned text = (Spanned) links.getText();
        StringBuilder pages = new StringBuilder();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(links);
            pages.append(page(app));
        }
        OnlineHallActivity hall = Robolectric.buildActivity(OnlineHallActivity.class).setup().get();
        hall.findViewById(R.id.ll_offline_service_branch).performClick();
        pages.append(page(app));
        hall.findViewById(R.id.ll_operating_instruction).performClick();
        pages.append(page(app));
        for (String title : new String[]{"用户使用协议", "隐私政策", "线下服务网点", "操作说明"}) {
            assertTrue(pages.toString(), pages.toString().contains("<title>" + title + "</title>"));
        }
    }

    /** The page the web screen started next loads. */
    private static String page(Application app) throws Exception {
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        try (InputStream in = new URL(shadowOf(web.binding.webView).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Fragment exitDialog(LauncherActivity launcher) {
        for (Fragment f : launcher.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonAlertDialog) return f;
        }
        return null;
    }
}
