/*
 * Receives the outcome of one FetchTask request and settles it against that task's timeout
 * monitor. A success is kept only while the monitor has not timed out; a failure hands over to
 * ConfigFetcher.loadConfig so the caller can still get a remembered or stored config.
 */
package app.core;

import java.util.HashMap;

import errors.SdkError;
import callbacks.ResultCallback;

public class FetchCallback implements ResultCallback<HashMap> {
    private final FetchTask fetchTask;

    public FetchCallback(FetchTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void onSuccess(HashMap result) {
        handleConfig(result);
    }

    @Override
    public void onFailure(SdkError error) {
        ConfigFetcher.fetching = false;

        // After a timeout the fallback runs only while the latch count is 1; with any other count
        // the caller gets nothing from this path.
        if (fetchTask.fetcher.task != null) {
            if (fetchTask.fetcher.task.isTimedOut() && fetchTask.fetcher.task.getLatchCount() == 1) {
                fetchTask.fetcher.task.release();
                fetchTask.fetcher.loadConfig(fetchTask.callback, error);
            } else if (!fetchTask.fetcher.task.isTimedOut()) {
                fetchTask.fetcher.task.release();
                fetchTask.fetcher.loadConfig(fetchTask.callback, error);
            }
        } else {
            fetchTask.fetcher.loadConfig(fetchTask.callback, error);
        }
    }

    public void handleConfig(HashMap vData) {
        // Released before the timeout check, so the monitor is freed whether or not the result is
        // kept.
        if (fetchTask.fetcher.task != null) fetchTask.fetcher.task.release();

        if (fetchTask.fetcher.task != null && fetchTask.fetcher.task.isTimedOut()) {
            ConfigFetcher.fetching = false;
            return;
        } else {
            ConfigFetcher.fetching = true;
        }

        fetchTask.fetcher.config = vData;
        fetchTask.fetcher.applyConfig(fetchTask.fetcher.getConfig());
        fetchTask.callback.onSuccess(fetchTask.fetcher.getConfig());
    }
}
