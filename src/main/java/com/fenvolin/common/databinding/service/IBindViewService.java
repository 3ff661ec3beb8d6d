/*
 * Declares a hook a service runs once its DataBinding view is bound; both the default method and
 * the DefaultImpls helper do nothing.
 */
package com.fenvolin.common.databinding.service;

import android.content.Context;

/**
 * 可与DataBinding组合使用的服务
 */
public interface IBindViewService {

    /**
     * 视图绑定完成
     */
    default void onViewBound(Context context) {
    }

    final class DefaultImpls {
        // 默认不做任何处理
        public static void onViewBound(IBindViewService service, Context context) {
        }
    }

}
