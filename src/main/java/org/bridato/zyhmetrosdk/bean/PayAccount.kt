/*
 * Pairs a payment method name with its active and locked flags.
 */
package org.bridato.zyhmetrosdk.bean

data class PayAccount(val payMethod: String, val active: Boolean, val locked: Boolean)
