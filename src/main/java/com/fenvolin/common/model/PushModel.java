/*
 * Serializable holder for push-message fields, all strings, with plain getters and setters and no
 * validation. The Moshi annotation requests a generated adapter.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class PushModel implements Serializable {

  /**
   * Every field stays null until a setter runs, so any getter may return null.
   */
  private String content;

  private String createTime;

  private String detailUrl;

  private String jumpType;

  private String messageId;

  private String messageType;

  private String status;

  private String subwayTag;

  private String title;

  private String titleType;

  /**
   * Holds a String rather than a boolean, so callers decide what its text means; its accessors are
   * isNeedLogin() and setNeedLogin().
   */
  private String isNeedLogin;

  public final String getContent() {
    return this.content;
  }

  public final String getCreateTime() {
    return this.createTime;
  }

  public final String getDetailUrl() {
    return this.detailUrl;
  }

  public final String getJumpType() {
    return this.jumpType;
  }

  public final String getMessageId() {
    return this.messageId;
  }

  public final String getMessageType() {
    return this.messageType;
  }

  public final String getStatus() {
    return this.status;
  }

  public final String getSubwayTag() {
    return this.subwayTag;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getTitleType() {
    return this.titleType;
  }

  public final String isNeedLogin() {
    return this.isNeedLogin;
  }

  public final void setContent(String content) {
    this.content = content;
  }

  public final void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public final void setDetailUrl(String detailUrl) {
    this.detailUrl = detailUrl;
  }

  public final void setJumpType(String jumpType) {
    this.jumpType = jumpType;
  }

  public final void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public final void setMessageType(String messageType) {
    this.messageType = messageType;
  }

  /**
   * Pairs with isNeedLogin(), and stores a null argument as it is.
   */
  public final void setNeedLogin(String isNeedLogin) {
    this.isNeedLogin = isNeedLogin;
  }

  public final void setStatus(String status) {
    this.status = status;
  }

  public final void setSubwayTag(String subwayTag) {
    this.subwayTag = subwayTag;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setTitleType(String titleType) {
    this.titleType = titleType;
  }
}
