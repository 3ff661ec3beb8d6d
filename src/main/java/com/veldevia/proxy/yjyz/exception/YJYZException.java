/*
 * Checked exception that carries a numeric error code alongside the message, built either from a
 * YJYZErr constant or from an explicit code and text.
 */
package com.veldevia.proxy.yjyz.exception;

import util.StringUtils;

public class YJYZException extends Exception {
    /**
     * Stays 0 when built from a bare Throwable, since that constructor sets no code.
     */
    public int code;

    public YJYZException(Throwable throwable) {
        super(throwable);
    }

    public YJYZException(YJYZErr e) {
        super(e.getMessage());
        this.code = e.getCode();
    }

    public YJYZException(YJYZErr e, Throwable cause) {
        super(e.getMessage(), cause);
        this.code = e.getCode();
    }

    public YJYZException(int code, String message) {
        super(message);
        this.code = code;
    }

    public YJYZException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Produces JSON-like text such as {"code": 1003, "message": "No sim"} when the default
        // message is in use.
        return StringUtils.newStringBuilder("{\"code\": ").append(code).append(", \"message\": \"").append(getMessage()).append("\"}").toString();
    }

}
