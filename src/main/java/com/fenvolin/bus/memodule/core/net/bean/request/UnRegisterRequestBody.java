package com.fenvolin.bus.memodule.core.net.bean.request;

import com.zt.publicmodule.core.net.bean.CommonRequestBody;

/**
 * 注销请求体
 */

public class UnRegisterRequestBody extends CommonRequestBody {
}
