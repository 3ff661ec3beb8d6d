package com.zt.paymodule.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

/** What the pay module's screen tests share: the logged-in user, waiting for answers, the toast, a drawn code. */
public final class PayTests {
    private PayTests() {
    }

    public static void login(String userId) {
        Context app = RuntimeEnvironment.getApplication();
        com.zt.publicmodule.core.Constant.AppConstants.init(app);
        // the toasts' library keeps the application it was first given; each test has a new one
        com.blankj.utilcode.util.Utils.init((android.app.Application) app);
        // the old modules read the user through the context attached first (once per JVM)
        com.zt.publicmodule.core.Constant.AppContextHolder.getContext()
                .getSharedPreferences("xiaoma_user", Context.MODE_PRIVATE).edit()
                .putString("user", "{\"loginAccountId\":\"" + userId + "\"}").commit();
    }

    /** Runs the main looper until done holds (the stub server answers on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The text of the QR code the image shows. The screens draw it with ZXing's writer, so it is read
     * as a pure code: finding it as in a photo fails now and then on dense random codes.
     */
    public static String decodeQr(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** The latest toast's text; the app's toasts carry it in their own view. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
