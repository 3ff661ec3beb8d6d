package com.fenvolin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> outcome = new AtomicReference<>();
        ThirdPayManager.getInstance().doPay(channel, "{\"tn\":\"order-1\"}", activity, callBack -> {
            callBack.setPaySuccess(() -> { outcome.set("paid"); return kotlin.Unit.INSTANCE; });
            callBack.setPayCancel(() -> { outcome.set("cancelled"); return kotlin.Unit.INSTANCE; });
            callBack.setPayError(() -> { outcome.set("error"); return kotlin.Unit.INSTANCE; });
            return kotlin.Unit.INSTANCE;
        });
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
