package com.zt.publicmodule.core.net.bean;

import java.io.Serializable;

/** The logged-in account as the login answer gives it and UserManager keeps it. */
public class LoginInfo implements Serializable {

    private String loginAccountId;
    private String loginName;

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public String getLoginName() {
        return loginName;
    }
}
