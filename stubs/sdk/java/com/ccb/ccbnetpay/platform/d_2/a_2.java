// Stand-in for the CCB pay SDK's UnionPay-through-CCB request builder (not the real SDK).
package com.ccb.ccbnetpay.platform.d_2;

public class a_2 extends com.ccb.ccbnetpay.platform.Platform.Builder<a_2> {
}
