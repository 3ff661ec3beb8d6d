// Stand-in for the ride-code vendor SDK's withdraw channel (not the real SDK).
package com.xiaoma.TQR.accountcodelib.model.body;

public class GetChannelIdInformationBody {
    /** "1" Alipay, "2" WeChat. */
    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
