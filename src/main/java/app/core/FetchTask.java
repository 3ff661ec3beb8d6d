/*
 * Runnable queued by ConfigFetcher.fetch that starts one config request and routes its outcome
 * through a new FetchCallback.
 */
package app.core;

import app.login.TaskState;
import callbacks.ResultCallback;
import aldavio.VerifyTimeoutMonitor;

/**
 * 获取云控配置任务定义
 */
public class FetchTask implements Runnable {
    public final ResultCallback callback;
    public final ConfigFetcher fetcher;

    public FetchTask(ConfigFetcher fetcher, ResultCallback callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        FetchCallback fetchCallback = new FetchCallback(this);

        // Must be set before the request starts, because FetchCallback reads fetcher.task when the
        // result arrives; each run replaces the previous monitor.
        fetcher.task = new VerifyTimeoutMonitor(fetchCallback, TaskState.INIT);

        new ConfigLoader().requestConfig(fetchCallback);
    }
}
