/*
 * Mutable serializable record of nine nullable fields, four strings and five integers, mapped to
 * JSON by a Moshi-generated adapter; asForceUpdate reads one of the integers as a flag.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class CheckVersionResponse implements Serializable {
    private String extVersion;
    private Integer forceUpdate;
    private String message;
    private Integer oldVersionStatus;
    private Integer promptUpdate;
    private Integer state;
    private String temp;
    private String url;
    private Integer version;

    /**
     * The five Integer fields start at 0 rather than null, while the four strings start null; the
     * JSON adapter keeps these defaults for keys absent from the input.
     */
    public CheckVersionResponse() {
        Integer zero = Integer.valueOf(0);
        this.version = zero;
        this.oldVersionStatus = zero;
        this.forceUpdate = zero;
        this.promptUpdate = zero;
        this.state = zero;
    }

    /**
     * True only when forceUpdate is exactly 1; null, 0 or any other value such as 2 gives false,
     * so callers need not check for null.
     */
    public final boolean asForceUpdate() {
        Integer num = this.forceUpdate;
        return num != null && 1 == num.intValue();
    }

    public final String getExtVersion() {
        return this.extVersion;
    }

    public final Integer getForceUpdate() {
        return this.forceUpdate;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getOldVersionStatus() {
        return this.oldVersionStatus;
    }

    public final Integer getPromptUpdate() {
        return this.promptUpdate;
    }

    public final Integer getState() {
        return this.state;
    }

    public final String getTemp() {
        return this.temp;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Integer getVersion() {
        return this.version;
    }

    public final void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    /**
     * Accepts null, which asForceUpdate then treats as false.
     */
    public final void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setOldVersionStatus(Integer oldVersionStatus) {
        this.oldVersionStatus = oldVersionStatus;
    }

    public final void setPromptUpdate(Integer promptUpdate) {
        this.promptUpdate = promptUpdate;
    }

    public final void setState(Integer state) {
        this.state = state;
    }

    public final void setTemp(String temp) {
        this.temp = temp;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVersion(Integer version) {
        this.version = version;
    }
}
