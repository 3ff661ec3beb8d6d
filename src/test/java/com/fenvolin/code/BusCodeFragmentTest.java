package com.fenvolin.code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenvolin.code.R;
import com.fenvolin.code.model.CodeDataInfo;
import com.fenvolin.common.manager.UserInfoManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;


import app.buscode.BusCodeFragment;
import app.qrcode.HexCodec;
import testsupport.AppTestRunner;
import com.fenvolin.common.base.BaseApp;
import org.junit.Before;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
// The common base application until the app's own App class is in the build.
@Config(application = BaseApp.class)
public class BusCodeFragmentTest {

    @Before
    public void setUp() {
        CodeTestSupport.startHost();
    }

    @After
    public void logout() {
        UserInfoManager.INSTANCE.logout();
    }

    private static BusCodeFragment showTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BusCodeFragment fragment = new BusCodeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The ride tab draws the user's ride code as a QR code that holds the code's bytes. */
    @Test
    public void drawsTheRideCodeAsAQrCode() throws Exception {
        CodeTestSupport.login("10001");
        BusCodeFragment fragment = showTab();
        ImageView qr = fragment.requireView().findViewById(R.id.iv_qrcode);
        assertTrue(CodeTestSupport.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable));
        CodeDataInfo info = fragment.getMViewModel().getCodeData().getValue();
        assertEquals("00000", info.getResultCode());
        byte[] code = HexCodec.hexStringToBytes(info.getCodeData());

        // The picture holds the code's bytes, one Latin-1 character each.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // drawn by ZXing's writer, so read as a pure code (finding it as in a photo fails now and then)
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "ISO-8859-1");
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                hints).getText();
        assertArrayEquals(code, text.getBytes(StandardCharsets.ISO_8859_1));

    }

    /** A first login with the ride tab open: the code key is fetched for the new user and the code drawn at once. */
    @Test
    public void drawsTheCodeRightAfterTheFirstLogin() {
        BusCodeFragment fragment = showTab();
        ImageView qr = fragment.requireView().findViewById(R.id.iv_qrcode);
        com.fenvolin.usercenter.AccountScreensTest.login("13800000041");
        assertTrue(CodeTestSupport.waitFor(() -> fragment.getMViewModel().getCodeData().getValue() != null
                && !"-99".equals(fragment.getMViewModel().getCodeData().getValue().getResultCode())));
        assertEquals("00000", fragment.getMViewModel().getCodeData().getValue().getResultCode());
        assertTrue(CodeTestSupport.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable));
    }

    /** Logged out, the tab shows the login panel instead of a code. */
    @Test
    public void asksForLoginWhenLoggedOut() {
        BusCodeFragment fragment = showTab();
        View panel = fragment.requireView().findViewById(R.id.rl_take_bus_exception_new);
        TextView retry = fragment.requireView().findViewById(R.id.btn_retry);
        assertTrue(CodeTestSupport.waitFor(() -> panel.getVisibility() == View.VISIBLE && "login".equals(retry.getTag())));
        assertEquals(fragment.getString(R.string.please_click_to_login), retry.getText().toString());
    }

}
