/*
 * Callback that receives either a result text with its code type, or a cancellation.
 */
package app.common.callback;

public interface ResultCallback {
    void onResult(String text, int codeType);

    void onCancel();
}
