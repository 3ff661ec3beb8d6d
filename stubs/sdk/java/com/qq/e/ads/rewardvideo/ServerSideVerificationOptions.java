// A stand-in for the Tencent GDT ad SDK's ServerSideVerificationOptions (com.qq.e), not the real SDK: the ad network is not reachable here.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    public static class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String data) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
