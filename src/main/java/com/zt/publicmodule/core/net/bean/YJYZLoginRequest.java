/*
 * Login request body that adds four String values to the inherited CommonRequestBody fields: an
 * operator token, an operator type, a token and a phone operator. Each has a plain getter and
 * setter, and any value not set stays null.
 */
package com.zt.publicmodule.core.net.bean;

public class YJYZLoginRequest extends CommonRequestBody {

    private String operatorToken;

    private String operatorType;

    private String token;
    private String phoneOperator;

    public String getOperatorToken() {
        return operatorToken;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getPhoneOperator() {
        return phoneOperator;
    }

    public String getToken() {
        return token;
    }

    public void setOperatorToken(String operatorToken) {
        this.operatorToken = operatorToken;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public void setPhoneOperator(String phoneOperator) {
        this.phoneOperator = phoneOperator;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
