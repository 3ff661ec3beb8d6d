/*
 * Logging contract for info messages and for error messages carrying an exception.
 */
package app.nfc;

public interface LoggerDelegate {
    public void info(String tag, String message);
    public void error(String tag, String message, Exception e) ;
}
