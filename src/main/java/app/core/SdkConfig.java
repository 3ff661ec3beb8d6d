/*
 * Holds process-wide SDK settings in a lazily created singleton: timeouts, intervals, retry and
 * batch values, network configs, the operator, excluded parameter names and feature flags. Most
 * members are plain getters and setters. getExcludedParams, getTokenTimeout and getDataTimeout
 * fill in a default on first read and store it. Only enabled is volatile; no other field is
 * synchronised.
 */
package app.core;

import handlers.TokenHandler;
import model.CachedToken;
import config.NetworkConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SdkConfig {
    public static SdkConfig instance;
    public String operator;
    public int retryAttempts = 0;
    public CachedToken reporter;
    public NetworkConfig networkConfig;
    public NetworkConfig dataConfig;
    public String serviceName;
    public Class<? extends TokenHandler> handlerClass;
    /**
     * Starts at 1. The getter hands out this same AtomicInteger, so every caller increments one
     * shared counter atomically.
     */
    public AtomicInteger sequenceNumber = new AtomicInteger(1);

    public int waitTime;
    public int pollInterval;
    public int cacheTtl;
    public int connectTimeout;
    public int loadTimeout;
    public int dataTimeout;
    public int retryLimit;
    public int batchSize;
    public int tokenTimeout;

    /**
     * Volatile, so a setEnabled on one thread is seen by readers on other threads.
     */
    public volatile boolean enabled = true;
    public boolean logEnabled = false;
    /**
     * Names checked by ParamBuilder before it adds an identifier; null until it is set or first
     * read.
     */
    public List<String> excludedParams;
    public boolean skipCache = false;

    /**
     * Double-checked creation: the class lock is taken only while instance is still null, and the
     * second check stops two waiting threads from each creating one.
     */
    public static SdkConfig getInstance() {
        if (instance == null) {
            synchronized (SdkConfig.class) {
                if (instance == null) {
                    instance = new SdkConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Never returns null. The first read stores an empty list, so items later added to the
     * returned list persist and are seen by later reads.
     */
    public List<String> getExcludedParams() {
        if (excludedParams == null) {
            excludedParams = new ArrayList<>();
        }
        return excludedParams;
    }

    /**
     * Zero or negative means unset, and the default of 4000 is stored and returned. For example,
     * after setTokenTimeout(-1) this returns 4000.
     */
    public int getTokenTimeout() {
        if (this.tokenTimeout <= 0) {
            this.tokenTimeout = 4000;
        }

        return this.tokenTimeout;
    }

    /**
     * Same rule as getTokenTimeout: a value of 0 or less is replaced by 4000 and stored.
     */
    public int getDataTimeout() {
        if (this.dataTimeout <= 0) {
            this.dataTimeout = 4000;
        }

        return this.dataTimeout;
    }

    public String getOperator() {
        return operator;
    }

    public AtomicInteger getSequenceNumber() {
        return sequenceNumber;
    }

    public void setPollInterval(int v) {
        this.pollInterval = v;
    }

    public void setWaitTime(int v) {
        this.waitTime = v;
    }

    public void setCacheTtl(int v) {
        this.cacheTtl = v;
    }

    public void setConnectTimeout(int v) {
        this.connectTimeout = v;
    }

    public void setLoadTimeout(int v) {
        this.loadTimeout = v;
    }

    public void setDataTimeout(int v) {
        this.dataTimeout = v;
    }

    public void setRetryLimit(int v) {
        this.retryLimit = v;
    }

    public void setTokenTimeout(int v) {
        this.tokenTimeout = v;
    }

    public void setNetworkConfig(NetworkConfig v) {
        this.networkConfig = v;
    }

    public void setDataConfig(NetworkConfig c) {
        this.dataConfig = c;
    }

    public void setReporter(CachedToken r) {
        this.reporter = r;
    }

    public void setOperator(String op) {
        this.operator = op;
    }

    public void setBatchSize(int s) {
        this.batchSize = s;
    }

    public void setEnabled(boolean e) {
        this.enabled = e;
    }

    public void setLogEnabled(boolean e) {
        this.logEnabled = e;
    }

    public void setSkipCache(boolean s) {
        this.skipCache = s;
    }

    public void setExcludedParams(List<String> list) {
        // Stores the caller's list itself, so later changes made to that list show up in
        // getExcludedParams.
        this.excludedParams = list;
    }

    public int getPollInterval() {
        return pollInterval;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public int getCacheTtl() {
        return cacheTtl;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public CachedToken getReporter() {
        return reporter;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    public NetworkConfig getDataConfig() {
        return dataConfig;
    }

    public Class<? extends TokenHandler> getHandlerClass() {
        return handlerClass;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isSkipCache() {
        return skipCache;
    }

    public String getServiceName() {
        return serviceName;
    }
}
