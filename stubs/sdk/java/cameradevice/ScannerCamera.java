// A stand-in for the QR scanner's camera (a device; zxing-lite's DefaultCameraScan drives CameraX), not a
// real camera: once started it hands the screen each code the camera is pointed at (pointAt), on the main
// thread, while analysing is on.
package cameradevice;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.analyze.Analyzer;
import com.king.zxing.config.CameraConfig;

import java.util.ArrayDeque;
import java.util.Deque;

public class ScannerCamera extends CameraScan {
    private static final Deque<String> IN_VIEW = new ArrayDeque<>();
    private static ScannerCamera sActive;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScanResultCallback callback;
    private boolean analyze = true;
    private boolean started;
    private boolean torch;

    public ScannerCamera(FragmentActivity activity, PreviewView previewView) {
    }

    /** Points the camera at a code: the started scanner reads it as soon as it analyses frames. */
    public static void pointAt(String text) {
        synchronized (IN_VIEW) {
            IN_VIEW.add(text);
        }
        ScannerCamera active = sActive;
        if (active != null) {
            active.handler.post(active::readNext);
        }
    }

    private void readNext() {
        if (!started || !analyze || callback == null) return;
        String text;
        synchronized (IN_VIEW) {
            text = IN_VIEW.poll();
        }
        if (text != null) {
            callback.onScanResultCallback(new Result(text, null, null, BarcodeFormat.QR_CODE));
        }
    }

    @Override public CameraScan setOnScanResultCallback(OnScanResultCallback callback) { this.callback = callback; return this; }

    @Override
    public CameraScan setAnalyzeImage(boolean analyze) {
        this.analyze = analyze;
        if (analyze) handler.post(this::readNext);
        return this;
    }

    @Override public CameraScan setCameraConfig(CameraConfig config) { return this; }
    @Override public CameraScan setAnalyzer(Analyzer analyzer) { return this; }
    @Override public CameraScan setVibrate(boolean vibrate) { return this; }
    @Override public CameraScan setPlayBeep(boolean playBeep) { return this; }
    @Override public CameraScan bindFlashlightView(View view) { return this; }
    @Override public CameraScan setDarkLightLux(float lux) { return this; }
    @Override public CameraScan setBrightLightLux(float lux) { return this; }

    @Override
    public void startCamera() {
        started = true;
        sActive = this;
        handler.post(this::readNext);
    }

    @Override public void stopCamera() { started = false; }
    @Override public Camera getCamera() { return null; }

    @Override
    public void release() {
        started = false;
        if (sActive == this) sActive = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override public void zoomIn() {}
    @Override public void zoomOut() {}
    @Override public void zoomTo(float ratio) {}
    @Override public void lineZoomIn() {}
    @Override public void lineZoomOut() {}
    @Override public void lineZoomTo(float linearZoom) {}
    @Override public void enableTorch(boolean enabled) { torch = enabled; }
    @Override public boolean isTorchEnabled() { return torch; }
    @Override public boolean hasFlashUnit() { return true; }
}
