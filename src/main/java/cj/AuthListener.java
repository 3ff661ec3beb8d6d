package cj;

import errors.SdkError;
import model.AccessToken;

/** The outcome of one verify (login) call of the SDK. */
public interface AuthListener {
    void onComplete(AccessToken accessToken);

    void onFailure(SdkError error);

    void onOtherLogin();

    void onUserCanceled();
}
