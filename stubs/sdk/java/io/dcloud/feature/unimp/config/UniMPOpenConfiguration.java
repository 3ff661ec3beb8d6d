// A stand-in for the DCloud uni-MP runtime's open options (host program not served), not the real SDK.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public Class<?> splashClass;
    public String redirectPath;
    public JSONObject extraData = new JSONObject();
}
