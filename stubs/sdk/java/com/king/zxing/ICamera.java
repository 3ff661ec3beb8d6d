// A stand-in for zxing-lite's camera interface (the scanner's camera is a device), not the real library.
package com.king.zxing;

public interface ICamera {
    void startCamera();

    void release();
}
