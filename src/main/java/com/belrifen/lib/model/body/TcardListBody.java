/*
 * Holds seven strings for one card entry: two picture values, a balance, a card name, an open
 * flag, openId and orgCode. Each setter stores its argument unchecked, and every getter returns ""
 * in place of null.
 */
package com.belrifen.lib.model.body;

public class TcardListBody {

    /** 背面插图 */
    private String backPic;
    /** 余额 */
    private String balance;
    /** 卡名称 */
    private String cardName;
    private String isOpen;
    private String openId;
    private String orgCode;
    /** 正面插图 */
    private String pic;

    /**
     * The picture values are stored as given. Nothing here loads, decodes or checks them.
     */
    public String getBackPic() {
        return backPic == null ? "" : backPic;
    }

    /**
     * The balance is text. An unset balance reads as "", which numeric parsing rejects, so check
     * for empty before converting.
     */
    public String getBalance() {
        return balance == null ? "" : balance;
    }

    public String getCardName() {
        return cardName == null ? "" : cardName;
    }

    /**
     * The open flag is a string, not a boolean. Code testing it must compare strings, and an unset
     * flag reads as "".
     */
    public String getIsOpen() {
        return isOpen == null ? "" : isOpen;
    }

    public String getOpenId() {
        return openId == null ? "" : openId;
    }

    public String getOrgCode() {
        return orgCode == null ? "" : orgCode;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
