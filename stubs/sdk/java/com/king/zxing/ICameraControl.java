// A stand-in for zxing-lite's camera control (the scanner's camera is a device), not the real library.
package com.king.zxing;

public interface ICameraControl {
    void setTorchEnabled(boolean enabled);

    boolean isTorchEnabled();
}
