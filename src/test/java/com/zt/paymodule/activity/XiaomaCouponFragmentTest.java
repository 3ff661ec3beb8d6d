package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvolin.usercenter.ui.activity.LoginActivity;
import com.google.gson.Gson;
import com.xiaoma.TQR.couponlib.model.vo.CouponListOrIconBody;
import com.zt.paymodule.R;
import com.zt.paymodule.fragment.XiaomaCouponImgFragment;
import com.zt.paymodule.util.PayPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestRunner;

/** The coupon QR code tab, hosted as the older shell hosted it: a fragment of a plain activity. */
@RunWith(AppTestRunner.class)
public class XiaomaCouponFragmentTest {

    private static View show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** The tab for a logged-in user whose pay mode is not known yet (the tab asks the account first). */
    private static View couponTab(String userId) {
        PayTests.login(userId);
        PayPrefs.getInstance(RuntimeEnvironment.getApplication()).setPayMode("");
        return show(new XiaomaCouponFragment());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsTheLoginThatOpensTheAppsLogin() {
        XiaomaCouponFragment fragment = new XiaomaCouponFragment();
        View tab = show(fragment);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_coupon_login).getVisibility());
        assertNull(((ImageView) tab.findViewById(R.id.iv_coupon_code)).getDrawable());
        tab.findViewById(R.id.btn_coupon_login).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsTheFirstCouponAndItsQrCode() throws Exception {
        View tab = couponTab("10001");
        ImageView code = tab.findViewById(R.id.iv_coupon_code);
        PayTests.await(() -> code.getDrawable() != null);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_coupon_login).getVisibility());
        // the first page: the soonest-ending group
        assertEquals("¥1.0", text(tab, R.id.tv_coupon_value));
        assertEquals("剩余3", text(tab, R.id.tv_coupon_num_left));

        String text = PayTests.decodeQr(code);
        assertTrue(text, text.startsWith("TQRC|C1001|10001|"));
    }

    @Test
    public void couponFaceShowsItsDiscountAndCountLeft() {
        PayTests.login("10002");
        Bundle args = new Bundle();
        args.putSerializable("coupon", new Gson().fromJson(
                "{\"couponId\":\"C4001\",\"templateName\":\"八折乘车券\",\"couponKind\":\"4\",\"faceValue\":8,\"couponCount\":5}",
                CouponListOrIconBody.class));
        XiaomaCouponImgFragment face = new XiaomaCouponImgFragment();
        face.setArguments(args);
        View root = show(face);
        assertEquals("8.0折", text(root, R.id.tv_coupon_value));
        assertEquals("剩余5", text(root, R.id.tv_coupon_num_left));
        assertEquals("八折乘车券", face.templateName);
    }

    @Test
    public void accountRefusedShowsTheServersMessageAndNoCode() throws Exception {
        View tab = couponTab("10005");
        PayTests.await(() -> "未开通乘车码账户".equals(PayTests.toastText()));
        assertEquals("未开通乘车码账户", PayTests.toastText());
        assertNull(((ImageView) tab.findViewById(R.id.iv_coupon_code)).getDrawable());
        assertEquals(View.GONE, tab.findViewById(R.id.pb_coupon_code).getVisibility());
    }
}
