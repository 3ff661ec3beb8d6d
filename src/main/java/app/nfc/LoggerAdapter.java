/*
 * Discards info messages and prints the stack trace of the exception passed to error.
 */
package app.nfc;

public class LoggerAdapter implements LoggerDelegate{
    @Override
    public void info(String tag, String message) {
    }

    @Override
    public void error(String tag, String message, Exception e) {
        e.printStackTrace();
    }

}
