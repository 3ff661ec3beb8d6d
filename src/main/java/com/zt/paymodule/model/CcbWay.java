package com.zt.paymodule.model;

/** A pay way offered through the CCB platform: 1 Alipay, 2 WeChat, 3 CCB Long Pay, 4 UnionPay. */
public class CcbWay {
    private final int id;
    private final String name;

    public CcbWay(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
