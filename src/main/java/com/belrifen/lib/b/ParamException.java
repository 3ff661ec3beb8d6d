package com.belrifen.lib.b;

/** A call's arguments cannot be used (RidingCode's parameter check). */
public class ParamException extends Exception {
    public ParamException(String message) {
        super(message);
    }
}
