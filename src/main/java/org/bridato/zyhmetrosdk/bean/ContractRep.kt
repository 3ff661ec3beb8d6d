/*
 * Wraps a nullable list of Contract records, null unless supplied.
 */
package org.bridato.zyhmetrosdk.bean

data class ContractRep(
    val contractList: ArrayList<Contract>? = null
) {
    override fun toString(): String {
        return "ContractRep(contractList=$contractList)"
    }
}
