package app.core;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import callbacks.ResultCallback;
import errors.SdkError;

/**
 * Fetches the cloud config on the calling thread and waits for its outcome (a timeout ends it too):
 * a holder with the config, or with the error.
 */
public class InitResultTask implements Callable<ConfigHolder> {
    @Override
    public ConfigHolder call() throws InterruptedException {
        final ConfigHolder holder = new ConfigHolder();
        final CountDownLatch done = new CountDownLatch(1);
        new FetchTask(ConfigFetcher.getInstance(), new ResultCallback<HashMap>() {
            @Override
            public void onSuccess(HashMap result) {
                holder.setConfig(result);
                done.countDown();
            }

            @Override
            public void onFailure(SdkError error) {
                holder.setError(error);
                done.countDown();
            }
        }).run();
        done.await();
        return holder;
    }
}
