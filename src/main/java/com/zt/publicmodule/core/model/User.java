package com.zt.publicmodule.core.model;

/** The user whose collected lines the old bus modules upload; phone is "" when nobody is logged in. */
public class User {
    private final String phone;

    public User(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
