/*
 * Fetches the cloud control configuration on a background executor and applies it to shared SDK
 * settings. fetch wraps the caller's callback in a FetchTask and queues it. That task's
 * FetchCallback stores an accepted result in config, applies it and passes it on. When fetching
 * fails, loadConfig falls back to the map already in memory, then to the copy kept by ConfigStore.
 * applyConfig saves the map, then pushes its cache fields and its client fields into the
 * AldaVioManager, SdkConfig and UiPolicy singletons.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import cache.AldaVioManager;
import policy.UiPolicy;
import errors.SdkError;
import callbacks.ResultCallback;
import aldavio.ConfigStore;
import aldavio.VerifyTimeoutMonitor;
import log.RequestConfig;
import concurrency.FetchExecutor;
import concurrency.NamedThreadFactory;

/**
 * 获取及处理云控配置
 */
public class ConfigFetcher {
    /**
     * Created eagerly when the class loads; the constructor stays public, so other instances can
     * exist alongside this one.
     */
    public static ConfigFetcher instance = new ConfigFetcher();
    public FetchExecutor executor;
    /**
     * Written only by FetchCallback: cleared on failure or on a timed-out success, set when a
     * fetched map is accepted, and it stays set until a later callback clears it.
     */
    public static volatile boolean fetching = false;

    /**
     * Holds the last accepted map; loadConfig reuses it before it looks at the stored copy.
     */
    public HashMap config;//获取到的云控配置
    /**
     * Replaced by each FetchTask run before its request starts; FetchCallback reads it to decide
     * whether a result still reaches the caller.
     */
    public VerifyTimeoutMonitor task;

    public ConfigFetcher() {
        executor = new FetchExecutor(2, 5, 4L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("FetchConfig"));
    }

    public void fetch(RequestConfig config, ResultCallback<HashMap> callback) {
        FetchTask fetchTask = new FetchTask(this, callback);
        executor.execute(fetchTask);
    }

    /**
     * error reaches the callback only when neither memory nor ConfigStore has a map; a reused map
     * is applied again, which also saves it again.
     */
    public final void loadConfig(ResultCallback<HashMap> callback, SdkError error) {
        if (config != null) {
            applyConfig(config);
            callback.onSuccess(config);
        } else {
            HashMap pConfig = ConfigStore.getCachedConfig();
            if (pConfig != null) {
                // Kept in memory so later failures skip the store lookup.
                config = pConfig;
                applyConfig(config);
                callback.onSuccess(config);
            } else {
                callback.onFailure(error);
            }
        }
    }

    /**
     * Saving comes first, so the stored copy matches what is applied; here cache fields are
     * applied before client fields.
     */
    public final void applyConfig(HashMap map) {
        ConfigStore.saveConfig(map);
        applyCacheConfig(map);
        applyClientConfig(map);
    }

    public final void applyCacheConfig(HashMap map) {
        if (map != null) {
            Object object = map.get("cacheType");
            // Missing keys fall back to defaults (-1 here, false below); a present value of
            // another type makes the cast throw ClassCastException.
            int opt = object != null ? (int) object : -1;

            AldaVioManager.getInstance().setOperator(opt);
            AldaVioManager.getInstance().setToken((String) map.get("cacheUrl"));

            object = map.get("useWocucc");
            boolean skipCache = object != null ? (boolean) object : false;
            SdkConfig.getInstance().setSkipCache(skipCache);
        }
    }

    public final void applyClientConfig(HashMap config) {
        if (config != null) {
            // A missing or empty clientConfig leaves every client setting as it was instead of
            // resetting it.
            HashMap<String, Object> clientConfig = (HashMap<String, Object>) config.get("clientConfig");
            if (clientConfig != null && !clientConfig.isEmpty()) {

                Object object = clientConfig.get("cmccClose");
                int retryLimit = object != null ? (int) object : 0;
                SdkConfig.getInstance().setRetryLimit(retryLimit);


                object = clientConfig.get("cuccClose");
                int waitTime = object != null ? (int) object : 0;
                SdkConfig.getInstance().setWaitTime(waitTime);


                object = clientConfig.get("ctccClose");
                int cacheTtl = object != null ? (int) object : 0;
                SdkConfig.getInstance().setCacheTtl(cacheTtl);


                object = clientConfig.get("isClose");
                int batchSize = object != null ? (int) object : 0;
                SdkConfig.getInstance().setBatchSize(batchSize);


                object = clientConfig.get("oppoNet");
                int pollInterval = object != null ? (int) object : 0;
                SdkConfig.getInstance().setPollInterval(pollInterval);

                // Passed through as is, so a missing notUpload key sets null.
                ArrayList<String> packageName = (ArrayList<String>) clientConfig.get("notUpload");
                SdkConfig.getInstance().setExcludedParams(packageName);

                object = clientConfig.get("openTimeOut");
                // The three timeouts default to 4000 when absent, while the integer fields above
                // default to 0.
                int loadTimeout = object != null ? (int) object : 4000;
                SdkConfig.getInstance().setLoadTimeout(loadTimeout);

                object = clientConfig.get("preTimeOut");
                int dataTimeout = object != null ? (int) object : 4000;
                SdkConfig.getInstance().setDataTimeout(dataTimeout);

                object = clientConfig.get("verifyTimeOut");
                int tokenTimeout = object != null ? (int) object : 4000;
                SdkConfig.getInstance().setTokenTimeout(tokenTimeout);

                object = clientConfig.get("allowNoUI");
                int allowNoUi = object != null ? ((int) object) : 0;
                UiPolicy.getInstance().setAllowNoUi(allowNoUi);
                // The same value goes to both UiPolicy and ConfigStore, so the two stay in step.
                ConfigStore.setAllowNoUi(allowNoUi);
            }
        }
    }

    public HashMap getConfig() {
        return config;
    }

    public FetchExecutor getExecutor() {
        return executor;
    }

    public static ConfigFetcher getInstance() {
        return instance;
    }
}
