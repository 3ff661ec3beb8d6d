// A stand-in for Room's RxJava 3 bridge (androidx.room:room-rxjava3, not served by Maven Central).
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) { super(message); }
}
