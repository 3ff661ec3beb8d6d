/*
 * Holds a card number and a sign value as strings. Both getters return "" for null, so an unset
 * value reads as empty.
 */
package com.belrifen.lib.model.body;

public class OpenTcardBody {

    /** 卡号 */
    private String cardNo;
    /** 签名 */
    private String sign;

    public String getCardNo() {
        return cardNo == null ? "" : cardNo;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
