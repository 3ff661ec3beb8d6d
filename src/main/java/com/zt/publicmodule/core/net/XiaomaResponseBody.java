/*
 * Wraps a server reply: a success flag, a message with a code and text, and a typed data payload.
 */
package com.zt.publicmodule.core.net;

import android.text.TextUtils;

import java.io.Serializable;

public class XiaomaResponseBody<T> implements Serializable{
	private boolean success;
	private MsgEntity msg;
	private T data;

	public T getData() {
		return data;
	}

	public MsgEntity getMsg() {
		return msg;
	}

	/**
	 * Judges success by the message code alone: true only when msg exists and its code equals
	 * REQUEST_SUC ("20000"); the success field is not consulted.
	 */
	public boolean isRequestSuccessful() {
		return null != msg && TextUtils.equals(MsgEntity.REQUEST_SUC,msg.code);
	}


	public static class MsgEntity implements Serializable{
		public static String REQUEST_SUC="20000";
		private String code;
		private String message;

		public String getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}
	}
}
