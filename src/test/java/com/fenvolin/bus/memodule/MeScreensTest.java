package com.fenvolin.bus.memodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.fenvolin.bus.memodule.adapter.NoticeAdapter;
import com.fenvolin.bus.memodule.ui.NoticeActivity;
import com.fenvolin.bus.memodule.ui.NoticeDetailActivity;
import com.zt.publicmodule.core.widget.XListView;
import android.view.View;
import com.fenvolin.bus.memodule.ui.SelectCityActivity;
import com.fenvolin.bus.memodule.ui.UpdatePasswordActivity;
import com.fenvolin.bus.memodule.ui.UserProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class MeScreensTest {

    @org.junit.Before
    public void setUp() {
        // as the app's start does, for the toasts
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void noticeCentrePagesNoticesAndOpensTheTappedOne() throws Exception {
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class, intent(NoticeActivity.class)).setup().get();
        XListView list = a.findViewById(R.id.xListView);
        NoticeAdapter adapter = (NoticeAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        await(() -> adapter.getCount() > 0);
        // the first page, newest first; the footer asks for the rest
        assertEquals(10, adapter.getCount());
        assertEquals("公告1", adapter.getItem(0).getTitle());
        View footer = list.getAdapter().getView(10, null, list);
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        await(() -> adapter.getCount() > 10);
        assertEquals(12, adapter.getCount());
        assertEquals(View.GONE, footer.getVisibility());

        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://h.busapp.example/notice/2", detail.getStringExtra("url"));
        // a notice whose link is not a web page opens nothing
        list.performItemClick(null, 2, 2);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void noticeDetailLoadsTheNoticeLinkAndIgnoresOtherSchemes() {
        // as NoticeActivity opens it: the notice's link under "url"
        ActivityController<NoticeDetailActivity> c = Robolectric.buildActivity(NoticeDetailActivity.class,
                intent(NoticeDetailActivity.class).putExtra("url", "https://h.busapp.example/notice/7")).setup();
        WebView web = c.get().findViewById(R.id.webview);
        assertEquals("https://h.busapp.example/notice/7", shadowOf(web).getLastLoadedUrl());

        c.newIntent(intent(NoticeDetailActivity.class).putExtra("url", "javascript:alert(1)"));
        assertEquals("https://h.busapp.example/notice/7", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void partnerPageGetsItsParametersAppended() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3");
        WebView web = openPartnerPage("IMEI=dev");
        assertEquals("https://h.busapp.example/life?from=bus&dev=a1b2c3", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void partnerPageAskingForThePositionLoadsWithTheFix() {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.87);
        fix.setLongitude(112.55);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        WebView web = openPartnerPage("WEIDU=lat,JINGDU=lng");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://h.busapp.example/life?from=bus&lat=37.87&lng=112.55", shadowOf(web).getLastLoadedUrl());
    }

    /** Opens the partner page for the 便民缴费 link with the given parameters; returns its web view. */
    private static WebView openPartnerPage(String param) {
        com.zt.publicmodule.core.model.AccessCooperate access = new com.zt.publicmodule.core.model.AccessCooperate();
        access.setName("便民缴费");
        access.setLink("https://h.busapp.example/life?from=bus");
        access.setParam(param);
        return Robolectric.buildActivity(com.fenvolin.bus.memodule.ui.MyLifeWebViewActivity.class,
                intent(com.fenvolin.bus.memodule.ui.MyLifeWebViewActivity.class).putExtra("access", access)).setup().get()
                .findViewById(R.id.webview);
    }

    @Test
    public void userProtocolShowsTheBundledPage() {
        UserProtocolActivity a = Robolectric.buildActivity(UserProtocolActivity.class, intent(UserProtocolActivity.class)).setup().get();
        assertEquals("file:///android_asset/user_protocol.html", shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void passwordChangeChecksItsInputsInOrder() {
        UpdatePasswordActivity a = Robolectric.buildActivity(UpdatePasswordActivity.class, intent(UpdatePasswordActivity.class)).setup().get();
        EditText oldPass = a.findViewById(R.id.old_pass);
        EditText newPass = a.findViewById(R.id.new_pass);
        String[][] cases = {
                {"", "abcdef", "原密码或新密码不能为空"},
                {"abcde", "abcdef", "密码字符数需在6-14位之间"},
                {"abcdef", "abcdefghijklmno", "密码字符数需在6-14位之间"},
                {"abcdef", "abcdef", "原密码新密码不能相同"},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            oldPass.setText(c[0]);
            newPass.setText(c[1]);
            a.findViewById(R.id.update_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[2], com.fenvolin.bus.Toasts.latest());
        }
        ShadowToast.reset();
        oldPass.setText("abcdef");
        newPass.setText("abcdefghijklmn");
        a.findViewById(R.id.update_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(com.fenvolin.bus.Toasts.latest());
    }

    @Test
    public void cityPickersReturnTheCurrentCity() {
        for (Class<? extends Activity> cls : java.util.Arrays.asList(SelectCityActivity.class,
                com.fenvolin.bus.homemodule.ui.SelectCityActivity.class)) {
            Activity a = Robolectric.buildActivity(cls, intent(cls)).setup().get();
            a.findViewById(R.id.current_city).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertEquals("太原", shadowOf(a).getResultIntent().getStringExtra("city"));
            assertTrue(a.isFinishing());
        }
    }
}
