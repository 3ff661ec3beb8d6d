package model;

/** A Unicom Wo access code: code, lifetime in seconds and masked mobile number. */
public class AccessTokenImpl extends CachedToken {
    public final String mobile;

    public AccessTokenImpl(String accessCode, long expiresSeconds, String mobile) {
        this.token = accessCode;
        this.expireTime = System.currentTimeMillis() + expiresSeconds * 1000L;
        this.success = accessCode != null && !accessCode.isEmpty();
        this.mobile = mobile;
    }
}
