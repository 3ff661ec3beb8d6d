/*
 * Mutable holder for five weather readings kept as strings, with a getter and setter per field and
 * no validation. The JsonClass annotation asks Moshi's code generator for the adapter that reads
 * and writes these same five keys.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class WeatherInfo implements Serializable {
    /**
     * All fields start null and stay null until set, so readers of a partly filled object must
     * expect nulls.
     */
    private String humidity;
    private String reporttime;
    private String temperature;
    private String weather;
    private String windpower;

    public final String getHumidity() {
        return humidity;
    }

    public final String getReporttime() {
        return reporttime;
    }

    public final String getTemperature() {
        return temperature;
    }

    public final String getWeather() {
        return weather;
    }

    public final String getWindpower() {
        return windpower;
    }

    public final void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public final void setReporttime(String reporttime) {
        this.reporttime = reporttime;
    }

    public final void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public final void setWeather(String weather) {
        this.weather = weather;
    }

    public final void setWindpower(String windpower) {
        this.windpower = windpower;
    }
}
