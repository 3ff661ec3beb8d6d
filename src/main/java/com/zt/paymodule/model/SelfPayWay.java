/*
 * Turns both kinds of payment option into one SelfPayWay type. payWayBody2SelfPayWay copies a
 * PayWayBody channel and marks it as self pay, while phonePay2SelfPayWay builds a non-self-pay
 * entry from a phone pay name and SE type.
 */
package com.zt.paymodule.model;

import com.xiaoma.TQR.accountcodelib.model.body.PayWayBody;

public class SelfPayWay extends PayWayBody {
	private boolean isSelfpay;
	private String seType;

	/**
	 * 用于将PayWayBody 转换成 SelfPayWay
	 */
    public static SelfPayWay payWayBody2SelfPayWay(PayWayBody payWayBody){
    	SelfPayWay selfPayWay = new SelfPayWay();
    	selfPayWay.setSelfpay(true);
    	selfPayWay.setChannelId(payWayBody.getChannelId());
    	selfPayWay.setChannelName(payWayBody.getChannelName());
    	selfPayWay.setPayIconUrl(payWayBody.getPayIconUrl());
    	selfPayWay.setSelected(payWayBody.isSelected());
    	selfPayWay.setSeType("");
    	return selfPayWay;
    }

	/**
	 * 用于将手机Pay 转换成 SelfPayWay
	 */
    public static SelfPayWay phonePay2SelfPayWay(String payName, String selType, int flag) {
    	SelfPayWay selfPayWay = new SelfPayWay();
    	selfPayWay.setSelfpay(false);
    	selfPayWay.setChannelId("3");
    	selfPayWay.setChannelName(payName);
    	selfPayWay.setPayIconUrl("");
    	selfPayWay.setSelected(false);
    	selfPayWay.setSeType(selType);
    	return selfPayWay;
    }


	public String getSeType() {
		return seType;
	}

	public boolean isSelfpay() {
		return isSelfpay;
	}

	public void setSeType(String seType) {
		this.seType = seType;
	}

	public void setSelfpay(boolean isSelfpay) {
		this.isSelfpay = isSelfpay;
	}

	
}
