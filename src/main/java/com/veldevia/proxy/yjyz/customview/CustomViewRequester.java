/*
 * Creates custom view implementations by reflection: setImplement calls the class's no-argument
 * constructor, and any failure is logged and yields null, so defaultImpl can return null.
 */
package com.veldevia.proxy.yjyz.customview;

import log.Logger;

/**
 * 本class负责创建CustomView的实现实例
 */
public class CustomViewRequester {
    public CustomViewRequester() {

    }

    private <T extends CustomViewImpl> T setImplement(Class<T> customView) {
        try {
            return customView.newInstance();
        } catch (Throwable e) {
            Logger.getInstance().error(e);
        }
        return null;
    }

    public DefaultImpl defaultImpl() {
        return setImplement(DefaultImpl.class);
    }

}
