package com.belrifen.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.belrifen.lib.model.body.AccountInfoBody;
import com.belrifen.lib.model.body.BalanceDetailBody;
import com.belrifen.lib.model.body.ChannelInfoBody;
import com.belrifen.lib.model.body.CmbRechargeBody;
import com.belrifen.lib.model.body.PaymentOrderBody;
import com.belrifen.lib.model.vo.WeiXinRechargeVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import testsupport.AppTestRunner;

/** The gold-card account calls the pay module's screens make, as they make them, against the stub account service. */
@RunWith(AppTestRunner.class)
public class AccountCodeTest {
    private static final String USER = "10001";

    /** Waits for the one answer of a call. */
    static final class Answer implements OnAccountCodeListener {
        final CountDownLatch done = new CountDownLatch(1);
        String code;
        String msg;
        Object obj;

        public void onSuccess(String code, String msg, Object obj) {
            this.code = code;
            this.msg = msg;
            this.obj = obj;
            done.countDown();
        }

        public void onFail(String errorCode, String msg) {
            this.code = errorCode;
            this.msg = msg;
            done.countDown();
        }

        Answer await() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    private static AccountCode code() {
        return AccountCode.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void balanceListIsAPageOfRechargesNewestFirst() throws Exception {
        Answer a = new Answer();
        // as BelriFenBalanceListActivity.loadDetails asks for page 1
        code().getBalanceDetailList(USER, "", "1", "10", "", "", "", a);
        List<?> rows = ((BalanceDetailBody) a.await().obj).getRechargeInfos();
        assertEquals("00000", a.code);
        assertEquals(2, rows.size());
        assertEquals("30.00", ((com.belrifen.lib.model.info.BalanceDetailInfo) rows.get(0)).getTranAmtYuan());
    }

    @Test
    public void transactionListKeepsTheFilteredMonthNewestFirst() throws Exception {
        Answer a = new Answer();
        code().getTransactionList(USER, "", "10", "1", "", "2026-11", "2026-11", a);
        PaymentOrderBody page = (PaymentOrderBody) a.await().obj;
        assertEquals("2", page.getTotal());
        assertEquals("2026-11-02 08:12:30", page.getTranInfos().get(0).getTranDate());
        assertEquals("T202611010002", page.getTranInfos().get(1).getTranSno());
    }

    @Test
    public void payModeSetIsTheAccountsPayConf() throws Exception {
        Answer set = new Answer();
        // as BelriFenPayModeActivity sets it
        code().setPaymentMode(USER, "orgCode", "6", set);
        assertEquals("00000", set.await().code);
        Answer info = new Answer();
        code().getAccountInfo(USER, "orgCode", info);
        assertEquals("6", ((AccountInfoBody) info.await().obj).getPayConf());

        Answer bad = new Answer();
        code().setPaymentMode(USER, "orgCode", "7", bad);
        assertEquals("00011", bad.await().code);
    }

    @Test
    public void payAgentListsChannelsAndOpensThenClosesPasswordFreePay() throws Exception {
        Answer channels = new Answer();
        code().getChannelInfo(USER, "orgCode", channels);
        List<?> list = (List<?>) channels.await().obj;
        assertEquals("1", ((ChannelInfoBody) list.get(0)).getChannelId());
        assertEquals(2, list.size());

        Answer open = new Answer();
        code().openWithholdCmb(USER, "orgCode", "http://pay-agent.example:8888/pay_agent", open);
        assertTrue(((CmbRechargeBody) open.await().obj).getH5url().contains("returnUrl=http%3A%2F%2Fpay-agent"));
        Answer close = new Answer();
        code().closeWithhold(USER, "orgCode", close);
        assertEquals("00000", close.await().code);
        Answer again = new Answer();
        code().closeWithhold(USER, "orgCode", again);
        assertEquals("30071", again.await().code);
    }

    @Test
    public void repayOfAFailedChargeGivesAnOrderAndAPaidChargeIsRefused() throws Exception {
        Answer alipay = new Answer();
        code().againPayment(USER, "T202611010002", alipay);
        assertTrue(((String) alipay.await().obj).endsWith("total_amount=1.50"));
        Answer wx = new Answer();
        code().againPaymentWeiXin(USER, "T202611010002", wx);
        assertEquals(1, ((WeiXinRechargeVo) wx.await().obj).getBody().size());

        Answer paid = new Answer();
        code().againPaymentCmb(USER, "T202611020001", "http://golden:8888/repay", paid);
        assertEquals("30080", paid.await().code);
    }

    @Test
    public void localChecksAnswerBeforeAnyRequest() {
        Context app = RuntimeEnvironment.getApplication();
        Answer empty = new Answer();
        code().getAccountInfo("", "k", empty);
        assertEquals("00011", empty.code);

        // WeChat missing is told before the network
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Answer h5 = new Answer();
        code().againPaymentWeiXinH5(USER, "T202611010002", h5);
        assertEquals("00025", h5.code);
        Answer offline = new Answer();
        code().queryPayWay(USER, "orgCode", offline);
        assertEquals("00001", offline.code);
    }
}
