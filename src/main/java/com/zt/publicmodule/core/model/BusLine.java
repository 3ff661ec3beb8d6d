/*
 * Holds the data for one live bus line row: ids, stop names, price, service hours and current
 * time. Some fields carry Gson annotations for JSON parsing, and the object is parceled through
 * ParcelHelper. getItemType and the two layout flags decide how the row is drawn in a list with
 * several row types.
 */
package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zt.publicmodule.core.util.ParcelHelper;

/**
 * 
 * <p>
 * 公交动态信息条
 * </p>
 */
public class BusLine implements Parcelable,BusQueryMultipleItem {

	private String lineId;
	private String lineName;
	private String startStop;
	private String endStop;
	private String price;
	private String earlyHour;
	private String lastHour;

	/**
	 * Serialized as "currentTime" and marked for Gson's expose-only mode, which no other field
	 * here is.
	 */
	@Expose
	@SerializedName("currentTime")
	private String currentTime;

	/**
	 * The JSON key "direction" fills reverseId, so the field name and the wire name differ.
	 */
	@SerializedName("direction")
	private String reverseId;

	private String startStationName;

	/**
	 * Only setAsLast writes this flag; getItemType reads it, and no getter exposes it.
	 */
	private boolean mAsLast = false;
	private boolean showBottomConner = false;

	public static final Creator<BusLine> CREATOR = ParcelHelper.createCreator(BusLine.class);

	public BusLine() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getCurrentTime() {
		return currentTime;
	}

	public String getEarlyHour() {
		return earlyHour;
	}

	public String getEndStop() {
		return endStop;
	}

	@Override
	public int getItemType(){
		// The last line reports item type 4, and any other line reports 1.
		return mAsLast? 4:1;
	}

	public String getLastHour() {
		return lastHour;
	}

	public String getLineId() {
		return lineId;
	}

	public String getLineName() {
		return lineName;
	}

	public String getPrice() {
		return price;
	}

	public String getReverseId() {
		return reverseId;
	}

	public String getStartStationName() {
		return startStationName;
	}

	public String getStartStop() {
		return startStop;
	}

	/**
	 * A separate row flag set by callers; it does not change the item type.
	 */
	public boolean isShowBottomConner() {
		return showBottomConner;
	}

	public void setAsLast(boolean asLast) {
		mAsLast = asLast;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	public void setEarlyHour(String earlyHour) {
		this.earlyHour = earlyHour;
	}

	public void setEndStop(String endStop) {
		this.endStop = endStop;
	}

	public void setLastHour(String lastHour) {
		this.lastHour = lastHour;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setReverseId(String reverseId) {
		this.reverseId = reverseId;
	}

	public void setShowBottomConner(boolean showBottomConner) {
		this.showBottomConner = showBottomConner;
	}

	public void setStartStationName(String startStationName) {
		this.startStationName = startStationName;
	}

	public void setStartStop(String startStop) {
		this.startStop = startStop;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelHelper.writeToParcel(this,dest,flags);
	}

}
