package org.bridato.zyhmetrosdk.bean

/**
 * User id and token, plus a mutable, nullable list of payment accounts.
 */
data class UserInfo(
    val userId: String,
    val token: String,
    //支付方式列表
    var payMethodList: ArrayList<PayAccount>? = null
)
