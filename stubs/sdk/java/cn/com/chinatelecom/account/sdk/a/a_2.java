// A stand-in for China Telecom's one-key sign-in SDK's internal token holder (not the real SDK).
// It answers as a phone without a usable SIM: there is no pre-fetched number token.
package cn.com.chinatelecom.account.sdk.a;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    /** The pre-fetched number token: none without a SIM. */
    public String c() {
        return null;
    }
}
