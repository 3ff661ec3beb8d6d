// Stand-in for the ride-code vendor SDK's pay channel of an account (not the real SDK): the
// project's own com.belrifen.lib body under this SDK's name, with the name and icon the lists show.
package com.xiaoma.TQR.accountcodelib.model.body;

public class ChannelInfoBody extends com.belrifen.lib.model.body.ChannelInfoBody {
    private String channelName;
    private String payIconUrl;

    public String getChannelName() {
        return channelName;
    }

    public String getPayIconUrl() {
        return payIconUrl;
    }
}
