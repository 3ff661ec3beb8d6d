package org.bridato.zyhmetrosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import org.bridato.zyhmetrosdk.app.AppConstants;
import org.bridato.zyhmetrosdk.app.MetroSDK;
import org.bridato.zyhmetrosdk.bean.MetroSDKConfig;
import org.bridato.zyhmetrosdk.mvvm.view.ConnectivityActivity;
import org.bridato.zyhmetrosdk.mvvm.view.JourneyActivity;
import org.bridato.zyhmetrosdk.mvvm.view.JourneyDetailActivity;
import org.bridato.zyhmetrosdk.mvvm.view.PayMethodActivity;
import org.bridato.zyhmetrosdk.mvvm.view.StationQueryActivity;
import org.bridato.zyhmetrosdk.mvvm.view.SystemSettingActivity;
import org.bridato.zyhmetrosdk.mvvm.view.WebActivity;
import org.bridato.zyhmetrosdk.mvvm.view.QRCodeActivity;
import org.bridato.zyhmetrosdk.mvvm.view.ServiceManageActivity;
import org.bridato.zyhmetrosdk.mvvm.viewmodel.ConnectivityVM;
import org.bridato.zyhmetrosdk.utils.UserManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import testsupport.AppTestRunner;

/** The metro ride code as the app opens it (SchemeUtils' tybus://metro: MetroSDK.init, then ConnectivityActivity). */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MetroTest {

    @Before
    public void signOut() {
        UserManager.INSTANCE.clearUserData();
    }

    private static void open(String channelUserId) {
        MetroSDKConfig config = new MetroSDKConfig();
        config.setAppId("app");
        config.setAppKey("key");
        config.setCityCode("3");
        config.setChannelUserId(channelUserId);
        config.setMobile("13800000009");
        config.setCertType("0");
        config.setCertNo("140100199001010000");
        config.setCertName("张三");
        MetroSDK.init(config, false);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static Intent signIn(String channelUserId) throws InterruptedException {
        open(channelUserId);
        ConnectivityActivity entry = Robolectric.buildActivity(ConnectivityActivity.class).setup().get();
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null || entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void knownUserSignsInAndSeesTheRideCode() throws Exception {
        Intent next = signIn("u-metro-1");
        assertEquals(QRCodeActivity.class.getName(), next.getComponent().getClassName());
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, next).setup().get();
        // The code's view is shown and its bitmap set by two separate observers: wait for both.
        waitFor(() -> qr.getMRoot().ivQrCode.getVisibility() == View.VISIBLE
                && qr.getMRoot().ivQrCode.getDrawable() != null);
        assertTrue(qr.getMRoot().ivQrCode.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void newUserIsRegisteredFirst() throws Exception {
        Intent next = signIn("u-metro-new");
        assertEquals(QRCodeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(UserManager.INSTANCE.getUserInfo());
    }

    /** A request whose signature does not verify is refused (1004) and ends as an expired login. */
    @Test
    public void badSignatureIsRefused() throws Exception {
        String key = System.getProperty("app.METRO_RSA_KEY");
        try {
            metro.RsaSigner.clearPrivateKey();
            metro.RsaSigner.privateKeyBase64 = "";
            open("u-metro-1");
            ConnectivityVM vm = new ConnectivityVM();
            vm.login();
            waitFor(() -> vm.getMTokenOverdue().getValue() != null);
            assertTrue(vm.getMTokenOverdue().getValue().startsWith(AppConstants.ERROR_CODE_SIGN + ""));
        } finally {
            metro.RsaSigner.privateKeyBase64 = key;
        }
    }

    /** Under 已完成 the paid trip reads paid, with the time it was made. */
    @Test
    public void journeysListTheUsersTrips() throws Exception {
        signIn("u-metro-1");
        JourneyActivity journeys = Robolectric.buildActivity(JourneyActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = journeys.getMRoot().rlvContent;
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("已完成", ((android.widget.TextView) list.getChildAt(2)).getText().toString());
        View paid = list.getChildAt(3);
        assertEquals("已完成", ((android.widget.TextView) paid.findViewById(R.id.tv_money_or_status)).getText().toString());
        assertTrue(((android.widget.TextView) paid.findViewById(R.id.tv_time)).getText().toString().startsWith("2025-06-"));
    }

    /** Loading more past the last page (the server says no more): the list's footer stops offering more. */
    @Test
    public void loadingMorePastTheLastPageEndsTheList() throws Exception {
        signIn("u-metro-1");
        JourneyActivity journeys = Robolectric.buildActivity(JourneyActivity.class).setup().get();
        com.scwang.smart.refresh.layout.SmartRefreshLayout layout = journeys.getMRoot().refreshLayout;
        waitFor(() -> journeys.getMRoot().rlvContent.getAdapter().getItemCount() == 4
                && layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        Object firstPage = journeys.getMViewModel().getMJourneyResponse().getValue();
        assertTrue(layout.autoLoadMore());
        waitFor(() -> journeys.getMViewModel().getMJourneyResponse().getValue() != firstPage
                && layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertTrue((Boolean) org.robolectric.util.ReflectionHelpers.getField(layout, "mFooterNoMoreData"));
    }

    /** The service page's agreement links open the operator's pages. */
    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        signIn("u-metro-1");
        ServiceManageActivity service = Robolectric.buildActivity(ServiceManageActivity.class).setup().get();
        service.getMRoot().tvPrivacyPolicy.performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(service).getNextStartedActivity()).setup().get();
        try (java.io.InputStream page = new java.net.URL(shadowOf(web.getMRoot().wbContent).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("用户协议"));
        }
    }

    /** The service cannot be closed while a trip is unfinished (1109): the dialog explains instead. */
    @Test
    public void closingTheServiceWaitsForUnfinishedTrips() throws Exception {
        signIn("u-metro-1");
        ActivityController<ServiceManageActivity> c = Robolectric.buildActivity(ServiceManageActivity.class).setup();
        ConnectivityVM vm = c.get().getMViewModel();
        vm.closeService();
        waitFor(() -> vm.getMCloseStatus().getValue() != null);
        assertEquals(AppConstants.ERROR_CODE_NOT_FINISHED_JOURNEY, (int) vm.getMCloseStatus().getValue());
    }

    @Test
    public void journeyDetailShowsTheFares() throws Exception {
        signIn("u-metro-1");
        JourneyActivity journeys = Robolectric.buildActivity(JourneyActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = journeys.getMRoot().rlvContent;
        waitFor(() -> list.getAdapter().getItemCount() >= 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The paid trip, last under 已完成.
        list.getChildAt(list.getChildCount() - 1).performClick();
        Intent detail = shadowOf(journeys).getNextStartedActivity();
        assertEquals(JourneyDetailActivity.class.getName(), detail.getComponent().getClassName());
        JourneyDetailActivity screen = Robolectric.buildActivity(JourneyDetailActivity.class, detail).setup().get();
        assertEquals("¥3.00", screen.getMRoot().tvTravelCosts.getText().toString());
    }

    /** Repair: a trip without its exit gets the chosen station; the screen closes with RESULT_OK. */
    @Test
    public void repairFillsTheMissingStation() throws Exception {
        signIn("u-metro-1");
        Intent intent = new Intent().putExtra("orderNo", "T1002").putExtra("isOut", true);
        StationQueryActivity query = Robolectric.buildActivity(StationQueryActivity.class, intent).setup().get();
        waitFor(() -> query.getMRoot().stationQueryLine.getAdapter().getItemCount() == 2);
        androidx.recyclerview.widget.RecyclerView stations = query.getMRoot().stationQueryStation;
        stations.measure(0, 0);
        stations.layout(0, 0, 1080, 4000);
        stations.getChildAt(0).performClick();
        android.app.Dialog tips = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        tips.findViewById(R.id.tv_sure).performClick();
        waitFor(query::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(query).getResultCode());
    }

    /** Quit closes the metro screens; the next entry opens the ride code again. */
    @Test
    public void metroOpensAgainAfterQuit() throws Exception {
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, signIn("u-metro-1")).setup().get();
        qr.getMRoot().toolBar.ivToolQuit.performClick();
        assertTrue(qr.isFinishing());

        Intent next = signIn("u-metro-1");
        assertNotNull(next);
        assertEquals(QRCodeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(QRCodeActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void payMethodShowsTheSignedAlipay() throws Exception {
        signIn("u-metro-1");
        PayMethodActivity pay = Robolectric.buildActivity(PayMethodActivity.class).setup().get();
        waitFor(() -> "已签约".contentEquals(pay.getMRoot().tvMethodAliStatus.getText()));
    }

    /** The signed pay way's action sheet is still there after the phone turns. */
    @Test
    public void payWaySheetStaysOpenWhenThePhoneTurns() throws Exception {
        signIn("u-metro-1");
        ActivityController<PayMethodActivity> controller = Robolectric.buildActivity(PayMethodActivity.class).setup();
        PayMethodActivity pay = controller.get();
        waitFor(() -> "已签约".contentEquals(pay.getMRoot().tvMethodAliStatus.getText()));
        pay.getMRoot().clMethodAli.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("methodBottomDialog"));
    }

    @Test
    public void settingsShowTheVersion() {
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertEquals("当前版本 2.0.1.2", settings.getMRoot().tvVersionCode.getText().toString());
    }

    /** The toolbar's back, more and quit buttons show with a size and take taps; back closes the screen. */
    @Test
    public void toolbarButtonsShowAndBackCloses() {
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        for (int id : new int[] {R.id.iv_tool_back, R.id.iv_tool_more, R.id.iv_tool_quit}) {
            View button = settings.findViewById(id);
            assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0 && button.hasOnClickListeners());
        }
        settings.findViewById(R.id.iv_tool_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void webPageLoadsTheLink() {
        Intent intent = new Intent().putExtra("title", "FAQ").putExtra("url", "https://example.org/faq");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("https://example.org/faq", shadowOf(web.getMRoot().wbContent).getLastLoadedUrl());
    }
}
