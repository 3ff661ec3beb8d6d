// Stand-in for Baidu's OCR SDK error (not the real SDK).
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public static final int SERVICE_UNAVAILABLE = 283504;
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
