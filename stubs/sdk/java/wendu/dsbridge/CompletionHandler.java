// A stand-in for DSBridge's CompletionHandler (the library is not served by Maven Central), not the real
// library: how an asynchronous native method answers the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
