// Stand-in for the CCB pay SDK's WeChat-through-CCB request builder (not the real SDK).
package com.ccb.ccbnetpay.platform.e_2;

public class a_2 extends com.ccb.ccbnetpay.platform.Platform.Builder<a_2> {
}
