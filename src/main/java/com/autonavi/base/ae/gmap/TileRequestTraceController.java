/*
 * Tracks map engine lifecycles and tile network requests at one of three trace levels, feeding
 * counts into a MapNetworkMetrics instance and composing tagged trace messages for each event.
 * configure sets the level under the object lock; enabling from off can open a TraceSession, and
 * disabling forces a metrics snapshot, marks the session destroyed and clears it. Engine create
 * and destroy callbacks move the current session between active, destroying and destroyed phases.
 * Request callbacks feed metrics at summary level and add per-request messages only at detail
 * level. A native terminal dispatch is bracketed by beginNativeTerminal and endNativeTerminal, so
 * that onTileTerminal, running in between on the same thread, records callback outcomes into that
 * thread's TerminalDispatchTrace, which the caller can then hand to onTerminal.
 */
package com.autonavi.base.ae.gmap;

import com.amap.api.col._3sl.SessionConfig;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class TileRequestTraceController {
    private static final String PHASE_ACTIVE = "active";
    private static final String PHASE_DESTROYING = "destroying";
    private static final String PHASE_DESTROYED = "destroyed";

    public static final String TILE_TAG = "MapTileTrace";
    public static final String REQUEST_TAG = "MapNetworkRequestTrace";

    private final MapNetworkMetrics metrics = new MapNetworkMetrics();
    /**
     * Per-thread slot for the native terminal dispatch running on that thread: beginNativeTerminal
     * sets it, onTileTerminal reads and fills it, and endNativeTerminal clears it.
     */
    private final ThreadLocal<TerminalDispatchTrace> terminalDispatchTrace = new ThreadLocal<TerminalDispatchTrace>();

    /**
     * Current session, or null when tracing is off or no session has started yet; event callbacks
     * read it without locking, while startSession, ensureSession and configure replace it.
     */
    private volatile TraceSession session;
    // 0 = off, 1 = summary, 2 = detail
    private volatile int level = 0;

    public TileRequestTraceController() {
    }

    /**
     * Synchronized so that concurrent level changes cannot interleave session teardown and
     * creation. An out-of-range level is normalized to 0, so configure(5, ...) turns tracing off;
     * an unchanged level returns before touching metrics or the session.
     */
    public synchronized void configure(int requestedLevel, SessionConfig sessionConfig,
                                      int managerId, int metricsRevision, int queuedOrRunningCount) {
        requestedLevel = normalizeLevel(requestedLevel);
        int previousLevel = level;
        if (previousLevel == requestedLevel) {
            return;
        }
        if (requestedLevel == 0) {
            // The snapshot is taken while metrics are still enabled, before setEnabled(false)
            // below, so it covers everything counted up to now.
            metrics.forceSnapshot(sessionConfig, queuedOrRunningCount);
            TraceSession curr = session;
            if (curr != null) {
                curr.phase = PHASE_DESTROYED;
                logSessionDestroyed(curr, "log_disabled", queuedOrRunningCount);
            }
            level = requestedLevel;
            metrics.setEnabled(false, sessionConfig, managerId);
            session = null;
            return;
        }
        // A switch between summary and detail also reaches here: metrics are re-enabled but no new
        // session starts, because the check below requires the previous level to be 0.
        level = requestedLevel;
        metrics.setEnabled(true, sessionConfig, managerId);
        new StringBuilder().append("TILE_TRACE_CONFIG level=").append(levelName(requestedLevel))
                .append(" source=api");
        // A session opens on enable only when metricsRevision is positive; otherwise it is created
        // later by onEngineCreated or lazily by ensureSession. Engine id 0 stands for no engine.
        if (previousLevel == 0 && metricsRevision > 0) {
            startSession(0L, "log_enabled");
        }
    }

    public void forceMetricsSnapshot(SessionConfig sessionConfig, int queuedOrRunningCount) {
        if (isEnabled()) {
            metrics.forceSnapshot(sessionConfig, queuedOrRunningCount);
        }
    }

    public void onEngineCreated(long engineId, int engineCount, int queuedOrRunningCount) {
        if (!isEnabled()) {
            return;
        }
        TraceSession curr = session;
        // Open a new session when none exists or the previous one was destroyed.
        if (curr == null || PHASE_DESTROYED.equals(curr.phase)) {
            curr = startSession(engineId, "engine_created");
        } else {
            // An existing session, including one in the destroying phase, is reused and set back
            // to active instead of being replaced.
            curr.phase = PHASE_ACTIVE;
        }
        if (isDetailEnabled()) {
            new StringBuilder().append("TILE_ENGINE_CREATED session=").append(curr.id).append(" engineId=")
                    .append(engineId).append(" engineCount=").append(engineCount).append(" outstanding=")
                    .append(queuedOrRunningCount);
        }
    }

    public void onEngineDestroying(long engineId, int engineCount, int queuedOrRunningCount) {
        if (!isEnabled()) {
            return;
        }
        // Creates a session if none exists, for example when tracing was enabled after the engine
        // was created and metricsRevision was 0.
        TraceSession curr = ensureSession();
        curr.phase = PHASE_DESTROYING;
        new StringBuilder().append("TILE_ENGINE_DESTROY_BEGIN session=").append(curr.id).append(" engineId=")
                .append(engineId).append(" engineCount=").append(engineCount).append(" outstanding=")
                .append(queuedOrRunningCount);
    }

    public void onEngineDestroyed(long engineId, int remainingEngines,
                                  int destroyingEngineCount, int queuedOrRunningCount) {
        if (!isEnabled()) {
            return;
        }
        TraceSession curr = ensureSession();
        // Zero remaining engines ends the session, and its summary is emitted at most once; the
        // next onEngineCreated sees the destroyed phase and starts a fresh session.
        if (remainingEngines == 0) {
            curr.phase = PHASE_DESTROYED;
            logSessionDestroyed(curr, "last_engine_destroyed", queuedOrRunningCount);
            return;
        }
        // With engines left, the phase depends on other destroys in flight: remaining 2 with
        // destroying 1 gives destroying, and destroying 0 gives active.
        curr.phase = destroyingEngineCount > 0 ? PHASE_DESTROYING : PHASE_ACTIVE;
        if (isDetailEnabled()) {
            new StringBuilder().append("TILE_ENGINE_DESTROY_END session=").append(curr.id).append(" engineId=")
                    .append(engineId).append(" engineCount=").append(remainingEngines).append(" destroyingCount=")
                    .append(destroyingEngineCount).append(" outstanding=").append(queuedOrRunningCount);
        }
    }

    /**
     * Detail-only; acceptance is not counted in metrics.
     */
    public void onAccepted(NetworkRequestLifecycle.RequestContext context, int queuedOrRunningCount) {
        if (!isDetailEnabled()) {
            return;
        }
        new StringBuilder().append("REQUEST_ACCEPTED session=").append(sessionId()).append(" handler=")
                .append(context.handler).append(" queueStartTime=").append(context.queueStartTime)
                .append(" outstanding=").append(queuedOrRunningCount);
    }

    public void onRejected(long handler, String reason, boolean nativeRejectCalled,
                           SessionConfig sessionConfig, int queuedOrRunningCount) {
        if (!isEnabled()) {
            return;
        }
        // Rejections are counted from summary level upward; the per-handler message is added only
        // at detail level.
        metrics.onRejected(sessionConfig, queuedOrRunningCount);
        if (isDetailEnabled()) {
            new StringBuilder().append("REQUEST_REJECTED session=").append(sessionId()).append(" handler=")
                    .append(handler).append(" reason=").append(reason).append(" nativeOwnsHandler=")
                    .append(nativeRejectCalled).append(" outstanding=").append(queuedOrRunningCount);
        }
    }

    public void onPoolRejected(long handler, SessionConfig sessionConfig, int queuedOrRunningCount) {
        if (!isEnabled()) {
            return;
        }
        metrics.onPoolRejected(sessionConfig, queuedOrRunningCount);
        if (isDetailEnabled()) {
            new StringBuilder().append("REQUEST_POOL_REJECTED session=").append(sessionId()).append(" handler=")
                    .append(handler).append(" outstanding=").append(queuedOrRunningCount);
        }
    }

    public void onParsed(NetworkRequestLifecycle.RequestContext context, String url,
                         Map<String, String> queryParams, int responseType) {
        if (!isDetailEnabled()) {
            return;
        }
        // The endpoint and tile identifier are stored on the context, and onTerminal later reads
        // them back; below detail level they are never set.
        String endpoint = sanitizeEndpoint(url);
        String tileIdentifier = TileRequestIdentifier.create(url, queryParams);
        context.setTraceInfo(endpoint, tileIdentifier);
        // The cast makes the conditional's type Object, so append(Object) formats either the "[]"
        // string or the key set.
        new StringBuilder().append("REQUEST_PARSED session=").append(sessionId()).append(" handler=")
                .append(context.handler).append(" endpoint=").append(endpoint).append(" tile=")
                .append(tileIdentifier).append(" queryKeys=")
                .append(queryParams == null ? "[]" : (Object) queryParams.keySet()).append(" requestType=")
                .append(responseType);
    }

    public void onCallbackRegistration(boolean userCallbackSet, boolean traceCallbackAdded) {
        if (!isEnabled()) {
            return;
        }
        // traceCallbackSet reflects requiresInternalTileCallback, that is the current level,
        // rather than a parameter.
        new StringBuilder().append("TILE_CALLBACK_REGISTERED session=").append(sessionId())
                .append(" userCallbackSet=").append(userCallbackSet).append(" traceCallbackSet=")
                .append(requiresInternalTileCallback()).append(" deferred=").append(traceCallbackAdded);
    }

    public void onSubmitted() {
        if (!isEnabled()) {
            return;
        }
        metrics.onSubmitted();
    }

    public void onEvicted(long handler, long queueStartTime) {
        if (!isEnabled()) {
            return;
        }
        metrics.onEvicted(queueStartTime);
        if (isDetailEnabled()) {
            // Clamped at zero so that a clock set backwards cannot yield a negative queue age.
            long age = nonNegative(System.currentTimeMillis() - queueStartTime);
            new StringBuilder().append("REQUEST_EVICTED session=").append(sessionId()).append(" handler=")
                    .append(handler).append(" queueAgeMs=").append(age);
        }
    }

    public void onReceiveIgnored(long handler, int queuedOrRunningCount) {
        if (!isEnabled()) {
            return;
        }
        new StringBuilder().append("RECEIVE_IGNORED session=").append(sessionId()).append(" handler=")
                .append(handler).append(" reason=no_running_request outstanding=").append(queuedOrRunningCount);
    }

    public void onTerminal(NetworkRequestLifecycle.RequestContext context, boolean success,
                           String responseType, int errorCode, String identifier,
                           boolean nativeDispatchStarted, long queueStartTime,
                           long networkStartTime, long networkEndTime, SessionConfig sessionConfig,
                           int queuedOrRunningCount, TerminalDispatchTrace trace) {
        if (!isEnabled()) {
            return;
        }
        metrics.onTerminal(success, identifier, nativeDispatchStarted, queueStartTime,
                networkStartTime, networkEndTime, sessionConfig, queuedOrRunningCount);
        if (!isDetailEnabled()) {
            return;
        }
        // A missing network end time (0 or less) falls back to the current time.
        long endTime = networkEndTime > 0 ? networkEndTime : System.currentTimeMillis();
        // -1 marks a request that never reached the network, unlike a clamped 0. For example,
        // queue start 1000, network start 1200 and end 1500 give queueMs 200, networkMs 300 and
        // totalMs 500; with network start 0, both queueMs and networkMs are -1 and totalMs runs up
        // to now.
        long queueDelay = networkStartTime > 0
                ? nonNegative(networkStartTime - queueStartTime)
                : -1L;
        long networkDuration = networkStartTime > 0
                ? nonNegative(endTime - networkStartTime)
                : -1L;
        long totalDuration = nonNegative(endTime - queueStartTime);
        // The tile fields come from the thread's dispatch trace; tileSuccess reads "not_observed"
        // when there is no trace or onTileTerminal never ran inside the bracket.
        new StringBuilder().append("REQUEST_TERMINAL session=").append(sessionId()).append(" handler=")
                .append(context.handler).append(" endpoint=").append(context.getTraceEndpoint()).append(" tile=")
                .append(context.getTraceTileIdentifier()).append(" networkSuccess=").append(success)
                .append(" dispatch=").append(responseType).append(" source=").append(identifier)
                .append(" errorCode=").append(errorCode).append(" queueMs=").append(queueDelay)
                .append(" networkMs=").append(networkDuration).append(" totalMs=").append(totalDuration)
                .append(" nativeTerminalDispatched=").append(nativeDispatchStarted).append(" tileCallbackObserved=")
                .append(trace != null && trace.tileCallbackObserved).append(" tileSuccess=")
                .append(trace != null && trace.tileCallbackObserved ? Boolean.toString(trace.tileSuccess)
                        : "not_observed")
                .append(" userCallbackSet=").append(trace != null && trace.userCallbackSet)
                .append(" userCallbackDispatched=").append(trace != null && trace.userCallbackDispatched)
                .append(" outstanding=").append(queuedOrRunningCount);
    }

    /**
     * Returns null below detail level, and endNativeTerminal ignores null. A new trace overwrites
     * any earlier one on this thread, and because ThreadLocal.remove acts only on the calling
     * thread, the matching endNativeTerminal must run on this same thread.
     */
    public TerminalDispatchTrace beginNativeTerminal(long handler) {
        if (!isDetailEnabled()) {
            return null;
        }
        TerminalDispatchTrace trace = new TerminalDispatchTrace(handler);
        terminalDispatchTrace.set(trace);
        return trace;
    }

    public void endNativeTerminal(TerminalDispatchTrace trace) {
        if (trace != null) {
            // A null trace means nothing was set for this thread, so there is nothing to remove.
            terminalDispatchTrace.remove();
        }
    }

    public void onTerminalIgnored(long handler, String identifier, int queuedOrRunningCount) {
        if (!isEnabled()) {
            return;
        }
        new StringBuilder().append("TERMINAL_IGNORED session=").append(sessionId()).append(" handler=")
                .append(handler).append(" source=").append(identifier).append(" outstanding=")
                .append(queuedOrRunningCount);
    }

    public void onTerminalException(long handler, String identifier, Throwable throwable) {
        if (!isEnabled()) {
            return;
        }
        // throwable must be non-null, since getClass is called on it; only the simple class name
        // is recorded, not the message.
        new StringBuilder().append("TERMINAL_EXCEPTION session=").append(sessionId()).append(" handler=")
                .append(handler).append(" source=").append(identifier).append(" exception=")
                .append(throwable.getClass().getSimpleName());
    }

    public void onTileTerminal(boolean success, long durationMs, String tileIdentifier,
                               boolean userCallbackSet, boolean userCallbackDispatched) {
        if (!isEnabled()) {
            return;
        }
        TraceSession curr = ensureSession();
        // Each call bumps the terminal count and exactly one of the success or failure counters;
        // the other counter is only read, so the message carries current totals for both.
        long sequence = curr.terminalCount.incrementAndGet();
        long successes = success
                ? curr.successCount.incrementAndGet()
                : curr.successCount.get();
        long failures = success
                ? curr.failureCount.get()
                : curr.failureCount.incrementAndGet();
        // Keeps the largest duration seen in this session via the compare-and-set loop in
        // updateMax.
        updateMax(curr.maxDurationMs, durationMs);
        // Non-null only when this thread is inside a detail-level begin/end bracket; otherwise
        // handler stays 0 and no outcome is recorded.
        TerminalDispatchTrace dispatch = terminalDispatchTrace.get();
        long handler = 0L;
        if (dispatch != null) {
            handler = dispatch.handler;
            dispatch.tileCallbackObserved = true;
            dispatch.tileSuccess = success;
            dispatch.userCallbackSet = userCallbackSet;
            dispatch.userCallbackDispatched = userCallbackDispatched;
        }
        if (isDetailEnabled()) {
            new StringBuilder().append("TILE_TERMINAL session=").append(curr.id).append(" sequence=")
                    .append(sequence).append(" handler=").append(handler).append(" phase=").append(curr.phase)
                    .append(" tileSuccess=").append(success).append(" durationMs=").append(durationMs)
                    .append(" tile=").append(tileIdentifier).append(" userCallbackSet=").append(userCallbackSet)
                    .append(" userCallbackDispatched=").append(userCallbackDispatched)
                    .append(" tileSuccessCount=").append(successes).append(" tileFailureCount=").append(failures);
        }
    }

    /**
     * The internal tile callback is needed from summary level upward, because onTileTerminal
     * already updates session counters at that level.
     */
    public boolean requiresInternalTileCallback() {
        return isEnabled();
    }

    public boolean isEnabled() {
        return level >= 1;
    }

    public boolean isDetailEnabled() {
        return level >= 2;
    }

    /**
     * Double-checked lazy creation: a fast path on the volatile read, then a recheck under the
     * object lock so that concurrent callers end up sharing one session. Unlike startSession, it
     * composes no start message.
     */
    private TraceSession ensureSession() {
        TraceSession curr = session;
        if (curr != null) {
            return curr;
        }
        synchronized (this) {
            curr = session;
            if (curr == null) {
                // The session id is its creation time in milliseconds, so two sessions created in
                // the same millisecond share an id.
                curr = new TraceSession(System.currentTimeMillis());
                session = curr;
            }
            return curr;
        }
    }

    /**
     * Replaces the current session without condition, dropping the previous session's counters.
     * configure calls it while holding the object lock; onEngineCreated calls it without the lock.
     */
    private TraceSession startSession(long engineId, String reason) {
        TraceSession curr = new TraceSession(System.currentTimeMillis());
        session = curr;
        new StringBuilder().append("TILE_SESSION_START session=").append(curr.id).append(" level=")
                .append(levelName(level)).append(" source=").append(reason).append(" engineId=").append(engineId);
        return curr;
    }

    private void logSessionDestroyed(TraceSession curr, String reason, int queuedOrRunningCount) {
        // The check-and-set runs under the session's own monitor, so if configure and
        // onEngineDestroyed race, the destroyed summary is composed only once.
        synchronized (curr) {
            if (curr.destroyedLogged) {
                return;
            }
            curr.destroyedLogged = true;
        }
        new StringBuilder().append("TILE_SESSION_DESTROYED session=").append(curr.id).append(" source=")
                .append(reason).append(" terminalCount=").append(curr.terminalCount.get())
                .append(" tileSuccessCount=").append(curr.successCount.get()).append(" tileFailureCount=")
                .append(curr.failureCount.get()).append(" maxDurationMs=").append(curr.maxDurationMs.get())
                .append(" outstanding=").append(queuedOrRunningCount);
    }

    /**
     * Returns 0 when there is no session, so messages still carry a session field.
     */
    private long sessionId() {
        TraceSession curr = session;
        return curr != null ? curr.id : 0L;
    }

    /**
     * Keeps 0 to 2 as given and maps anything else to 0, for example -1 or 3 become off.
     */
    private static int normalizeLevel(int value) {
        return value >= 0 && value <= 2 ? value : 0;
    }

    private static String levelName(int value) {
        if (value >= 2) {
            return "detail";
        }
        if (value >= 1) {
            return "summary";
        }
        return "off";
    }

    private static long nonNegative(long value) {
        return value < 0L ? 0L : value;
    }

    /**
     * Retries until the stored value is at least the new one or the CAS succeeds. For example,
     * with 120 stored and value 300, the CAS sets 300; if another thread stores 400 first, the
     * retry sees 400 ≥ 300 and returns.
     */
    private static void updateMax(AtomicLong target, long value) {
        while (true) {
            long current = target.get();
            if (value <= current) {
                return;
            }
            if (target.compareAndSet(current, value)) {
                return;
            }
        }
    }

    private static String sanitizeEndpoint(String url) {
        if (url == null || url.length() == 0) {
            return "empty";
        }
        String endpoint = url;
        int query = endpoint.indexOf('?');
        if (query >= 0) {
            endpoint = endpoint.substring(0, query);
        }
        int schemeEnd = endpoint.indexOf("://");
        if (schemeEnd >= 0) {
            int pathStart = endpoint.indexOf('/', schemeEnd + 3);
            endpoint = pathStart >= 0 ? endpoint.substring(pathStart) : "/";
        }
        return endpoint;
    }

    /**
     * Counters for one engine session; they are atomics because onTileTerminal may update them
     * from several threads at once.
     */
    public static final class TraceSession {
        public final long id;
        public final AtomicLong terminalCount = new AtomicLong();
        public final AtomicLong successCount = new AtomicLong();
        public final AtomicLong failureCount = new AtomicLong();
        public final AtomicLong maxDurationMs = new AtomicLong();
        public volatile String phase = PHASE_ACTIVE;
        /**
         * Plain field, read and written only under this session's monitor in logSessionDestroyed.
         */
        public boolean destroyedLogged;

        public TraceSession(long id) {
            this.id = id;
        }
    }

    /**
     * Record of one native terminal dispatch: onTileTerminal writes it, and onTerminal formats it.
     * Its outcome fields are plain, non-volatile booleans.
     */
    public static final class TerminalDispatchTrace {
        public final long handler;
        public boolean tileCallbackObserved;
        public boolean tileSuccess;
        public boolean userCallbackSet;
        public boolean userCallbackDispatched;

        public TerminalDispatchTrace(long handler) {
            this.handler = handler;
        }
    }
}
