package policy;

/** Whether the server allows verify without the auth page (clientConfig.allowNoUI). */
public class UiPolicy {
    private static final UiPolicy INSTANCE = new UiPolicy();
    private int allowNoUi;

    public static UiPolicy getInstance() {
        return INSTANCE;
    }

    public void setAllowNoUi(int allowNoUi) {
        this.allowNoUi = allowNoUi;
    }

    public int getAllowNoUi() {
        return allowNoUi;
    }
}
