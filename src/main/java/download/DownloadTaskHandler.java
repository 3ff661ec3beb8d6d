/*
 * Adds and removes download tasks, with a teardown hook.
 */
package download;

import task.DownloadTask;

public interface DownloadTaskHandler {

    void addTask(DownloadTask task);

    void removeTask(DownloadTask task);

    void onDestroy();
}
