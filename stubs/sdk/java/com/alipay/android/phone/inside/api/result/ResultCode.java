// Stand-in for the Alipay-inside SDK's result code (not the real SDK): a value and its text.
package com.alipay.android.phone.inside.api.result;

public class ResultCode {
    /** The Alipay-inside card is not opened for this app: no auth, no card, no code. */
    public static final ResultCode NOT_OPENED = new ResultCode("NOT_OPENED", "支付宝乘车卡未开通");
    private final String value, memo;

    public ResultCode(String value, String memo) {
        this.value = value;
        this.memo = memo;
    }

    public String getValue() {
        return value;
    }

    public String getMemo() {
        return memo;
    }
}
