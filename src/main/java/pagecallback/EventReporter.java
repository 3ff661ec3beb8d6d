package pagecallback;

/** Receives the auth page's events as a code and a message (e.g. 6119140 "oauthpage opened"). */
public interface EventReporter {
    void report(int code, String message);
}
