/*
 * Immutable record of one pay method's code, display name, and active, locked and signed flags,
 * all printed by toString.
 */
package org.bridato.zyhmetrosdk.bean

data class Contract(

    val payMethod: String,
    val payMethodName: String,
    val isActive:Boolean,
    val isLocked:Boolean,
    val isSigned:Boolean
    ) {
    override fun toString(): String {
        return "Contract(payMethod=$payMethod, payMethodName=$payMethodName, isActive=$isActive, isLocked=$isLocked, isSigned=$isSigned)"
    }
}
