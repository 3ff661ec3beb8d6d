package com.zt.publicmodule.core.net.bean;

import java.io.Serializable;

/** Today's weather on the home page. */
public class WeatherModel implements Serializable {

    private String weather;
    private String temperature;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
