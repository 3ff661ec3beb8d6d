/*
 * Serializable holder for a received push message, with every field kept as a string: text, link,
 * creation time, message id, and flags for jump target, login need, status and types. The
 * constants name the expected string values of jumpType and isNeedLogin, so callers compare with
 * equals, as in JUMP_TYPE_WEB.equals(model.getJumpType()). Nothing here checks that a field holds
 * one of those values.
 */
package com.zt.publicmodule.core.model;

import java.io.Serializable;

/**
 * 推送接收解析model
 */

public class PushModel implements Serializable {

    /**
     * Changing serialVersionUID makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7890431491562537468L;
    private String title;
    private String content;
    private String detailUrl;
    private String createTime;
    private String messageId;
    private String jumpType;
    private String isNeedLogin;
    private String subwayTag;
    private String status;
    private String messageType;
    private String titleType;

    /**
     * The jumpType codes "1" to "4" name web, mini program, native and Flutter targets; this class
     * attaches no behaviour to them.
     */
    public static final String JUMP_TYPE_WEB = "1";
    public static final String JUMP_TYPE_MINI_APP = "2";
    public static final String JUMP_TYPE_NATIVE = "3";
    public static final String JUMP_TYPE_FLUTTER = "4";

    /**
     * isNeedLogin is a string flag, not a boolean. "1" and "0" are the named values, and null or
     * any other text matches neither constant.
     */
    public static final String NEED_LOGIN = "1";
    public static final String NO_NEED_LOGIN = "0";

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getIsNeedLogin() {
        return isNeedLogin;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getStatus() {
        return status;
    }

    public String getSubwayTag() {
        return subwayTag;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setIsNeedLogin(String isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubwayTag(String subwayTag) {
        this.subwayTag = subwayTag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }
}
