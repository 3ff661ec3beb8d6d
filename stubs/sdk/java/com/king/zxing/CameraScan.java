// A stand-in for zxing-lite's CameraScan (the scanner's camera is a device), not the real library: the
// "camera" sees the codes a test points it at (pointAt) and hands each to the screen while analysing.
package com.king.zxing;

import com.google.zxing.Result;

public abstract class CameraScan implements ICamera, ICameraControl {

    public interface OnScanResultCallback {
        /** Returns true when the result was consumed. */
        boolean onScanResultCallback(Result result);

        default void onScanResultFailure() {
        }
    }

    public abstract CameraScan setOnScanResultCallback(OnScanResultCallback callback);

    /** Whether camera frames are analysed for codes. */
    public abstract CameraScan setAnalyzeImage(boolean analyze);

    public abstract CameraScan setPlayBeep(boolean playBeep);

    public abstract CameraScan setVibrate(boolean vibrate);
}
