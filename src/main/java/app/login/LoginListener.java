/*
 * Hooks that deliver the AccessToken result and handle custom, cancelled or other login actions.
 */
package app.login;

import model.AccessToken;

import callbacks.ResultCallback;

public interface LoginListener {
    ResultCallback<AccessToken> getCallback();
    void customizeLogin();
    void cancelLogin();
    void doOtherLogin();
    String getFakeNumber();
}
