/*
 * Empty subclass of JCommonService; all of its behaviour comes from the JPush superclass.
 */
package com.fenvolin.xiaomaBus.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
