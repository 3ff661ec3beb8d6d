package callbacks;

import errors.SdkError;

/**
 * Result of an SDK step. onError is what timeouts and the network layer call; unless overridden it
 * hands on to onFailure.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    default void onFailure(SdkError error) {
    }

    default void onError(SdkError error) {
        onFailure(error);
    }
}
