/*
 * Handler that passes messages to an IHandleMessage only while the owner's lifecycle is between
 * create and destroy; on destroy it stops observing and empties its queue.
 */
package com.fenvolin.common.core;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Handler类风险点在于当有Message延时运行或者不停运行时，可能会导致内存泄露。
 * 本类为替换Handler而生，可以保证Handler能够随着Activity的销毁而销毁，保证页面的安全性
 */
public class SafelyHandler extends Handler implements DefaultLifecycleObserver {

    private IHandleMessage target;
    /**
     * Starts false and is set by onCreate, which addObserver also delivers when the owner is
     * already created.
     */
    private boolean isTargetAlive;

    public SafelyHandler(IHandleMessage target) {
        this.target = target;
        target.getLifecycle().addObserver(this);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Checking here also drops Runnables queued with post, not only messages.
        if (!isTargetAlive) {
            return;
        }
        super.dispatchMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        if (!isTargetAlive) {
            return;
        }
        target.handleMessage(msg);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        isTargetAlive = false;
        target.getLifecycle().removeObserver(this);
        // A null token removes every pending callback and message.
        removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        isTargetAlive = true;
    }
}
