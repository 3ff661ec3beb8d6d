// A stand-in for Room's RxJava 2 bridge (androidx.room:room-rxjava2, not served by Maven Central).
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) { super(message); }
}
