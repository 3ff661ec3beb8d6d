// A stand-in for the DCloud uni-MP runtime's start options (host program not served), not the real SDK.
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {
    public final boolean capsule;
    public final boolean enableBackground;

    private DCSDKInitConfig(Builder b) {
        capsule = b.capsule;
        enableBackground = b.enableBackground;
    }

    public static class Builder {
        private boolean capsule = true;
        private boolean enableBackground;

        public Builder setCapsule(boolean capsule) { this.capsule = capsule; return this; }
        public Builder setMenuDefFontSize(String size) { return this; }
        public Builder setMenuDefFontColor(String color) { return this; }
        public Builder setMenuDefFontWeight(String weight) { return this; }
        public Builder setEnableBackground(boolean enable) { enableBackground = enable; return this; }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
