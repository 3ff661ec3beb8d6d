/*
 * Bundles day and week text, a weather model, banner and message lists of CommonH5Model, and a
 * list of ModeConfigBlock entries named nineLattices, with plain accessors.
 */
package com.zt.publicmodule.core.net.bean;

import java.util.List;

/**
 * Not Serializable, unlike ModeConfigBlock, so the bundle as a whole cannot go through Java
 * serialization.
 */
public class HomeInfoData {

    String currentDay;

    String week;

    WeatherModel weather;

    List<CommonH5Model> bannerList;

    List<ModeConfigBlock> nineLattices;

    List<CommonH5Model> messageList;

    /**
     * Lists are returned as stored, without copying, and are null if never set, so callers should
     * check before iterating.
     */
    public List<CommonH5Model> getBannerList() {
        return bannerList;
    }

    public String getCurrentDay() {
        return currentDay;
    }

    public List<CommonH5Model> getMessageList() {
        return messageList;
    }

    public List<ModeConfigBlock> getNineLattices() {
        return nineLattices;
    }

    public WeatherModel getWeather() {
        return weather;
    }

    public String getWeek() {
        return week;
    }

    public void setBannerList(List<CommonH5Model> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public void setMessageList(List<CommonH5Model> messageList) {
        this.messageList = messageList;
    }

    public void setNineLattices(List<ModeConfigBlock> nineLattices) {
        this.nineLattices = nineLattices;
    }

    public void setWeather(WeatherModel weather) {
        this.weather = weather;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
