package com.zt.publicmodule.core.net.bean;

import java.io.Serializable;

/** The logged-in account as the login answer gives it and UserManager keeps it. */
public class LoginInfo implements Serializable {

    private String loginAccountId;
    private String loginName;
    private java.util.List<ThridUserListEntity> thridUserList;

    /** A third-party account bound to the login (channel 3: the self-issued card's). */
    public static class ThridUserListEntity implements Serializable {
        private int channelId;
        private String userId;

        public int getChannelId() {
            return channelId;
        }

        public String getUserId() {
            return userId;
        }
    }

    /** The account's own fields of the same login answer, as the profile screens read them. */
    public static class LoginAccountEntity implements Serializable {
        private String loginAccountId;
        private String loginName;
        private String nickName;
        private String avatar;

        public String getLoginAccountId() {
            return loginAccountId;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public java.util.List<ThridUserListEntity> getThridUserList() {
        return thridUserList == null ? new java.util.ArrayList<>() : thridUserList;
    }

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public String getLoginName() {
        return loginName;
    }
}
