/*
 * Holds one bus's arrival forecast toward a target stop: its position, distance, predicted time,
 * crowding rate and entering or leaving state, alongside the same identity fields as BusInfo.
 * Numeric values are kept and serialized as strings, so callers must parse them.
 */
package com.fenvolin.busride.busline.trafficplan.model;

import java.io.Serializable;

public class ForecastBusInfo implements Serializable{
		private static final long serialVersionUID = -5385197395827867985L;
		private String arrived; //是否到站	0，否，1，是
		private String busId;
		private String busOrder;
		private String busType;
		/**
		 * Metres as text; no parsing happens here, so a malformed value only fails where a caller
		 * converts it.
		 */
		private String distance; //本站到目标站距离	122，米
		private String latitude;
		private String longitude;
		/**
		 * Minutes as text and possibly fractional, so it needs a floating-point parser. Example:
		 * "4.17" parses with Double.parseDouble, but Integer.parseInt throws.
		 */
		private String preTime; //预测时间	4.17，分钟
		private String rate; //当前拥挤率	0-1
		/**
		 * Boxed, so an absent state stays null rather than defaulting to 0; unboxing it without a
		 * null check throws NullPointerException.
		 */
		private Integer state; //1,进站,2,出站
		public String getArrived() {
			return arrived;
		}
		public String getBusId() {
			return busId;
		}
		public String getBusOrder() {
			return busOrder;
		}
		public String getBusType() {
			return busType;
		}
		public String getDistance() {
			return distance;
		}
		public String getLatitude() {
			return latitude;
		}
		public String getLongitude() {
			return longitude;
		}
		public String getPreTime() {
			return preTime;
		}
		public String getRate() {
			return rate;
		}
		public Integer getState() {
			return state;
		}
		public void setArrived(String arrived) {
			this.arrived = arrived;
		}
		public void setBusId(String busId) {
			this.busId = busId;
		}
		public void setBusOrder(String busOrder) {
			this.busOrder = busOrder;
		}
		public void setBusType(String busType) {
			this.busType = busType;
		}
		public void setDistance(String distance) {
			this.distance = distance;
		}
		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}
		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}
		public void setPreTime(String preTime) {
			this.preTime = preTime;
		}
		public void setRate(String rate) {
			this.rate = rate;
		}
		public void setState(Integer state) {
			this.state = state;
		}
		
		
}
