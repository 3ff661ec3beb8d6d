/*
 * Serializable holder for three string fields that start as empty strings. The Moshi annotation
 * requests a generated adapter, and the setters store whatever they receive, null included.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class NewUserInfo implements Serializable {

  private String createTime = "";

  private String loginName = "";

  private String nickName = "";

  public final String getCreateTime() {
    return this.createTime;
  }

  public final String getLoginName() {
    return this.loginName;
  }

  public final String getNickName() {
    return this.nickName;
  }

  public final void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public final void setLoginName(String loginName) {
    this.loginName = loginName;
  }

  public final void setNickName(String nickName) {
    this.nickName = nickName;
  }
}
