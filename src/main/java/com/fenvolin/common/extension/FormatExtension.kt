/*
 * Formats numbers as text: a null number prints as zero and a null count means two decimals, using
 * the default locale.
 */
package com.fenvolin.common.extension

import java.math.BigDecimal
import java.math.RoundingMode

fun Int?.decimalFormat(count: Int? = 2): String {
    return String.format("%.${count ?: 2}f", this?.toFloat() ?: 0f)
}

fun Float?.decimalFormat(count: Int? = 2): String {
    return String.format("%.${count ?: 2}f", this ?: 0f)
}

/**
 * Divides by 100 and always shows two decimals, so 150 gives 1.50 and 1234 gives 12.34.
 */
fun Int.toYuan():String{
    val s = (this / 100.00).toString()
    val bigDecimal = BigDecimal(s)
    return bigDecimal.setScale(2,RoundingMode.HALF_UP).toPlainString()
}
