/*
 * Serializable card record whose mutable, nullable fields hold card, city, company and
 * payment-pattern data, plus helpers that turn raw codes into boolean checks. channelId drives the
 * gold (4) and Tqr (31) checks, cardStatus 1 or 2 marks a received card, and goldCustZone feeds
 * goldExtCardType. The companion constants name these codes.
 */
package com.fenvolin.code.model

import android.text.TextUtils
import java.io.Serializable

class CardInfoItem : Serializable {

    var cardName: String? = null
    var iconUrl: String? = null
    var cardNo: String? = null
    var cardType: String? = null
    var cityName: String? = null
    var areaShort: String? = null
    var cardStatus: Int? = 0
    var codeStatus: Int? = 0
    var cardImage: String? = null
    var channelId: Int? = 0
    var needCertification: String? = null
    var needDeposit: String? = null
    var configureDepositValue: String? = null
    var version: Int? = 0
    var cityCode: String? = null
    var appKey: String? = null
    var appId: String? = null
    var companyNum: String? = null
    var companyName: String? = null
    var defaultCardPattern: Int? = 0
    var afterPayPatternIcon: String? = null
    var afterPayPatternCopy: String? = null
    var storePatternIcon: String? = null
    var storePatternCopy: String? = null
    var goldCustZone: Int? = 0

    var xiaomaCardId: String? = null

    /**
     * Special card type when goldCustZone marks a special card, otherwise the normal card type.
     */
    val goldExtCardType: Int
        get() {
            // Both fallbacks give GOLD_CUST_NORMAL_CARD, so only a goldCustZone of 4 yields 4;
            // zone 0, null or any other value yields 1.
            var extCardType = GOLD_CUST_NORMAL_CARD
            if (this.asGoldSpecialCard()) {
                extCardType = GOLD_CUST_SPECIAL_CARD
            } else if (this.asGoldNormalCard()) {
                extCardType = GOLD_CUST_NORMAL_CARD
            }
            return extCardType
        }

    /**
     * True when cardStatus is ENABLE (1) or DISABLE (2); NO_RECEIVE, REVOKE and null give false.
     */
    val isReceiveCard: Boolean
        get() = cardStatus != null && cardStatus == 1 || cardStatus != null && cardStatus == 2

    fun asGoldCard(): Boolean {
        return channelId != null && channelId == 4
    }

    fun asGoldNormalCard(): Boolean {
        // Compares against GOLD_LOCAL_NORMAL_CARD (0), not GOLD_CUST_NORMAL_CARD (1); goldCustZone
        // defaults to 0, so a fresh item counts as gold normal.
        return goldCustZone != null && goldCustZone == GOLD_LOCAL_NORMAL_CARD
    }

    fun asGoldSpecialCard(): Boolean {
        return goldCustZone != null && goldCustZone == GOLD_CUST_SPECIAL_CARD
    }

    fun asTqrCard(): Boolean {
        return channelId != null && channelId == 31
    }

    fun isNeedCertification(): Boolean {
        // Only the exact string "1" counts; null or any other text gives false, and isNeedDeposit
        // applies the same rule.
        return TextUtils.equals(needCertification, "1")
    }

    fun isNeedDeposit(): Boolean {
        return TextUtils.equals(needDeposit, "1")
    }

    companion object {

        const val NO_RECEIVE = 0
        const val ENABLE = 1
        const val DISABLE = 2
        const val REVOKE = 3

        const val AFTER_PAY_PATTERN = 1
        const val STORE_PATTERN = 2

        const val GOLD_CUST_NORMAL_CARD = 1
        const val GOLD_CUST_SPECIAL_CARD = 4

        const val GOLD_LOCAL_NORMAL_CARD = 0
        const val GOLD_LOCAL_SPECIAL_CARD = 4
    }

}
