// Stand-in for the ride-code vendor SDK's recharge order (not the real SDK): the pay data the
// app pays with, and serviceFee "1" when the order is paid through the CCB platform (then payData
// holds the platform's signed request, {data, sign}).
package com.xiaoma.TQR.accountcodelib.model.info;

public class PayInfo {
    private String serviceFee;
    private Object payData;

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public Object getPayData() {
        return payData;
    }

    public void setPayData(Object payData) {
        this.payData = payData;
    }
}
