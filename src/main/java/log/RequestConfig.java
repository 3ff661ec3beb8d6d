package log;

/** The stage a request of the one-tap login SDK belongs to. */
public enum RequestConfig {
    INIT, PREVERIFY, VERIFY
}
