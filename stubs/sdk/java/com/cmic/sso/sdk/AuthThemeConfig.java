// A stand-in for China Mobile's one-key sign-in SDK (not the real SDK): the auth page theme, only
// the members this app calls. Without a usable SIM the page is never shown, so the values are kept
// but nothing draws them.
package com.cmic.sso.sdk;

public class AuthThemeConfig {
    public final Builder values;

    AuthThemeConfig(Builder values) {
        this.values = values;
    }

    public static class Builder {
        public int navTextColor, numberColor, numberSize, logBtnTextColor, clauseBaseColor, clauseColor;
        public int numFieldOffsetY, logBtnOffsetY, privacyOffsetY;
        public String logBtnImgPath, logBtnText, checkedImgPath, uncheckedImgPath;
        public boolean privacyState;

        public Builder setNavTextColor(int v) { navTextColor = v; return this; }
        public Builder setNumberColor(int v) { numberColor = v; return this; }
        public Builder setNumberSize(int v) { numberSize = v; return this; }
        public Builder setLogBtnImgPath(String v) { logBtnImgPath = v; return this; }
        public Builder setLogBtnText(String v) { logBtnText = v; return this; }
        public Builder setLogBtnTextColor(int v) { logBtnTextColor = v; return this; }
        public Builder setPrivacyState(boolean v) { privacyState = v; return this; }
        public Builder setClauseColor(int base, int link) { clauseBaseColor = base; clauseColor = link; return this; }
        public Builder setUncheckedImgPath(String v) { uncheckedImgPath = v; return this; }
        public Builder setCheckedImgPath(String v) { checkedImgPath = v; return this; }
        public Builder setNumFieldOffsetY(int v) { numFieldOffsetY = v; return this; }
        public Builder setLogBtnOffsetY(int v) { logBtnOffsetY = v; return this; }
        public Builder setPrivacyOffsetY(int v) { privacyOffsetY = v; return this; }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
