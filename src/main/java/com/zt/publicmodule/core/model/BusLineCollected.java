/*
 * Stores a collected bus stop with its line, ring and alarm settings: vibration count, how many
 * stops ahead to warn, sound file and upload state. It also keeps a deletion mark, query
 * statistics, an order and coordinates. The related BusLine is held in stopBusLine, and everything
 * is parceled through ParcelHelper.
 */
package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zt.publicmodule.core.util.ParcelHelper;

public class BusLineCollected implements Parcelable {
	private String stopId; // 车站id
	private String cityCode ;// 城市code
    /**
     * May stay null after creation, and it is a string rather than a boolean.
     */
    private String isInnerRing; // 是否属于内圈  初始化可以为null
    private int direction; // 顺逆时针： 0-->顺时针； 1-->逆时针
	private int vibrationCounts; // 震动次数
	private int earilierStop; // 提前站点数目
	/**
	 * Defaults to "-4" rather than null, so getNearBus returns that string until it is set.
	 */
	private String nearBus = "-4"; // 有公交靠近
	private String ringId; // 环线Id
	private String soundPath ;// 声音本地地址
	private String soundName; // 上传的声音文件名称
	/**
	 * 0 and 1 are the only documented states; the setter stores any int without checking.
	 */
	private int upload; //是否上传，0 -- 未上传; 1 -- 已上传
	private int isDeleted; // 删除标记  除默认铃声 不能删除   0 -- 未删除; 1 -- 已删除.
	/**
	 * Query count and last query time mirror the fields of the same names in BusEntity.
	 */
	private String lastQueryTime;
	private int queryTimes;
	/**
	 * Sort position among collected items; 0 until it is set.
	 */
	private int order;

	private String lineId ;
	private String lineName ;
	/* 终点站 */
	private String endStopName ;

	/** 开启 设置闹钟 服务 */
	private boolean isOpenService;
	/** 当前站点名称 */
	private String currentStopName;
	/** 纬度 */
	private double weidu;
	/** 经度 */
	private double jingdu;

	/**
	 * Exposed through getBusLine and setBusLine, so the accessor names differ from the field name.
	 */
	private BusLine stopBusLine;

	public static final Creator<BusLineCollected> CREATOR = ParcelHelper.createCreator(BusLineCollected.class);

	@Override
	public int describeContents() {
		return 0;
	}


	/**
	 * Returns null until setBusLine is called.
	 */
	public BusLine getBusLine() {
		return stopBusLine;
	}

	public void setBusLine(BusLine stopBusLine) {
		this.stopBusLine = stopBusLine;
	}

	public String getLineId() {
		return lineId;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public String getEndStopName() {
		return endStopName;
	}

	public void setEndStopName(String endStopName) {
		this.endStopName = endStopName;
	}
	
	public String getNearBus() {
		return nearBus;
	}

	public void setNearBus(String nearBus) {
		this.nearBus = nearBus;
	}

	public String getStopId() {
		return stopId;
	}

	public void setStopId(String stopId) {
		this.stopId = stopId;
	}

	public int getVibrationCounts() {
		return vibrationCounts;
	}

	public void setVibrationCounts(int vibrationCounts) {
		this.vibrationCounts = vibrationCounts;
	}

	public int getEarilierStop() {
		return earilierStop;
	}

	public void setEarilierStop(int earilierStop) {
		this.earilierStop = earilierStop;
	}

	public String getRingId() {
		return ringId;
	}

	public void setRingId(String ringId) {
		this.ringId = ringId;
	}

	public String getSoundName() {
		return soundName;
	}

	public void setSoundName(String soundName) {
		this.soundName = soundName;
	}

	public int getUpload() {
		return upload;
	}

	public void setUpload(int upload) {
		this.upload = upload;
	}
	
	public int getIsDeleted() {
		return isDeleted;
	}


	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}
	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getIsInnerRing() {
		return isInnerRing;
	}

	public void setIsInnerRing(String isInnerRing) {
		this.isInnerRing = isInnerRing;
	}
	
	public String getSoundPath() {
		return soundPath;
	}

	public void setSoundPath(String soundPath) {
		this.soundPath = soundPath;
	}
	
	public String getLastQueryTime() {
		return lastQueryTime;
	}

	public void setLastQueryTime(String lastQueryTime) {
		this.lastQueryTime = lastQueryTime;
	}
	public int getQueryTimes() {
		return queryTimes;
	}

	public void setQueryTimes(int queryTimes) {
		this.queryTimes = queryTimes;
	}
	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}
	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getCurrentStopName() {
		return currentStopName;
	}

	public void setCurrentStopName(String currentStopName) {
		this.currentStopName = currentStopName;
	}

	public double getWeidu() {
		return weidu;
	}

	public void setWeidu(double weidu) {
		this.weidu = weidu;
	}

	public double getJingdu() {
		return jingdu;
	}

	public void setJingdu(double jingdu) {
		this.jingdu = jingdu;
	}

	public boolean isOpenService() {
		return isOpenService;
	}

	public void setOpenService(boolean openService) {
		isOpenService = openService;
	}


	@Override
	public void writeToParcel(Parcel out, int flags) {
		ParcelHelper.writeToParcel(this,out,flags);
	}

}
