/*
 * Generic wrapper pairing payload data with a status code and an optional message.
 */
package org.bridato.zyhmetrosdk.bean

data class Response<D>(val data: D, val code: Int, val msg: String?)
