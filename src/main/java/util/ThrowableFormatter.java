package util;

/** A throwable as "Class: message", followed by its cause's. */
public class ThrowableFormatter {
    public static String format(Throwable t) {
        if (t == null) return "";
        StringBuilder sb = new StringBuilder(t.getClass().getSimpleName()).append(": ").append(t.getMessage());
        if (t.getCause() != null && t.getCause() != t) {
            sb.append(" <- ").append(format(t.getCause()));
        }
        return sb.toString();
    }
}
