/*
 * Holds three nullable agreement URL strings, each defaulting to empty, and toString prints all
 * three.
 */
package org.bridato.zyhmetrosdk.bean

data class AgreementUrl(
    var seedAgreementUrl: String? = "",
    var serviceAgreementUrl: String? = "",
    var userAgreementUrl: String? = ""
) {
    override fun toString(): String {
        return "AgreementUrl(seedAgreementUrl=$seedAgreementUrl, serviceAgreementUrl=$serviceAgreementUrl, userAgreementUrl=$userAgreementUrl)"
    }
}
