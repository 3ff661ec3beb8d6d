/*
 * Gathers per-window statistics on map network requests: counts of submissions, rejections,
 * completions and classified failures, timing samples for successes, and age samples for
 * evictions. Every event method reads the volatile enabled flag without the lock and then rechecks
 * it under the instance monitor. Disabled metrics therefore take no lock, and a concurrent
 * setEnabled(false) stops recording. The rejection, terminal and snapshot methods then call
 * maybeLogLocked, which closes the window, builds a summary text with percentiles and pool state,
 * and resets every counter.
 */
package com.autonavi.base.ae.gmap;

import android.os.SystemClock;

import com.amap.api.col._3sl.kd_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

final class MapNetworkMetrics {
    /**
     * Thresholds of completions and elapsed milliseconds that end a window in maybeLogLocked.
     */
    private static final int SNAPSHOT_COMPLETIONS = 20;
    private static final long SNAPSHOT_INTERVAL_MS = 5000L;
    public static final String TAG = "MapNetworkMetrics";
    private int callbackErrors;
    private int completed;
    private volatile boolean enabled;
    private int evicted;
    /**
     * Each sample list grows by one entry per recorded event and is emptied only by
     * resetWindowLocked.
     */
    private final List<Long> evictedAges = new ArrayList<Long>();
    private int failed;
    private int failedCanceled;
    private int failedDestroyed;
    private int failedNetwork;
    private int failedOther;
    private int failedReplaced;
    private int failedStopped;
    private int poolRejected;
    private int rejected;
    private int submitted;
    private final List<Long> successNetworkTimes = new ArrayList<Long>();
    private final List<Long> successQueueTimes = new ArrayList<Long>();
    private final List<Long> successTotalTimes = new ArrayList<Long>();
    private int succeeded;
    /**
     * Measured on the SystemClock.elapsedRealtime scale. The event timestamps passed in are
     * instead compared against System.currentTimeMillis, so callers must supply wall-clock
     * milliseconds.
     */
    private long windowStartMs;

    public MapNetworkMetrics() {
    }

    public static final class PoolState {
        public final int active;
        public final int core;
        public final int largest;
        public final int max;
        public final int queue;

        public PoolState(int active, int queue, int largest, int core, int max) {
            this.active = active;
            this.queue = queue;
            this.largest = largest;
            this.core = core;
            this.max = max;
        }

        /**
         * With no executor, every figure is -1. If c() yields something other than a
         * ThreadPoolExecutor, only core and max are filled, from b() and d(), and the live counts
         * stay -1.
         */
        public static PoolState from(kd_2 executor) {
            if (executor == null) {
                return new PoolState(-1, -1, -1, -1, -1);
            }
            Executor delegate = executor.c();
            if (!(delegate instanceof ThreadPoolExecutor)) {
                return new PoolState(-1, -1, -1, executor.b(), executor.d());
            }
            ThreadPoolExecutor tpe = (ThreadPoolExecutor) delegate;
            return new PoolState(tpe.getActiveCount(), tpe.getQueue().size(), tpe.getLargestPoolSize(), tpe.getCorePoolSize(), tpe.getMaximumPoolSize());
        }
    }

