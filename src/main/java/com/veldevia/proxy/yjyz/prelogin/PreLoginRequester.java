package com.veldevia.proxy.yjyz.prelogin;

/** Creates the pre-login (number pre-fetch) implementation. */
public class PreLoginRequester {
    public PreLoginImpl defaultImpl() {
        return new PreLoginImpl();
    }
}
