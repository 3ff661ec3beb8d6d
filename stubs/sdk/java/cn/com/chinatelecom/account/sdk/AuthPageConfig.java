// A stand-in for China Telecom's one-key sign-in SDK (not the real SDK): its auth page config,
// only the members this app calls.
package cn.com.chinatelecom.account.sdk;

public class AuthPageConfig {
    public final Builder values;

    AuthPageConfig(Builder values) {
        this.values = values;
    }

    public static class Builder {
        public int layoutId;
        public int[] viewIds;
        public int finishIn, finishOut;

        public Builder setAuthActivityLayoutId(int id) { layoutId = id; return this; }
        public Builder setAuthActivityViewIds(int... ids) { viewIds = ids; return this; }
        public Builder setFinishActivityTransition(int in, int out) { finishIn = in; finishOut = out; return this; }

        public AuthPageConfig build() {
            return new AuthPageConfig(this);
        }
    }
}
