package com.zt.publicmodule.core.net.bean;

/** The bus-pay server's answer: its code ("00000" for success), message (result) and data. */
public class ResultEntity<T> {
    private String code;
    private String result;
    private T data;

    public String getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}
