package errors;

/** The one-tap login SDK's own error codes (1001-1015 as YJYZErr knows them). */
public enum ErrorCode {
    C_NO_SIM(1003, "No sim"),
    C_INIT_TIMEOUT(1007, "init time out"),
    C_INIT_CARRIER_ERROR(1011, "Init carrier sdk error"),
    C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR(1011, "Obtain operator config error"),
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR(1013, "Obtain access code from operator error"),
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR(1014, "Obtain access token from operator error"),
    C_ONE_KEY_OBTAIN_SERVER_TOKEN_ERR(1015, "Obtain server token error"),
    C_RESPONSE_DATA_ABNORMAL(1107, "Response data from server abnormal"),
    C_NETWORK_ERROR(1108, "Network error"),
    C_UNKNOWN_ERROR(1109, "Unknown error");

    public final int code;
    public final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
