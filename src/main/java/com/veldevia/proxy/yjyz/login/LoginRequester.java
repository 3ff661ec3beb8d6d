/*
 * Creates login implementations reflectively through their no-argument constructors; a failure is
 * logged and defaultImpl then returns null, so callers must check for it.
 */
package com.veldevia.proxy.yjyz.login;

import log.Logger;

/**
 * 本class负责创建抽象类Login的实现实例
 */
public class LoginRequester {


    public LoginRequester() {
    }

    private <T extends LoginImpl> T setImplement(Class<T> login) {
        try {
            return login.newInstance();
        } catch (Throwable e) {
            Logger.getInstance().error(e);
        }
        return null;
    }

    public DefaultImpl defaultImpl() {
        return setImplement(DefaultImpl.class);
    }

}
