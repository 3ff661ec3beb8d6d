/*
 * QR seed data; codes can be generated only while offlineSeedCount is positive and the seed is not
 * expired.
 */
package org.bridato.zyhmetrosdk.bean

import metro.RandomUtils

data class QrCodeSeed(
	val seed: String,
	val userKey: String,
	val autoRefreshTime: Long,
	val clickRefreshTime: Long,
	/*间隔时间*/
	val intervalTime: Int,
	val expireTime: Long,
	var offlineSeedCount: Int,
	val systemTime: Long

) {
	/**
	 * 种子失效
	 */
	private fun isExpired(): Boolean {
		// Stays valid up to 100 past expireTime: with expireTime 1000, a current time of 1100 is
		// valid and 1101 is expired.
		return RandomUtils.currentTime() - expireTime - 100 > 0
	}

	/**
	 * 能否生成二维码
	 */
	fun canGenerateCode() =
			offlineSeedCount > 0 && !isExpired()
}
