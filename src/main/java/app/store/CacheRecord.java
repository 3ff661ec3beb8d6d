/*
 * Holds a cached value with its code, token and an absolute expiry time in epoch milliseconds.
 */
package app.store;

public class CacheRecord {
    public String value;
    public int code;
    public long expireTime;
    public String token;

    public CacheRecord(String v) {
        value = v;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExpireTime(long expiredTime) {
        this.expireTime = expiredTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A new record has expireTime 0 and so stays invalid until setExpireTime gives a time later
     * than now; invalidate restores that state.
     */
    public boolean isValid() {
        long now = System.currentTimeMillis();
        return expireTime > now;
    }

    public void invalidate() {
        expireTime = 0;
    }

}
