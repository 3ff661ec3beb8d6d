/*
 * Carries one journey record: the order number, entry and exit station names, numbers and times,
 * the pay method, several amounts and status codes. It implements Serializable so instances can go
 * through Java serialization, and toString prints every field.
 */
package org.bridato.zyhmetrosdk.bean

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built from partial data: integer codes start
 * at -1, times and amounts at 0, station fields at empty, and orderType at "00".
 */
data class JourneyList(
    val titleType: Int = -1,

    val orderNo: String = "",
    val tradeTime: Long = 0,
    val payTime: Long = 0,
    val inStationName: String? = "",
    val outStationName: String? = "",
    val inStationNo: String? = "",
    val outStationNo: String? = "",
    val inTradeTime: Long = 0,
    val outTradeTime: Long = 0,
    val payMethod: String = "",
    val payAmount: Int = 0,
    val mileageAmount: Int = 0,
    val timeoutAmount: Int = 0,
    val totalAmount: Int = 0,
    val amountStatus: Int = -1,
    val payStatus: Int = -1,
    val inScanType: Int = -1,
    val outScanType: Int = -1,
    val tripStatus: Int = -1, //行程状态
    val orderType: String = "00"
) : Serializable {

    override fun toString(): String {
        return "JourneyList(titleType=$titleType, orderNo=$orderNo, tradeTime=$tradeTime, payTime=$payTime, inStationName=$inStationName, outStationName=$outStationName, " +
                "inStationNo=$inStationNo, outStationNo=$outStationNo, inTradeTime=$inTradeTime, outTradeTime=$outTradeTime, payMethod=$payMethod, " +
                "payAmount=$payAmount, mileageAmount=$mileageAmount, timeoutAmount=$timeoutAmount, totalAmount=$totalAmount, amountStatus=$amountStatus, " +
                "payStatus=$payStatus, inScanType=$inScanType, outScanType=$outScanType, tripStatus=$tripStatus, orderType=$orderType)"
    }
}
