/*
 * Pairs a fetched configuration map with the error from fetching it; the no-argument constructor
 * leaves both null for the setters to fill.
 */
package app.core;

import java.util.HashMap;

import errors.SdkError;

/**
 * 配置包装类
 */
public class ConfigHolder {
    public HashMap config;//获取到的云控配置
    public SdkError error;

    public ConfigHolder() {
    }

    public ConfigHolder(HashMap config, SdkError error) {
        this.config = config;
        this.error = error;
    }

    public SdkError getError() {
        return error;
    }

    public HashMap getConfig() {
        return config;
    }

    public void setConfig(HashMap config) {
        this.config = config;
    }

    public void setError(SdkError error) {
        this.error = error;
    }
}
