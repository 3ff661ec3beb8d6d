package handlers;

/** A custom handler of verify tokens that an app may register with the SDK. */
public interface TokenHandler {
}
