/*
 * Callbacks for an enabled-state change and for an error code with its message.
 */
package app.nfc;

public interface StateCallback {

    void onStateChanged(boolean enabled);

    void onError(int errorCode, String errorMessage);
}
