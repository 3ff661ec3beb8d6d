package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.Button;

import com.veldevia.proxy.customui.YJYZ;
import com.veldevia.proxy.customui.YJYZResult;
import com.veldevia.proxy.yjyz.exception.YJYZErr;
import com.veldevia.proxy.yjyz.exception.YJYZException;
import com.veldevia.proxy.yjyz.entity.UiConfigBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.core.ConfigFetcher;
import app.core.SdkConfig;
import app.login.page.LoginPageActivity;
import app.onekey.CmccVerifyImpl;
import authview.AuthView;
import callbacks.ResultCallback;
import errors.SdkError;
import model.AccessToken;
import model.CachedToken;
import testsupport.AppTestRunner;

/** One-tap number login through the proxy (YJYZ), as LoginHelper calls it, against the stub server. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class OneKeyLoginTest {
    private final AtomicReference<Object> outcome = new AtomicReference<>();
    private CountDownLatch done;

    @Before
    public void setUp() {
        SdkConfig.instance = null;
        OneKeyController.instance = null;
        CmccVerifyImpl.instance = null;
        cache.AldaVioManager.instance = null;
        ConfigFetcher.getInstance().config = null;
        done = new CountDownLatch(1);
        ConfigFetcher.fetching = false;
        sdk.AppContext.attach(RuntimeEnvironment.getApplication());
        aldavio.ConfigStore.saveConfig(null);
        YJYZ.init(RuntimeEnvironment.getApplication(), "", "");
    }

    /** A China Mobile SIM whose carrier gateway gives no number (the stand-in's answer). */
    private static void insertCmccSim() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperator("46000");
    }

    private void preLogin() {
        YJYZ.preLogin().defaultImpl().setTimeOut(4000).getToken(call -> {
            call.onError(e -> finish(e));
            call.onComplete(r -> finish(r));
        });
    }

    private void login() {
        YJYZ.login().defaultImpl()
                .setUiConfig(new UiConfigBuilder().setNavText("本机号码登录").setLoginBtnText("一键登录").build(), null)
                .autoDismissAuthActivity(false)
                .openAuth(call -> {
                    call.onError(e -> finish(e));
                    call.onComplete(r -> finish(r));
                    call.onOtherLogin(() -> finish("other"));
                    call.onCancel(() -> finish("cancel"));
                });
    }

    private void finish(Object value) {
        outcome.set(value);
        done.countDown();
    }

    private Object await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(20, TimeUnit.MILLISECONDS);
        }
        assertEquals("no outcome", 0, done.getCount());
        done = new CountDownLatch(1);
        return outcome.get();
    }

    @Test
    public void withoutSimPreLoginAndLoginFailSoTheAppFallsBack() throws Exception {
        preLogin();
        Object pre = await();
        assertTrue(pre instanceof YJYZException);
        assertEquals(YJYZErr.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR.getCode(), ((YJYZException) pre).getCode());

        login();
        Object result = await();
        assertTrue(result instanceof YJYZException);
        assertEquals(YJYZErr.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR.getCode(), ((YJYZException) result).getCode());
        YJYZ.finishAuthActivity();
    }

    @Test
    public void carrierFailureFallsBackToCachedNumberAndItsAuthPage() throws Exception {
        insertCmccSim();
        preLogin();
        Object pre = await();
        assertTrue(String.valueOf(pre), pre instanceof YJYZResult);
        assertEquals("CMCC", ((YJYZResult) pre).getOperator());
        assertNotNull(((YJYZResult) pre).getTag());

        login();
        AlertDialog page = awaitAuthDialog();
        assertEquals("138****0001", shadowOf(page).getMessage().toString());
        Button confirm = page.getButton(AlertDialog.BUTTON_POSITIVE);
        confirm.performClick();
        Object result = await();
        assertTrue(String.valueOf(result), result instanceof YJYZResult);
        assertEquals("138****0001", ((YJYZResult) result).getSeqId());
        assertEquals("CMCC", ((YJYZResult) result).getOperator());
    }

    private AlertDialog awaitAuthDialog() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        AlertDialog page;
        while ((page = ShadowAlertDialog.getLatestAlertDialog()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("auth page", page);
        return page;
    }

    @Test
    public void theAuthPageStaysOpenAfterLoginUntilTheAppClosesIt() throws Exception {
        insertCmccSim();
        login();
        AlertDialog page = awaitAuthDialog();
        page.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(await() instanceof YJYZResult);
        // autoDismissAuthActivity(false): the page waits for the app's own login to finish
        assertTrue(page.isShowing());
        YJYZ.finishAuthActivity();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isShowing());
    }

    @Test
    public void cancelOnTheAuthPageReachesTheCancelHandler() throws Exception {
        insertCmccSim();
        login();
        awaitAuthDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("cancel", await());
    }

    @Test
    public void carrierClosedByServerConfigGetsNoOneTapLogin() throws Exception {
        com.google.gson.JsonObject client = stubs.StubServer.start().data.getAsJsonObject("onekeyApps")
                .getAsJsonObject("").getAsJsonObject("config").getAsJsonObject("clientConfig");
        client.addProperty("cmccClose", 1);
        try {
            insertCmccSim();
            preLogin();
            Object pre = await();
            assertTrue(String.valueOf(pre), pre instanceof YJYZException);
            assertEquals(YJYZErr.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR.getCode(), ((YJYZException) pre).getCode());
        } finally {
            client.addProperty("cmccClose", 0);
        }
    }

    @Test
    public void preVerifyReusesTokenOnlyWithMoreThanThirtySecondsLeft() throws Exception {
        CachedToken fresh = new CachedToken() {
            {
                token = "fresh";
                expireTime = System.currentTimeMillis() + 40_000;
            }
        };
        SdkConfig.getInstance().setReporter(fresh);
        AtomicReference<Object> got = new AtomicReference<>();
        OneKeyController.getInstance().preVerify(new ResultCallback<CachedToken>() {
            @Override
            public void onSuccess(CachedToken result) {
                got.set(result);
            }
        });
        assertEquals(fresh, got.get());

        SdkConfig.getInstance().setReporter(new CachedToken() {
            {
                token = "stale";
                expireTime = System.currentTimeMillis() + 20_000;
            }
        });
        OneKeyController.getInstance().preVerify(new ResultCallback<CachedToken>() {
            @Override
            public void onSuccess(CachedToken result) {
                finish(result);
            }

            @Override
            public void onFailure(SdkError error) {
                finish(error);
            }
        });
        Object renewed = await();
        assertTrue(String.valueOf(renewed), renewed instanceof SdkError);
    }

    @Test
    public void authPageShowsItsOwnViewAndBackCancelsTheLogin() throws Exception {
        AtomicReference<SdkError> cancelled = new AtomicReference<>();
        CmccVerifyImpl.getInstance().tokenCallback = new ResultCallback<AccessToken>() {
            @Override
            public void onSuccess(AccessToken result) {
            }

            @Override
            public void onFailure(SdkError error) {
                cancelled.set(error);
            }
        };
        ActivityController<LoginPageActivity> controller = Robolectric.buildActivity(LoginPageActivity.class).setup();
        LoginPageActivity page = controller.get();
        assertEquals(page, LoginPageActivity.getInstance());
        assertTrue(((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0) instanceof AuthView);

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(6119150, cancelled.get().getCode());
        assertTrue(page.isFinishing());
        controller.destroy();
        assertNull(LoginPageActivity.getInstance());
    }

    @Test
    public void turningThePhoneKeepsTheAuthPageOpen() {
        ActivityController<LoginPageActivity> controller = Robolectric.buildActivity(LoginPageActivity.class).setup();
        LoginPageActivity page = controller.get();
        android.content.res.Configuration turned = new android.content.res.Configuration(page.getResources().getConfiguration());
        turned.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        assertFalse(page.isFinishing());
        assertTrue(((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0) instanceof AuthView);
        controller.destroy();
    }
}
