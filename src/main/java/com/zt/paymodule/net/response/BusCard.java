package com.zt.paymodule.net.response;

/**
 * One of the user's ride cards as the bus-pay server lists them: its kind ("aliCard", "selfCard",
 * "goldCard"), the pay channel it rides on (1 Alipay-inside, 3 self-issued, 4 gold card), its
 * number and its state (1 in use, 2 disabled, 3 being returned).
 */
public class BusCard {
    private String cardType;
    private String cardNo;
    private int cardStatus;
    private int channelId;

    public String getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public int getChannelId() {
        return channelId;
    }
}
