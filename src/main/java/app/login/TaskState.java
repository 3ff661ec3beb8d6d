package app.login;

/** Which step a VerifyTimeoutMonitor watches: the config fetch, pre-login or login. */
public enum TaskState {
    INIT, PRELOGIN, LOGIN
}
