/*
 * Turns text into a QR code image: ZXing encodes it into a BitMatrix of the requested size, then
 * toBitmap paints set modules black and the rest white. Null or empty text gives null, and so does
 * an encoding failure, after it is logged.
 */
package metro;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {
    public static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Pixels are laid out row by row, so module (x, y) lands at y * width + x, matching the
        // stride given to setPixels.
        int[] pixels = new int[width * height];

        for(int y = 0; y < height; ++y) {
            int offset = y * width;

            for(int x = 0; x < width; ++x) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        // RGB_565 has no alpha and uses two bytes per pixel, which is enough for black and white.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap createQrBitmap(String content, int width, int height) {
        if (content != null && !content.isEmpty()) {

            Map<EncodeHintType, Object> hints = new HashMap<>(3);
            // Level L adds the least error-correction redundancy; margin 0 leaves no quiet zone
            // around the code.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

            hints.put(EncodeHintType.MARGIN, 0);
            try {
                MultiFormatWriter writer = new MultiFormatWriter();
                return toBitmap(writer.encode(content, BarcodeFormat.QR_CODE, width, height,
                        hints));
            } catch (WriterException e) {
                MetroLog.logError(Log.getStackTraceString(e), "createQrBitmap");
                return null;
            }
        } else {
            return null;
        }
    }

}
