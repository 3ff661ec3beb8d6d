/*
 * Mutable settings for the host app, city and current user, with every field defaulted so an
 * instance can be built empty and filled in later.
 */
package org.bridato.zyhmetrosdk.bean

data class MetroSDKConfig(

	/**
	 * 宿主当前的app
	 */
	var appId: String = "",
	var appKey: String = "",

	/**
	 * 城市code
	 */
	var cityCode: String = "",

	/**
	 * 用户id
	 */
	var channelUserId: String = "",

	/**
	 * 手机号
	 */
	var mobile: String = "",

	/**
	 * 证件类型
	 */
	var certType: String = "",

	/**
	 * 证件号
	 */
	var certNo: String = "",

	/**
	 * 真实姓名
	 */
	var certName: String = "",

	/**
	 * 是否新用户
	 */
	var isNewUser: Boolean = true,

	/**
	 * 微信openId
	 */
	var wechatId: String = ""
) {
	/**
	 * Restores every field to its constructor default, so isNewUser goes back to true.
	 */
	fun reset() {
		appId = ""
		cityCode = ""
		channelUserId = ""
		mobile = ""
		certType = ""
		certNo = ""
		certName = ""
		isNewUser = true
		appKey = ""
		wechatId = ""
	}
}
