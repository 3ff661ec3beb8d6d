/*
 * Abstract base for custom view implementations; adds only a no-argument constructor.
 */
package com.veldevia.proxy.yjyz.customview;

/**
 * 自定义view
 * <p/>
 * 在此类型内自定义ui实例
 *
 */
abstract class CustomViewImpl extends CustomView {

    public CustomViewImpl() {
        super();
    }


}
