// A stand-in for the Baidu Mobads SDK's RequestParameters, not the real SDK: the ad network is not reachable here.
package com.baidu.mobad.feeds;

public class RequestParameters {

    public static class Builder {
        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
