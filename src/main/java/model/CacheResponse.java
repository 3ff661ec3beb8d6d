package model;

/** The cache server's answer: success, the cached data (a token) and its lifetime in ms. */
public class CacheResponse {
    public boolean success;
    public String data;
    public String phone;
    public long expire;

    public String getData() {
        return data;
    }
}
