// Stand-in for the Alipay-inside SDK's ride-code request (not the real SDK).
package com.alipay.android.phone.inside.api.model.buscode;

import com.alipay.android.phone.inside.api.model.BaseOpenAuthModel;

public class BusGenModel extends BaseOpenAuthModel {
    private String cardType;

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }
}
