package com.zt.publicmodule.core.net;

/** Told when the user presses Back on a waiting dialog. */
public interface WaitingCancelListener {
    void onCancel();
}