    private void maybeLogLocked(kd_2 executor, int outstanding, boolean forced) {
        long now = SystemClock.elapsedRealtime();
        // Unless forced, the window stays open while there are fewer than 20 completions and less
        // than 5000 ms has passed; reaching either limit closes it.
        if (!forced && this.completed < 20 && now - this.windowStartMs < SNAPSHOT_INTERVAL_MS) {
            return;
        }
        // A window with no submissions, completions or rejections is neither summarized nor reset.
        // Its start time stays old, so a later event may close it immediately once 5000 ms have
        // passed.
        if (this.submitted == 0 && this.completed == 0 && this.rejected == 0 && this.poolRejected == 0) {
            return;
        }
        PoolState pool = PoolState.from(executor);
        // windowMs is clamped to at least 1, and percentiles of empty sample lists appear as -1.
        new StringBuilder().append("MAP_NET_WINDOW").append(" windowMs=").append(Math.max(1L, now - this.windowStartMs)).append(" submitted=").append(this.submitted).append(" completed=").append(this.completed).append(" success=").append(this.succeeded).append(" failed=").append(this.failed).append(" evicted=").append(this.evicted).append(" rejected=").append(this.rejected).append(" poolRejected=").append(this.poolRejected).append(" callbackErrors=").append(this.callbackErrors).append(" failedReplaced=").append(this.failedReplaced).append(" failedStopped=").append(this.failedStopped).append(" failedCanceled=").append(this.failedCanceled).append(" failedNetwork=").append(this.failedNetwork).append(" failedDestroyed=").append(this.failedDestroyed).append(" failedOther=").append(this.failedOther).append(" evictedAgeP50Ms=").append(percentile(this.evictedAges, 50)).append(" evictedAgeP95Ms=").append(percentile(this.evictedAges, 95)).append(" queueP50Ms=").append(percentile(this.successQueueTimes, 50)).append(" queueP95Ms=").append(percentile(this.successQueueTimes, 95)).append(" networkP50Ms=").append(percentile(this.successNetworkTimes, 50)).append(" networkP95Ms=").append(percentile(this.successNetworkTimes, 95)).append(" totalP50Ms=").append(percentile(this.successTotalTimes, 50)).append(" totalP95Ms=").append(percentile(this.successTotalTimes, 95)).append(" outstanding=").append(outstanding).append(" poolActive=").append(pool.active).append(" poolQueue=").append(pool.queue).append(" poolLargest=").append(pool.largest).append(" poolCore=").append(pool.core).append(" poolMax=").append(pool.max);
        // Resetting after each summary keeps every figure per window rather than cumulative.
        resetWindowLocked();
    }

    /**
     * Nearest-rank percentile taken on a sorted copy, which leaves the stored list in arrival
     * order. With 10 samples, p50 picks index ceil(5.0)-1 = 4 and p95 picks ceil(9.5)-1 = 9, the
     * largest. The index is clamped to the list bounds, so a single sample serves every
     * percentile.
     */
    private static long percentile(List<Long> values, int percentile) {
        if (values.isEmpty()) {
            return -1;
        }
        List<Long> sorted = new ArrayList<Long>(values);
        Collections.sort(sorted);
        return sorted.get(Math.max(0, Math.min((int) Math.ceil((((double) percentile) / 100.0d) * ((double) sorted.size())) - 1, sorted.size() - 1))).longValue();
    }

    /**
     * Matches four known messages exactly, then any message containing "destroyed". Null or any
     * other text counts as failedOther.
     */
    private void recordFailureSourceLocked(String failureSource) {
        if ("replaced by newer queued request".equals(failureSource)) {
            this.failedReplaced++;
        } else if ("network stopped".equals(failureSource)) {
            this.failedStopped++;
        } else if ("network cancelled".equals(failureSource)) {
            this.failedCanceled++;
        } else if ("network error".equals(failureSource)) {
            this.failedNetwork++;
        } else if (failureSource != null && failureSource.contains("destroyed")) {
            this.failedDestroyed++;
        } else {
            this.failedOther++;
        }
    }

    private void resetWindowLocked() {
        this.windowStartMs = SystemClock.elapsedRealtime();
        this.submitted = 0;
        this.rejected = 0;
        this.poolRejected = 0;
        this.completed = 0;
        this.succeeded = 0;
        this.failed = 0;
        this.evicted = 0;
        this.callbackErrors = 0;
        this.failedReplaced = 0;
        this.failedStopped = 0;
        this.failedCanceled = 0;
        this.failedNetwork = 0;
        this.failedDestroyed = 0;
        this.failedOther = 0;
        this.successQueueTimes.clear();
        this.successNetworkTimes.clear();
        this.successTotalTimes.clear();
        this.evictedAges.clear();
    }

