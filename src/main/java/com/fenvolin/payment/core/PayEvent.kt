package com.fenvolin.payment.core

/**
 * @Name    : PayEvent
 * @Package : com.fenvolin.payment.core
 */
data class PayEvent(var result: Int = 0, var what: Int = 0)
