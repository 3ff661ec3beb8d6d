/*
 * Holds a list of ads with a closeable flag string and travels between components as a Parcelable,
 * with both reading and writing handled by ParcelHelper.
 */
package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zt.publicmodule.core.util.ParcelHelper;

import java.util.ArrayList;
import java.util.List;

public class AdCatelog implements Parcelable{

	private String closeable;
	private List<Ad> adlist;
	public static final Parcelable.Creator<AdCatelog> CREATOR= ParcelHelper.createCreator(AdCatelog.class);
	
	/**
	 * Starting with an empty list lets addAd work at once; after setAdlist(null), addAd would
	 * throw.
	 */
	public AdCatelog(){
		this.closeable = "";
		this.adlist = new ArrayList<Ad>();
	}

	public void addAd(Ad ad){
		this.adlist.add(ad);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public List<Ad> getAdlist() {
		return adlist;
	}

	public String getCloseable() {
		return closeable;
	}

	public void setAdlist(List<Ad> adlist) {
		this.adlist = adlist;
	}

	public void setCloseable(String closeable) {
		this.closeable = closeable;
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		ParcelHelper.writeToParcel(this, dest, flags);
	}

}
