package ui;

/** The server has closed one-tap login for this app (clientConfig.isClose). */
public class UiException extends Exception {
    public UiException() {
        super("one-key login closed by server");
    }
}
