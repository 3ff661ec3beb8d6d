package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestRunner;

/** The gold card's balance page, pay agent (CMB withholding) and real name, started as the gold-card tab starts them. */
@RunWith(AppTestRunner.class)
public class BelriFenSettingsTest {

    private static <T extends Activity> T open(Class<T> screen, String userId, Intent intent) {
        PayTests.login(userId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void balancePageShowsTheTabsBalanceAndOpensDetailsAndRecharge() {
        // as the gold-card tab's balance button opens it, with the balance it shows
        BelriFenBalanceActivity activity = open(BelriFenBalanceActivity.class, "10001",
                intent(BelriFenBalanceActivity.class).putExtra("balance", "25.50"));
        assertEquals("25.50", ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString());
        activity.findViewById(R.id.titleRightText).performClick();
        assertEquals(BelriFenBalanceListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_recharge).performClick();
        assertEquals(BelriFenRechargeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a finished recharge closes the balance page
        shadowOf(activity).receiveResult(intent(BelriFenRechargeActivity.class), Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payAgentOpensTheBanksSignUpAndClosesTheAgreement() throws Exception {
        BelriFenPayAgentActivity activity = open(BelriFenPayAgentActivity.class, "10001", intent(BelriFenPayAgentActivity.class));
        PayTests.await(() -> activity.bankPayText.getText().length() > 0);
        assertEquals("未开通", activity.bankPayText.getText().toString());

        activity.findViewById(R.id.ll_bank_pay).performClick();
        activity.chooseDialog.getContentView().findViewById(R.id.open).performClick();
        Intent[] web = new Intent[1];
        PayTests.await(() -> (web[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(web[0]);
        assertEquals(XiaomaWebActivity.class.getName(), web[0].getComponent().getClassName());
        assertTrue(web[0].getStringExtra("zhaohang_payurl").contains("returnUrl=http%3A%2F%2Fpay-agent.example"));

        activity.findViewById(R.id.ll_bank_pay).performClick();
        activity.chooseDialog.getContentView().findViewById(R.id.cacel).performClick();
        PayTests.await(() -> "已关闭招行代扣".equals(PayTests.toastText()));
        assertEquals("已关闭招行代扣", PayTests.toastText());
        // nothing left to close: the server's refusal is shown
        activity.findViewById(R.id.ll_bank_pay).performClick();
        activity.chooseDialog.getContentView().findViewById(R.id.cacel).performClick();
        PayTests.await(() -> "未开通免密支付".equals(PayTests.toastText()));
        assertEquals("未开通免密支付", PayTests.toastText());
    }

    private static RealNameActivity fill(String userId, String name, String idNumber) {
        RealNameActivity activity = open(RealNameActivity.class, userId, intent(RealNameActivity.class));
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_id_card)).setText(idNumber);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        return activity;
    }

    @Test
    public void realNameIsVerifiedAndHandedBackAsTheTabsSuccessCode() throws Exception {
        com.belrifen.lib.RidingCode.getInstance(RuntimeEnvironment.getApplication()).cleanCache();
        RealNameActivity activity = fill("10001", "张三", "11010519491231002X");
        assertTrue(activity.findViewById(R.id.btn_real_name).isEnabled());
        activity.findViewById(R.id.btn_real_name).performClick();
        PayTests.await(activity::isFinishing);
        assertEquals("实名认证成功", PayTests.toastText());
        assertEquals(RealNameActivity.requestCode, shadowOf(activity).getResultCode());
    }

    @Test
    public void fifteenDigitIdNumberGoesToTheServer() throws Exception {
        RealNameActivity activity = fill("10001", "王五", "110105491231002");
        assertTrue(activity.findViewById(R.id.btn_real_name).isEnabled());
        activity.findViewById(R.id.btn_real_name).performClick();
        PayTests.await(activity::isFinishing);
        // the server answers, not the form's "身份证号有误"
        assertEquals("姓名与身份证号不符", PayTests.toastText());
    }

    @Test
    public void realNameOfAnUnknownPersonShowsTheServersRefusal() throws Exception {
        RealNameActivity activity = fill("10001", "王五", "11010519491231002X");
        activity.findViewById(R.id.btn_real_name).performClick();
        PayTests.await(activity::isFinishing);
        assertEquals("姓名与身份证号不符", PayTests.toastText());

        // a name shorter than two characters keeps the form closed
        RealNameActivity shortName = fill("10001", "王", "11010519491231002X");
        assertEquals(false, shortName.findViewById(R.id.btn_real_name).isEnabled());
    }
}
