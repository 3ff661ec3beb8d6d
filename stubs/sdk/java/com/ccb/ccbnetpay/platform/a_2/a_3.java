// Stand-in for the CCB pay SDK's Alipay-through-CCB request builder (not the real SDK).
package com.ccb.ccbnetpay.platform.a_2;

public class a_3 extends com.ccb.ccbnetpay.platform.Platform.Builder<a_3> {
}
