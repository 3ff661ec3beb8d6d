package model;

/** A token served by the cache server; using it needs the SDK's own auth page. */
public class ReportedCachedToken extends CachedToken {
    public final String phone;

    public ReportedCachedToken(CacheResponse response) {
        this.token = response.data;
        this.phone = response.phone;
        this.success = response.success;
        this.expireTime = System.currentTimeMillis() + response.expire;
    }

    @Override
    public boolean needsAuthPage() {
        return true;
    }
}
