/*
 * Watches one SDK stage against a deadline: the constructor picks the deadline from the stage and
 * SDK settings, then starts a background thread that waits on a one-count latch. The stage's
 * caller counts the latch down through release() when it finishes. If the latch is still at one
 * when the wait ends, the thread sets timedOut and onTimeout builds a stage-specific SdkError for
 * the listener, but only when the listener is a ResultCallback.
 */
package aldavio;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.ConfigFetcher;
import app.core.SdkConfig;
import app.login.TaskState;
import callbacks.ResultCallback;
import errors.SdkError;
import util.HandlerUtils;

public class VerifyTimeoutMonitor {
    public CountDownLatch latch;
    /**
     * Deadline in milliseconds; it stays 4000 for INIT when no config is available and for any
     * stage the switch does not handle.
     */
    public long timeoutMillis = 4000;
    public long initTimeoutMillis = 2000;

    public TaskState stage;
    public Object listener;

    public SdkError error = null;
    public AtomicBoolean timedOut;


    public VerifyTimeoutMonitor(final Object listener, TaskState stage) {
        this.listener = listener;
        this.stage = stage;
        this.latch = new CountDownLatch(1);
        // Starts true and turns false only once the monitor thread runs, so isTimedOut can report
        // true just before the wait begins.
        this.timedOut = new AtomicBoolean(true);
        int connTimeout = SdkConfig.getInstance().getConnectTimeout();
        switch (stage) {
            case LOGIN:
                // A non-positive connect timeout falls back to the token timeout here and to the
                // data timeout for PRELOGIN; e.g. connTimeout 0 with a token timeout of 5000 gives
                // 5000 ms.
                if (connTimeout <= 0) {
                    this.timeoutMillis = SdkConfig.getInstance().getTokenTimeout();
                } else {
                    this.timeoutMillis = connTimeout;
                }
                break;
            case INIT:
                // With a config already available from either source, INIT waits 2000 ms instead
                // of 4000.
                if (ConfigFetcher.getInstance().getConfig() != null || ConfigStore.getConfig() != null) {
                    this.timeoutMillis = initTimeoutMillis;
                }
                break;
            case PRELOGIN:
                if (connTimeout <= 0) {
                    this.timeoutMillis = SdkConfig.getInstance().getDataTimeout();
                } else {
                    this.timeoutMillis = connTimeout;
                }
                break;
        }
        startMonitor(timeoutMillis);
    }

    private class TimeoutHandler implements Handler.Callback {
        private ResultCallback callback;

        public TimeoutHandler(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Reads the outer error field when the message is handled, not when this handler was
            // built; for a stage other than PRELOGIN or LOGIN it is still null here.
            callback.onError(error);
            return false;
        }
    }

    public final void onTimeout() {
        if (listener instanceof ResultCallback) {
            // INIT reports at once on the monitor thread, while the other stages hand delivery to
            // HandlerUtils.post with a TimeoutHandler.
            if (stage == TaskState.INIT) {
                ((ResultCallback) listener).onError(error = new SdkError(6119104, CarrierUtils.getStringOrDefault("init_timeout", "init timeout")));
            } else {
                ResultCallback cb = (ResultCallback) listener;
                if (stage == TaskState.PRELOGIN) {
                    error = new SdkError(6119124, CarrierUtils.getStringOrDefault("preverify_timeout", "preverify timeout"));
                } else if (stage == TaskState.LOGIN) {
                    error = new SdkError(6119144, CarrierUtils.getStringOrDefault("verify_timeout", "verify timeout"));
                }
                HandlerUtils.post(0, new TimeoutHandler(cb));
            }
        }
    }

    public final void startMonitor(final long timeout) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    timedOut.set(false);
                    latch.await(timeout, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Checks the count rather than await's return value, so a release() that lands
                // after the wait but before this line still prevents the timeout.
                if (latch.getCount() == 1) {
                    timedOut.set(true);
                    onTimeout();
                }
            }
        }, "monitor").start();
    }

    public long getLatchCount() {
        return latch.getCount();
    }

    public void release() {
        // A further countDown has no effect, and a release after onTimeout has run does not clear
        // timedOut.
        latch.countDown();
    }

    public Object getListener() {
        return listener;
    }

    public boolean isTimedOut() {
        return timedOut.get();
    }
}
