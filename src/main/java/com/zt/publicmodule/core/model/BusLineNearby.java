/*
 * Describes one nearby line at the current stop: ids, stop names, how many stops away and how far
 * the bus is, coordinates, collect state, an optional ad block and display flags for the list.
 * Every value except the flags and the ad block is a string, and the object is parceled through
 * ParcelHelper.
 */
package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zt.publicmodule.core.util.ParcelHelper;

public class BusLineNearby implements Parcelable {
	private String stopId; // 当前站点id
	private String lineNo; // 公交线路id
	private String currentStopName; // 当前站点名称
	private String startStopName; // 起点站名称
	private String endStopName; // 终点站名称
	private String lineName; // 公交线路名称
	/**
	 * Both the stop count and the distance are strings, so callers must parse them before
	 * comparing.
	 */
	private String nearStopNum; // 公交车离当前站点数目
	private String distance; // 公交车离当前站点距离
	/**
	 * Coordinates default to "" instead of null.
	 */
	private String weidu = ""; // 纬度
	private String jingdu = ""; // 经度

	/**
	 * False until setCollect(true) marks the line as collected.
	 */
	private boolean collect = false;
	/**
	 * Stays null unless setAd is called.
	 */
	private AdCatelog ad;


	/*
	 * 0 - 下行站   1 - 上行站
	 * */
	private String stopType = "";
	private String directionStop ;//方向站
	/*true 表示是列表的第一个站 否则就不是*/
	private boolean head = false;
	private String direction;
	public static final Creator<BusLineNearby> CREATOR = ParcelHelper.createCreator(BusLineNearby.class);
	
	public BusLineNearby() {
	}
	@Override
	public int describeContents() {
		return 0;
	}
	public AdCatelog getAd() {
		return ad;
	}
	public String getCurrentStopName() {
		return currentStopName;
	}
	public String getDirection() {
		return direction;
	}

	public String getDirectionStop() {
		return directionStop;
	}

	public String getDistance() {
		return distance;
	}

	public String getEndStopName() {
		return endStopName;
	}

	public String getJingdu() {
		return jingdu;
	}
	public String getLineName() {
		return lineName;
	}

	public String getLineNo() {
		return lineNo;
	}

	public String getNearStopNum() {
		return nearStopNum;
	}

	public String getStartStopName() {
		return startStopName;
	}

	public String getStopId() {
		return stopId;
	}

	public String getStopType() {
		return stopType;
	}

	public String getWeidu() {
		return weidu;
	}
    public boolean isCollect() {
		return collect;
	}
	public boolean isHead() {
		return head;
	}
	public void setAd(AdCatelog ad) {
		this.ad = ad;
	}
	public void setCollect(boolean collect) {
		this.collect = collect;
	}
	public void setCurrentStopName(String currentStopName) {
		this.currentStopName = currentStopName;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setDirectionStop(String directionStop) {
		this.directionStop = directionStop;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setEndStopName(String endStopName) {
		this.endStopName = endStopName;
	}

	public void setHead(boolean head) {
		this.head = head;
	}

	public void setJingdu(String jingdu) {
		this.jingdu = jingdu;
	}


	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public void setNearStopNum(String nearStopNum) {
		this.nearStopNum = nearStopNum;
	}

	public void setStartStopName(String startStopName) {
		this.startStopName = startStopName;
	}

	public void setStopId(String stopId) {
		this.stopId = stopId;
	}
	public void setStopType(String stopType) {
		this.stopType = stopType;
	}

	public void setWeidu(String weidu) {
		this.weidu = weidu;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes through ParcelHelper, the same helper that builds CREATOR.
		ParcelHelper.writeToParcel(this,dest,flags);
	}
}
