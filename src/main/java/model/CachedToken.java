package model;

/**
 * A pre-fetched number token (carrier access code or cache-server answer) with its expiry.
 */
public abstract class CachedToken {
    protected String token;
    protected long expireTime;
    protected boolean success;
    protected String message;
    protected String iccId;

    public String getToken() {
        return token;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public String getIccId() {
        return iccId;
    }

    /** True when the SDK's own auth page must be shown before verify (tokens from the cache server). */
    public boolean needsAuthPage() {
        return false;
    }
}
