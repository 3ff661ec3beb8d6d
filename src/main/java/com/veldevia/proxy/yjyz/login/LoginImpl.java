/*
 * Adds per-operator disable flags read from the YJYZ_SP preferences. The flags stay false, the
 * Java default, until getOperaters copies the stored values in.
 */
package com.veldevia.proxy.yjyz.login;

import bj.SpUtils;

import sdk.AppContext;

/**
 * 实现抽象Login
 *
 */

abstract class LoginImpl extends Login {

    public boolean ctccDisabled;
    public boolean cuccDisabled;
    public boolean cmccDisabled;
    public SpUtils sp;


    public LoginImpl() {

        super();
        // Opened in the constructor so getOperaters can read without further setup.
        sp = new SpUtils(AppContext.getContext());
        sp.init("YJYZ_SP", 1);
    }

    public void getOperaters() {
        ctccDisabled = sp.getBoolean("disable_ctcc");
        cuccDisabled = sp.getBoolean("disable_cucc");
        cmccDisabled = sp.getBoolean("disable_cmcc");
    }


}
