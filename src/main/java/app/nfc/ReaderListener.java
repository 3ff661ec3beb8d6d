/*
 * Callbacks for reader failure, tag detection and changes to the enabled state.
 */
package app.nfc;

public interface ReaderListener {

    void onFailed();

    void onTagDetected();

    void onEnabledChanged(boolean enabled);

}
