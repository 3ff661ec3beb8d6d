package errors;

/** An error of the one-tap login SDK: a code, a message and an optional cause. */
public class SdkError extends Exception {
    private final int code;

    public SdkError(int code, String message) {
        super(message);
        this.code = code;
    }

    public SdkError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public SdkError(ErrorCode e) {
        this(e.code, e.message);
    }

    public SdkError(ErrorCode e, Throwable cause) {
        this(e.code, e.message, cause);
    }

    public SdkError(Throwable cause) {
        this(ErrorCode.C_UNKNOWN_ERROR.code, cause == null ? null : cause.getMessage(), cause);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "{\"code\": " + code + ", \"message\": \"" + getMessage() + "\"}";
    }
}
