package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

import metro.QrCodeUtils;

/** Draws a QR code with the given quiet-zone margin, with an optional logo in its centre. */
public final class QrCodeBitmap {
    private QrCodeBitmap() {
    }

    /** Null for empty text, a non-positive size or text the encoder refuses. */
    public static Bitmap createQrBitmap(String text, int width, int height, Bitmap logo, int margin) {
        if (text == null || text.isEmpty() || width <= 0 || height <= 0) return null;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.L : ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, margin);
        Bitmap bitmap;
        try {
            bitmap = QrCodeUtils.toBitmap(new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints));
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        if (logo != null) {
            // The logo takes a fifth of the code's width, centred.
            Bitmap withLogo = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            int size = Math.min(width, height) / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            new Canvas(withLogo).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
            bitmap = withLogo;
        }
        return bitmap;
    }
}
