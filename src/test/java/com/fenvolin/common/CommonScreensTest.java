package com.fenvolin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.location.Location;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fenvolin.buslive.activity.StationDetailActivity;
import com.fenvolin.common.activity.NewCustomScanActivity;
import com.fenvolin.common.activity.TranslucentActivity;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.custom.DingzhiGongjiaoWebActivity;
import com.fenvolin.common.custom.JsQQCode;
import com.fenvolin.common.dialog.CommonAlertDialog;
import com.fenvolin.common.dialog.SimpleSelectDialog;
import com.fenvolin.common.manager.LocationManager;
import com.fenvolin.common.model.LocationInfo;
import com.fenvolin.common.uni.UniApp;
import com.fenvolin.common.utils.SchemeUtils;
import com.fenvolin.webview.WebViewActivity;
import com.google.gson.JsonElement;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cameradevice.ScannerCamera;
import com.king.zxing.util.CodeUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import org.robolectric.shadows.ShadowActivity;
import io.dcloud.feature.sdk.DCUniMPSDK;
import kotlin.Unit;
import stubs.StubServer;
import testsupport.ShadowARouterClassUtils;

/** The common module's screens: QR scan, the custom-bus page, the mini-program's host screen, and location. */
@RunWith(CommonTestRunner.class)
@Config(application = BaseApp.class, shadows = ShadowARouterClassUtils.class)
public class CommonScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        CommonTestRunner.pointARouterAt(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void here(double lat, double lng) {
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    /** Opens the scanner as the user center's scan button does and points the camera at a code. */
    private NewCustomScanActivity scan(String code) {
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        SchemeUtils.startCommonJump("/common/qrcode", false, null);
        Intent intent = LinksTest.nextStartedActivity(app);
        assertEquals(NewCustomScanActivity.class.getName(), intent.getComponent().getClassName());
        NewCustomScanActivity screen = Robolectric.buildActivity(NewCustomScanActivity.class, intent).setup().get();
        if (code != null) ScannerCamera.pointAt(code);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void aScannedStopCodeOpensTheStopAndIsReported() throws Exception {
        int reported = StubServer.start().list("commonScans").size();
        scan("https://bus.example.org/stop?stopId=S07");
        Intent stop = LinksTest.nextStartedActivity(app);
        assertEquals(StationDetailActivity.class.getName(), stop.getComponent().getClassName());
        assertEquals("S07", stop.getStringExtra("station_id"));
        for (int i = 0; i < 100 && StubServer.start().list("commonScans").size() == reported; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<JsonElement> scans = new ArrayList<>();
        StubServer.start().list("commonScans").forEach(scans::add);
        assertEquals("S07", scans.get(scans.size() - 1).getAsJsonObject().get("stationId").getAsString());
    }

    @Test
    public void withoutCameraPermissionTheScannerExplainsOnceThenAsksTheSystem() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        NewCustomScanActivity screen = scan(null);
        CommonAlertDialog explanation = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonAlertDialog) explanation = (CommonAlertDialog) f;
        }
        assertNotNull(explanation);
        assertEquals(screen.getString(R.string.privacy_camera_scan), explanation.getMBinding().tvContent.getText().toString());
        assertEquals(null, LinksTest.nextStartedActivity(app));

        explanation.getMBinding().tvPositive.performClick();
        ShadowLooper.idleMainLooper();
        // the platform's permission prompt
        Intent prompt = LinksTest.nextStartedActivity(app);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt.getAction());
        assertTrue(java.util.Arrays.asList(prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.CAMERA));

        // explained once: the next scanner shows no second explanation
        NewCustomScanActivity again = scan(null);
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            assertTrue(!(f instanceof CommonAlertDialog));
        }
    }

    @Test
    public void aScannedWebLinkOpensTheWebPage() {
        scan("https://example.org/notice.html");
        Intent page = LinksTest.nextStartedActivity(app);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void aParkingCodeIsHandedBackAndABadOneKeepsTheScannerOpen() {
        NewCustomScanActivity bad = scan("https://park.example.org/p?citycode=0351&biztype=1&sn=123");
        assertTrue(!bad.isFinishing());

        NewCustomScanActivity screen = scan("https://park.example.org/p?citycode=0351&biztype=1&sn=12345001");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNotNull(shadowOf(screen).getResultIntent().getSerializableExtra("code_info"));
    }

    @Test
    public void anElevenCharacterCodeWithASymbolKeepsTheScannerOpen() {
        NewCustomScanActivity screen = scan("03#1AB12CD9");
        assertTrue(!screen.isFinishing());
    }

    /** A photo picked from the album: its QR code (written with ZXing) is decoded and a stop code opens the stop. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PlatformImagesMedia.class)
    public void aStopCodeInAPickedPhotoOpensTheStop() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(app.getCacheDir(), "stop-code.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            CodeUtils.createQRCode("https://bus.example.org/stop?stopId=S05", 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NewCustomScanActivity screen = scan(null);
        screen.getMBinding().tvPhoto.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent stop = LinksTest.nextStartedActivity(app);
        while (stop != null && stop.getComponent() == null) stop = LinksTest.nextStartedActivity(app);   // the album
        assertNotNull(stop);
        assertEquals(StationDetailActivity.class.getName(), stop.getComponent().getClassName());
        assertEquals("S05", stop.getStringExtra("station_id"));
    }

    @Test
    public void customBusPageHandsThePageTheLocationAndClosesOnItsCommand() {
        here(37.8478, 112.5822);
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        SchemeUtils.startCommonJump("https://dz.example.org/custom/index.html?dzTag=1&from=home", false, null);
        Intent intent = LinksTest.nextStartedActivity(app);
        assertEquals(DingzhiGongjiaoWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://dz.example.org/custom/index.html", intent.getStringExtra(DingzhiGongjiaoWebActivity.DZGJ_URL));

        DingzhiGongjiaoWebActivity page = Robolectric.buildActivity(DingzhiGongjiaoWebActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        JsQQCode bridge = (JsQQCode) shadowOf(webView).getJavascriptInterface("WebViewJavascriptBridge");
        bridge.getLocation();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(webView).getLastLoadedUrl(),
                shadowOf(webView).getLastLoadedUrl().startsWith("javascript:setLocation('37.8478','112.5822',"));

        bridge.close();
        assertTrue(page.isFinishing());
    }

    @Test
    public void customBusPageGetsNoLocationWithoutAFix() {
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        SchemeUtils.startCommonJump("https://dz.example.org/custom/index.html?dzTag=1&from=home", false, null);
        Intent intent = LinksTest.nextStartedActivity(app);
        DingzhiGongjiaoWebActivity page = Robolectric.buildActivity(DingzhiGongjiaoWebActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        JsQQCode bridge = (JsQQCode) shadowOf(webView).getJavascriptInterface("WebViewJavascriptBridge");
        // no fix is known: the failure must not reach the page as a position at 0,0
        bridge.getLocation();
        ShadowLooper.idleMainLooper();
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url == null || !url.startsWith("javascript:setLocation"));
    }

    @Test
    public void miniProgramNavigationOpensTheChosenMapApp() throws InterruptedException {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        shadowOf(app).grantPermissions("com.android.permission.GET_INSTALLED_APPS");

        UniApp.INSTANCE.init();
        SchemeUtils.startCommonJump("tybus://uniapp?appId=__UNI__F0FA460&page=pages/stop/stop", false, null);
        Map<String, Object> place = new HashMap<>();
        place.put("latitude", "37.865");
        place.put("longitude", "112.561");
        place.put("name", "五一广场");
        assertTrue(DCUniMPSDK.getInstance().deliverEvent("showNavDialog", place, answer -> { }));
        Intent intent = LinksTest.nextStartedActivity(app);
        assertEquals(TranslucentActivity.class.getName(), intent.getComponent().getClassName());

        TranslucentActivity host = Robolectric.buildActivity(TranslucentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        DialogFragment chooser = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) chooser = (DialogFragment) f;
        }
        assertNotNull(chooser);
        chooser.requireView().findViewById(R.id.ll_gaode_map).performClick();
        Intent map = null;
        for (int i = 0; i < 200 && map == null; i++) {
            ShadowLooper.idleMainLooper();
            map = shadowOf(host).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(map);
        assertEquals("amapuri://route/plan/?dlat=37.865&dlon=112.561&dname=五一广场&dev=0&t=2", map.getData().toString());
        assertTrue(host.isFinishing());
        DCUniMPSDK.getInstance().closeUniMP();
    }

    /** Opens a mini-program and sends it the command; returns the host screen the command starts. */
    private TranslucentActivity miniProgramCommand(String command, Map<String, Object> param) {
        UniApp.INSTANCE.init();
        SchemeUtils.startCommonJump("tybus://uniapp?appId=__UNI__F0FA460&page=pages/me/me", false, null);
        assertTrue(DCUniMPSDK.getInstance().deliverEvent(command, param, answer -> { }));
        Intent intent = LinksTest.nextStartedActivity(app);
        assertEquals(TranslucentActivity.class.getName(), intent.getComponent().getClassName());
        TranslucentActivity host = Robolectric.buildActivity(TranslucentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return host;
    }

    private static <T> T shown(AppCompatActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void imageUploadOffersCameraOrAlbumAndClosingItEndsTheHost() {
        TranslucentActivity host = miniProgramCommand("uploadImage", new HashMap<>());
        SimpleSelectDialog select = shown(host, SimpleSelectDialog.class);
        assertNotNull(select);
        assertEquals("选择图片", select.getMBinding().tvTitle.getText().toString());
        assertEquals(2, select.getMBinding().rvItems.getAdapter().getItemCount());

        select.getMBinding().tvCancel.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(host.isFinishing());
        DCUniMPSDK.getInstance().closeUniMP();
    }

    @Test
    public void miniProgramShareSendsThePageToWeChatAndEndsTheHost() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);   // the app's API skips WeChat's signature check
        Map<String, Object> page = new HashMap<>();
        page.put("shareType", "0");
        page.put("title", "3路夜班车");
        page.put("shareUrl", "https://h5.example.org/line/3");
        TranslucentActivity host = miniProgramCommand("share", page);
        com.fenvolin.common.dialog.ShareDialog dialog = shown(host, com.fenvolin.common.dialog.ShareDialog.class);
        assertNotNull(dialog);

        dialog.getMBinding().ivWechat.performClick();
        ShadowLooper.idleMainLooper();
        // The request goes to WeChat through the SDK's own channel: a web page for a chat.
        Intent toWeChat = LinksTest.nextStartedActivity(app);
        assertNotNull(toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("3路夜班车", req.message.title);
        assertEquals("https://h5.example.org/line/3",
                ((com.tencent.mm.opensdk.modelmsg.WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(host.isFinishing());
        DCUniMPSDK.getInstance().closeUniMP();
    }

    @Test
    public void locationReportsTheFixAndReusesItForHalfAMinute() {
        List<String> answers = new ArrayList<>();
        LocationManager manager = LocationManager.Companion.getInstance();
        // no fix yet: the error is reported
        manager.startLocation(null, true, cb -> {
            cb.locationSuccess(info -> { answers.add("fix"); return Unit.INSTANCE; });
            cb.locationError((code, info) -> { answers.add("error"); return Unit.INSTANCE; });
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error"), answers);
        assertTrue(!LocationManager.Companion.hasLocation());

        here(37.8478, 112.5822);
        List<LocationInfo> fixes = new ArrayList<>();
        manager.startLocation(null, true, cb -> {
            cb.locationSuccess(info -> { fixes.add(info); return Unit.INSTANCE; });
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, fixes.size());
        assertEquals(37.8478, fixes.get(0).getLatitude(), 1e-6);
        assertTrue(LocationManager.Companion.hasLocation());

        // a move within 30 s is not asked for: the cached fix answers
        here(37.865, 112.561);
        manager.startLocation(null, true, null);
        ShadowLooper.idleMainLooper();
        assertEquals(2, fixes.size());
        assertEquals(37.8478, fixes.get(1).getLatitude(), 1e-6);
    }

    /**
     * Host side: Robolectric's default shadow of {@code MediaStore.Images.Media.getBitmap} hands back a blank
     * 100x100 bitmap; this one runs the platform's own code, which reads the picked file's pixels.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class PlatformImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            return Shadow.directlyOn(MediaStore.Images.Media.class, "getBitmap",
                    ReflectionHelpers.ClassParameter.from(ContentResolver.class, resolver),
                    ReflectionHelpers.ClassParameter.from(Uri.class, uri));
        }
    }
}
