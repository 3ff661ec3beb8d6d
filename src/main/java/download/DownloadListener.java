/*
 * Callbacks for a download's lifecycle: start, progress as progress of max, pause, success or
 * failure, removal and waiting.
 */
package download;

import error.DownloadError;

import task.DownloadTask;

public interface DownloadListener {
    void onStart();

    void onDownloading(long progress, long max);

    void onPaused();

    void onDownloadSuccess(DownloadTask task);

    void onDownloadFailed(DownloadTask task, DownloadError errorInfo);

    void onRemoved();

    void onWaited();

}
