/*
 * Holds a bus stop or line record for query lists: station names, coordinates, query counts and
 * line hours, parceled through ParcelHelper. The type flag chooses between frequent and history
 * rows through getItemType.
 */
package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zt.publicmodule.core.util.ParcelHelper;

public class BusEntity implements Parcelable,BusQueryMultipleItem{
	private String id;
	private String name;
	private String endName; // 终点站
	private String startName;
	private boolean isSelected;
	/**
	 * Query count and last query time are only stored here; nothing in this class updates them.
	 */
	private int queryTimes;
	private String lastQueryTime;
	private String direction;
	private String cityCode;
	/* 站点信息，经纬度*/
	private String lat;
	private String lng;

	/* 常用线路 */
	private String lineName;// 线路名称
	private String lastHour;
	private String earlyHour;

	/**
	 * Defaults to false, so a new entity is a history item until setType(true) is called.
	 */
	private boolean type ;//类型  true 常用 false 历史


	public static final Creator<BusEntity> CREATOR = ParcelHelper.createCreator(BusEntity.class);
	@Override
	public int describeContents() {
		return 0;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getDirection() {
		return direction;
	}
	public String getEarlyHour() {
		return earlyHour;
	}
	public String getEndName() {
		return endName;
	}
	public String getId() {
		return id;
	}

	@Override
	public int getItemType() {
		// Frequent entries report item type 10 and history entries report 11; code that picks a
		// row layout from BusQueryMultipleItem must use the same numbers.
		return type?10:11;
	}

	public String getLastHour() {
		return lastHour;
	}
	public String getLastQueryTime() {
		return lastQueryTime;
	}
	public String getLat() {
		return lat;
	}
	public String getLineName() {
		return lineName;
	}
	public String getLng() {
		return lng;
	}
	public String getName() {
		return name;
	}
	public int getQueryTimes() {
		return queryTimes;
	}
	public String getStartName() {
		return startName;
	}
	public boolean isSelected() {
		return isSelected;
	}

	public boolean isType() {
		return type;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	public void setEarlyHour(String earlyHour) {
		this.earlyHour = earlyHour;
	}
	public void setEndName(String endName) {
		this.endName = endName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLastHour(String lastHour) {
		this.lastHour = lastHour;
	}
	public void setLastQueryTime(String lastQueryTime) {
		this.lastQueryTime = lastQueryTime;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLineName(String lineName) {
		this.lineName = lineName;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setQueryTimes(int queryTimes) {
		this.queryTimes = queryTimes;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setStartName(String startName) {
		this.startName = startName;
	}

	public void setType(boolean type) {
		this.type = type;
	}

	/**
	 * Returns the same flag as isType.
	 */
	public boolean type(){
		return this.type;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes through ParcelHelper, the same helper that builds CREATOR.
		ParcelHelper.writeToParcel(this,dest,flags);
	}
}
