/*
 * Maps error codes 0 and 1 to short messages in a static SparseArray filled when the class loads.
 */
package app.nfc;

import android.util.SparseArray;

/**
 * Provides error messages associated with NFC errors.
 */
public final class NfcErrorMessages {

    public final static NfcErrorMessages instance = new NfcErrorMessages();
    public final static SparseArray<String> messages = new SparseArray<>();

    // Define error codes
    public static final int ERROR_NOT_SUPPORTED = 0;
    public static final int ERROR_DISABLED = 1;

    static {
        messages.put(ERROR_NOT_SUPPORTED, "do not support nfc");
        messages.put(ERROR_DISABLED, "do not open nfc");
    }

    /**
     * Returns the shared static map itself, so any change made through it is seen by every caller.
     */
    public final SparseArray<String> getMessages() {
        return messages;
    }
}
