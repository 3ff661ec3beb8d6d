/*
 * Defines the SDK's error codes, each pairing a number with a message. The message is looked up
 * once in the app's string resources and falls back to an English default. Callers such as
 * DefaultImpl turn raw codes into constants through valueOf(int) and wrap them in YJYZException,
 * which copies the code and message.
 */
package com.veldevia.proxy.yjyz.exception;

import util.ResUtils;

import sdk.AppContext;

/**
 * 错误定义
 */
public enum YJYZErr {

    //1001
    C_UNSUPPORTED_OPERATOR(1001, "Unsupported operator"),
    //1002
    C_PHONE_INVALID(1002, "Invalid phone"),
    //1003
    C_NO_SIM(1003, "No sim"),
    //1004
    C_LACK_OF_PERMISSIONS(1004, "Lack of necessary permissions"),
    //1005
    C_CELLULAR_DISABLED(1005, "Cellular disabled"),



    //1006
    C_PRIVACY_NOT_ACCEPTED_ERROR(1006, "privacy Not accepted error"),
    //1007
    C_INIT_TIMEOUT(1007, "yjyz init time out"),
    //1008
    C_PREVERIFY_TIMEOUT(1008, "yjyz preverify time out"),
    //1009
    C_AUTHPAGE_TIMEOUT(1009,"yjyz open authpage time out"),
    //1010
    C_VERIFY_TIMEOUT(1010,"yjyz verify time out"),
    // one key
    //1011
    C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR(1011, "Obtain operator config error"),
    //1012
    @Deprecated
    C_ONE_KEY_LOGIN_ERR(1012, "login error"),
    //1013
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR(1013, "Obtain access code from operator error"),
    //1014
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR(1014, "Obtain access token from operator error"),
    //1015
    C_ONE_KEY_OBTAIN_SERVER_TOKEN_ERR(1015, "Obtain server token error"),

    C_MISSING_REQUIRED_PARAMS(1105, "Missing required parameters"),
    C_ILLEGAL_PARAMS(1106, "Illegal parameters"),
    C_RESPONSE_DATA_ABNORMAL(1107, "Response data from server abnormal"),

    C_NETWORK_ERROR(1108, "Network error"),
    C_UNKNOWN_ERROR(1109, "Unknown error"),

    ;

    /**
     * Numeric code reported to callers; the constants use 1001-1015 and 1105-1109.
     */
    private int code;
    /**
     * Fixed when the constant is built, so string resources that change later are not picked up.
     */
    private String message;

    /**
     * Runs once per constant during enum class initialization, so the resource lookup happens when
     * the enum is first touched.
     */
    YJYZErr(int code, String defaultMsg) {
        this.code = code;
        this.message = getErrMsg(code,defaultMsg);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Builds a resource key from the code, for example 1003 gives yjyz_error_msg_1003. A positive
     * identifier means the app defines that string and it is returned; an id of 0 or less falls
     * back to defaultMsg.
     */
    public static String getErrMsg(int code,String defaultMsg){
        String key = "yjyz_error_msg_" + code;
        int id = ResUtils.getIdentifier(AppContext.getContext(),key);
        if (id>0){
            return AppContext.getContext().getString(id);
        } else {
            return defaultMsg;
        }
    }

    /**
     * Overloads the enum's built-in valueOf(String) to map a numeric code back to its constant.
     * Any code not listed, such as 0 or 1016, falls through to C_UNKNOWN_ERROR rather than
     * returning null.
     */
    public static YJYZErr valueOf(int code) {
        switch (code) {
            case 1001:
                return C_UNSUPPORTED_OPERATOR;
            case 1002:
                return C_PHONE_INVALID;
            case 1003:
                return C_NO_SIM;
            case 1004:
                return C_LACK_OF_PERMISSIONS;
            case 1005:
                return C_CELLULAR_DISABLED;
            case 1006:
                return C_PRIVACY_NOT_ACCEPTED_ERROR;
            case 1007:
                return C_INIT_TIMEOUT;
            case 1008:
                return C_PREVERIFY_TIMEOUT;
            case 1009:
                return C_AUTHPAGE_TIMEOUT;
            case 1010:
                return C_VERIFY_TIMEOUT;
            case 1011:
                return C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR;
            case 1012:
                return C_ONE_KEY_LOGIN_ERR;
            case 1013:
                return C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR;
            case 1014:
                return C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR;
            case 1015:
                return C_ONE_KEY_OBTAIN_SERVER_TOKEN_ERR;
        }

        // Second block covers the 11xx parameter, response and network codes; 1109 is returned
        // here explicitly and also by the fallback below.
        switch (code) {
            case 1105:
                return C_MISSING_REQUIRED_PARAMS;
            case 1106:
                return C_ILLEGAL_PARAMS;
            case 1107:
                return C_RESPONSE_DATA_ABNORMAL;
            case 1108:
                return C_NETWORK_ERROR;
            case 1109:
                return C_UNKNOWN_ERROR;
        }

        return C_UNKNOWN_ERROR;
    }
}
