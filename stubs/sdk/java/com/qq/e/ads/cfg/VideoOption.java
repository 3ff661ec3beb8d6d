// A stand-in for the Tencent GDT ad SDK's VideoOption (com.qq.e), not the real SDK: the ad network is not reachable here.
package com.qq.e.ads.cfg;

/** How an ad's video plays; the app builds it and hands it to the ad. */
public class VideoOption {

    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
