package com.fenvolin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.fenvolin.common.api.ICommonApi;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.base.BaseRequestParam;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.model.LoginAccount;
import com.fenvolin.common.model.LoginInfo;
import com.fenvolin.common.network.ApiClient;
import com.fenvolin.common.network.ApiResponse;
import com.fenvolin.payment.core.ThirdPayManager;
import com.fenvolin.common.constants.AppConfig;
import com.fenvolin.taiyuanAndroid0351.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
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

import kotlin.jvm.JvmClassMappingKt;
import testsupport.ShadowARouterClassUtils;

/** Payments through ThirdPayManager, and the session rule of the network layer. */
@RunWith(CommonTestRunner.class)
@Config(application = BaseApp.class, shadows = ShadowARouterClassUtils.class)
public class PaymentAndSessionTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    private static String pay(String channel) throws InterruptedException {
        return pay(channel, "{\"tn\":\"order-1\"}", null);
    }

    /** Pays through ThirdPayManager; the answer (if any) is played before the outcome is awaited. */
    private static String pay(String channel, String order, Runnable answer) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> outcome = new AtomicReference<>();
        ThirdPayManager.getInstance().doPay(channel, order, activity, callBack -> {
            callBack.setPaySuccess(() -> { outcome.set("paid"); return kotlin.Unit.INSTANCE; });
            callBack.setPayCancel(() -> { outcome.set("cancelled"); return kotlin.Unit.INSTANCE; });
            callBack.setPayError(() -> { outcome.set("error"); return kotlin.Unit.INSTANCE; });
            return kotlin.Unit.INSTANCE;
        });
        if (answer != null) answer.run();
        for (int i = 0; i < 200 && outcome.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return outcome.get();
    }

    @Test
    public void alipayOrderStaysUnpaidUnlessTheTestPays() throws Exception {
        assertEquals("cancelled", pay("1"));
        PayTask.answerNextPayWith("9000");
        assertEquals("paid", pay("alipay"));
        PayTask.answerNextPayWith("8000");
        assertEquals("error", pay("1"));
    }

    @Test
    public void aFailedAlipayPaymentIsReportedAsAnError() throws Exception {
        PayTask.answerNextPayWith("4000");
        assertEquals("error", pay("1"));
    }

    @Test
    public void weChatPayGoesToWeChatAndItsAnswerComesBackThroughThePayEntry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.setWX_APP_ID("wx-test-app-id");   // the build's hidden WeChat app id: a test value
        // WeChat installed, naming its pay entry as its manifest does (the app's API skips the signature check).
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).installPackage(weChat);

        String order = "{\"partnerid\":\"1900000109\",\"prepayid\":\"wx-prepay-1\",\"noncestr\":\"n1\","
                + "\"timestamp\":\"1765000000\",\"packageValue\":\"Sign=WXPay\",\"sign\":\"s1\"}";
        String outcome = pay("2", order, () -> {
            Intent toWeChat = LinksTest.nextStartedActivity(app);
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            PayReq req = new PayReq();
            req.fromBundle(toWeChat.getExtras());
            assertEquals("wx-prepay-1", req.prepayId);
            // WeChat answers through the SDK's own channel to the app's pay entry: the user left the payment.
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.prepayId = req.prepayId;
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = app.getPackageName();
            args.targetClassName = WXPayEntryActivity.class.getName();
            args.content = "weixin://sendresp?appid=" + AppConfig.INSTANCE.getWX_APP_ID();
            args.bundle = bundle;
            assertTrue(MMessageActV2.send(app, args));
            Intent reply = LinksTest.nextStartedActivity(app);
            assertEquals(WXPayEntryActivity.class.getName(), reply.getComponent().getClassName());
            assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, reply).setup().get().isFinishing());
        });
        assertEquals("cancelled", outcome);
    }

    @Test
    public void expiredSessionLogsOut() throws Exception {
        LoginInfo info = new LoginInfo();
        info.setLoginToken("token-expired");
        LoginAccount account = new LoginAccount();
        account.setLoginAccountId("7");
        account.setLoginName("13800000000");
        info.setLoginAccount(account);
        UserInfoManager.INSTANCE.login(info);
        assertTrue(UserInfoManager.INSTANCE.isLogin());

        ICommonApi api = ApiClient.Companion.getInstance().get(JvmClassMappingKt.getKotlinClass(ICommonApi.class));
        ApiResponse<?> response = api.getListByModel(new BaseRequestParam().addCommonParamWithMap(new HashMap<>())).blockingFirst();
        assertFalse(response.getSuccess());
        assertEquals("60001", response.getMsg().getCode());
        assertFalse(UserInfoManager.INSTANCE.isLogin());
    }
}
