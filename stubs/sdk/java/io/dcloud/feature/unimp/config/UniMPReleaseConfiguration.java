// A stand-in for the DCloud uni-MP runtime's package-release options (host program not served), not the real SDK.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
    public String password;
}
