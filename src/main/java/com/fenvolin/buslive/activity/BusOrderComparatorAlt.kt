package com.fenvolin.buslive.activity

import com.fenvolin.buslive.model.BusLive
import kotlin.jvm.internal.Lambda

// Orders by bus order, descending; a null entry compares as equal.
object BusOrderComparatorAlt : Lambda<Int>(2), (BusLive?, BusLive?) -> Int {
    override fun invoke(o1: BusLive?, o2: BusLive?): Int {
        // Example: orders 5 and 2 give -3, so 5 sorts first. The subtraction assumes the orders
        // are far from the Int limits.
        return if (o1 != null && o2 != null) o2.busOrder - o1.busOrder else 0
    }
}
