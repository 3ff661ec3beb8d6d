// Stand-in for the Alipay-inside SDK's card-claim request (not the real SDK).
package com.alipay.android.phone.inside.api.model.buscode;

import com.alipay.android.phone.inside.api.model.BaseOpenAuthModel;

public class BusReceiveCardModel extends BaseOpenAuthModel {
    private String cardType;

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }
}
