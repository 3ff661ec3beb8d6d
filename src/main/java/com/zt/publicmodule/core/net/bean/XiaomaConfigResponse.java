/*
 * Configuration response read by Gson. Five deprecated lists of XiaomaConfig arrive under the
 * numeric JSON keys "20" to "24", next to a coupon text, a card list and a user-agreement link.
 * For each deprecated list except appAuth's raw accessors, a single-item getter returns its first
 * entry, or null when the list is null or empty, so callers that want one item need not check the
 * list themselves. CardListEntity is the element type of cardList.
 */
package com.zt.publicmodule.core.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class XiaomaConfigResponse {

    @SerializedName(value = "22")
    @Deprecated
    private List<XiaomaConfig> userProtocolList;// 用户协议
    @SerializedName(value = "20")
    @Deprecated
    private List<XiaomaConfig> appAuthList;
    @SerializedName(value = "21")
    @Deprecated
    private List<XiaomaConfig> contactUsList;// 联系我们
    @SerializedName(value = "23")
    @Deprecated
    private List<XiaomaConfig> shareAppList;
    @SerializedName(value = "24")
    @Deprecated
    private List<XiaomaConfig> onlineHelpList;
    /**
     * coupon, cardList and yonghuxieyilink carry no SerializedName, so Gson matches them by field
     * name. Renaming any of these fields changes the JSON key it expects.
     */
    private String coupon; // 优惠券描述
    private List<CardListEntity> cardList; //卡片列表
    private String yonghuxieyilink; // 用户协议链接

    /**
     * Returns only the first element and ignores any later entries. Null covers both a missing key
     * and an empty array, so callers must null-check the result.
     */
    public XiaomaConfig getAppAuth() {
        if (appAuthList != null && appAuthList.size() > 0) {
            return appAuthList.get(0);
        }
        return null;
    }

    public List<XiaomaConfig> getAppAuthList() {
        return appAuthList;
    }

    public String getYonghuxieyilink() {
        return yonghuxieyilink;
    }

    public List<CardListEntity> getCardList() {
        return cardList;
    }

    public XiaomaConfig getContactUs() {
        if (contactUsList != null && contactUsList.size() > 0) {
            return contactUsList.get(0);
        }
        return null;
    }

    public List<XiaomaConfig> getContactUsList() {
        return contactUsList;
    }

    public String getCoupon() {
        return coupon;
    }

    public XiaomaConfig getOnlineHelp() {
        if (onlineHelpList != null && onlineHelpList.size() > 0) {
            return onlineHelpList.get(0);
        }
        return null;
    }

    public List<XiaomaConfig> getOnlineHelpList() {
        return onlineHelpList;
    }

    public XiaomaConfig getShareApp() {
        if (shareAppList != null && shareAppList.size() > 0) {
            return shareAppList.get(0);
        }
        return null;
    }

    public List<XiaomaConfig> getShareAppList() {
        return shareAppList;
    }

    public List<XiaomaConfig> getUserProtocolList() {
        return userProtocolList;
    }

    /**
     * Applies the same first-element-or-null rule as the other single-item getters to the list
     * under key "22".
     */
    public XiaomaConfig getUserProtol() {
        if (userProtocolList != null && userProtocolList.size() > 0) {
            return userProtocolList.get(0);
        }
        return null;
    }

    public void setAppAuthList(List<XiaomaConfig> appAuthList) {
        this.appAuthList = appAuthList;
    }

    public void setCardList(List<CardListEntity> cardList) {
        this.cardList = cardList;
    }

    public void setContactUsList(List<XiaomaConfig> contactUsList) {
        this.contactUsList = contactUsList;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setOnlineHelpList(List<XiaomaConfig> onlineHelpList) {
        this.onlineHelpList = onlineHelpList;
    }

    public void setShareAppList(List<XiaomaConfig> shareAppList) {
        this.shareAppList = shareAppList;
    }

    public void setUserProtocolList(List<XiaomaConfig> userProtocolList) {
        this.userProtocolList = userProtocolList;
    }

    /**
     * Card entry with an int index, which stays 0 when absent from the JSON, and a card-number
     * string. It is Serializable, unlike the enclosing response, so a single entry can be passed
     * on by itself.
     */
    public static class CardListEntity implements Serializable {
        private int cardIndex;
        private String cardNo;

        public int getCardIndex() {
            return cardIndex;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardIndex(int cardIndex) {
            this.cardIndex = cardIndex;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }


}
