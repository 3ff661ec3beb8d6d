package com.fenvolin.common.core;

import android.os.Message;

import androidx.lifecycle.LifecycleOwner;

/** A lifecycle owner that receives the messages of its SafelyHandler. */
public interface IHandleMessage extends LifecycleOwner {
    void handleMessage(Message msg);
}
