package model;

/** The final one-tap login token: the token, the operator's auth code and the operator name. */
public class AccessToken {
    private final String token;
    private final String authCode;
    private final String operator;

    public AccessToken(String token, String authCode, String operator) {
        this.token = token;
        this.authCode = authCode;
        this.operator = operator;
    }

    public String getToken() {
        return token;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getOperator() {
        return operator;
    }
}