    /**
     * Skips both thresholds, but a window with no activity at all is still not summarized.
     */
    public void forceSnapshot(kd_2 executor, int outstanding) {
        if (this.enabled) {
            synchronized (this) {
                if (this.enabled) {
                    maybeLogLocked(executor, outstanding, true);
                }
            }
        }
    }

    /**
     * The age is current wall-clock time minus enqueuedAtMs, clamped at 0. Evictions never trigger
     * a summary check on their own.
     */
    public void onEvicted(long enqueuedAtMs) {
        if (this.enabled) {
            synchronized (this) {
                if (this.enabled) {
                    this.evicted++;
                    this.evictedAges.add(Long.valueOf(nonNegative(System.currentTimeMillis() - enqueuedAtMs)));
                }
            }
        }
    }

    public void onPoolRejected(kd_2 executor, int outstanding) {
        if (this.enabled) {
            synchronized (this) {
                if (this.enabled) {
                    this.poolRejected++;
                    maybeLogLocked(executor, outstanding, false);
                }
            }
        }
    }

    public void onRejected(kd_2 executor, int outstanding) {
        if (this.enabled) {
            synchronized (this) {
                if (this.enabled) {
                    this.rejected++;
                    maybeLogLocked(executor, outstanding, false);
                }
            }
        }
    }

    /**
     * Only counts the submission; the next rejection or completion decides whether the window
     * closes.
     */
    public void onSubmitted() {
        if (this.enabled) {
            synchronized (this) {
                if (this.enabled) {
                    this.submitted++;
                }
            }
        }
    }

    /**
     * An end time of 0 or less is replaced by now. For a success enqueued at 1000, started at 1200
     * and ended at 1500, queue is 200, network is 300 and total is 500. Without a start time,
     * queue falls back to end minus enqueue and network is recorded as 0. Failures also count
     * toward completed.
     */
    public void onTerminal(boolean success, String failureSource, boolean callbackUserError, long enqueuedAtMs, long executeStartAtMs, long requestEndAtMs, kd_2 executor, int outstanding) {
        if (this.enabled) {
            synchronized (this) {
                if (this.enabled) {
                    this.completed++;
                    if (callbackUserError) {
                        this.callbackErrors++;
                    }
                    if (requestEndAtMs <= 0) {
                        requestEndAtMs = System.currentTimeMillis();
                    }
                    if (success) {
                        this.succeeded++;
                        long j;
                        if (executeStartAtMs > 0) {
                            j = executeStartAtMs - enqueuedAtMs;
                        } else {
                            j = requestEndAtMs - enqueuedAtMs;
                        }
                        this.successQueueTimes.add(Long.valueOf(nonNegative(j)));
                        this.successNetworkTimes.add(Long.valueOf(executeStartAtMs > 0 ? nonNegative(requestEndAtMs - executeStartAtMs) : 0));
                        this.successTotalTimes.add(Long.valueOf(nonNegative(requestEndAtMs - enqueuedAtMs)));
                    } else {
                        this.failed++;
                        recordFailureSourceLocked(failureSource);
                    }
                    maybeLogLocked(executor, outstanding, false);
                }
            }
        }
    }

    /**
     * Acts only on an actual change. Both enabling and disabling reset the window, so re-enabling
     * starts from zero with a fresh start time. On enable it also builds a config text with pool
     * core and max, admissionMax and the fixed scheduling labels.
     */
    public void setEnabled(boolean enabled, kd_2 executor, int admissionMax) {
        synchronized (this) {
            if (this.enabled != enabled) {
                this.enabled = enabled;
                resetWindowLocked();
                if (enabled) {
                    PoolState pool = PoolState.from(executor);
                    new StringBuilder().append("MAP_NET_CONFIG").append(" enabled=1 poolCore=").append(pool.core).append(" poolMax=").append(pool.max).append(" admissionMax=").append(admissionMax).append(" scheduling=").append("lifo_replace_oldest_queued").append(" replacementTerminal=").append("failed");
                }
            }
        }
    }

    /**
     * Clamps negative durations, such as an end time before the enqueue time, to 0.
     */
    private static long nonNegative(long value) {
        return Math.max(0L, value);
    }
}
