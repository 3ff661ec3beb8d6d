/*
 * Groups an error type with Int values for image, tips and button.
 */
package org.bridato.zyhmetrosdk.bean

data class QrErrorData(
	val type: Int,
	var errorImg: Int,
	var errorTips: Int,
	var errorButton: Int
)
