/*
 * Holds the current session in process-wide mutable state: user info, a QR code seed and a flag.
 * Token and pay-account reads go through userInfo and fall back to an empty string or null when no
 * user is set. clearUserData resets userInfo and qrCodeSeed and calls RsaSigner.clearPrivateKey.
 */
package org.bridato.zyhmetrosdk.utils

import metro.RsaSigner
import org.bridato.zyhmetrosdk.bean.PayAccount
import org.bridato.zyhmetrosdk.bean.QrCodeSeed
import org.bridato.zyhmetrosdk.bean.UserInfo

object UserManager {
    var userInfo: UserInfo? = null
    var qrCodeSeed: QrCodeSeed? = null
    var isSignWechat = false

    /**
     * Returns an empty string, not null, when no user is set or the token is null.
     */
    fun getToken() = userInfo?.token ?: ""

    fun getPayAccountList() = userInfo?.payMethodList
    /**
     * 获取默认的支付方式
     * @return Pair 支付方式的字符串名，以及该支付方式是否取自锁定的账户（没有生效的账户时为true）
     */
    fun getDefaultPaymentMethod(): Pair<String, Boolean> {
        // An active account always wins over a locked one. With [locked A, active B] the result is
        // (B.payMethod, false), with only [locked A] it is (A.payMethod, true), and a null list,
        // an empty list or no match gives ("", false).
        val accountList = getPayAccountList()
        if (!accountList.isNullOrEmpty()) {
            var payAccount: PayAccount? =
                accountList.firstOrNull { account -> account.active }
            if (payAccount != null) { // 生效的支付方式，读取该字符串
                return Pair(payAccount.payMethod, false)
            } else { // 锁定的支付方式
                payAccount = accountList.find { account -> account.locked }
                if (payAccount != null) { // 不为空，返回该字符串并标记为锁定
                    return Pair(payAccount.payMethod, true)
                }
            }
        }
        return Pair("", false)
    }
    /**
     * 清空用户信息
     */
    fun clearUserData() {
        userInfo = null
        qrCodeSeed = null
        RsaSigner.clearPrivateKey()
    }
}
