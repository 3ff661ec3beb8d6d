/*
 * Holds one decoded API envelope: a generic payload under "data", a nested Msg carrying "code" and
 * "message" strings, and a "success" flag. The JSON keys come from the @Json names. The adapters
 * in this package read and write the fields only through these getters and setters. toString
 * labels its output ApiGatewayResponse and lists msg, success, then data.
 */
package com.fenvolin.common.network;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ApiResponse<T> {
    @Json(name = "data")
    private T data;

    @Json(name = "msg")
    private Msg msg;

    @Json(name = "success")
    private boolean success;

    public final T getData() {
        return this.data;
    }

    public final Msg getMsg() {
        return this.msg;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMsg(Msg msg) {
        this.msg = msg;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "ApiGatewayResponse(msg=" + this.msg + ", success=" + this.success + ", data=" + this.data + ')';
    }

    @JsonClass(generateAdapter = true)
    public static final class Msg {
        @Json(name = "code")
        private String code;

        @Json(name = "message")
        private String message;

        public final String getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }

        public final void setCode(String code) {
            this.code = code;
        }

        public final void setMessage(String message) {
            this.message = message;
        }
    }
}
