// A stand-in for VasDolly's channel reader (com.leon.channel.helper.ChannelReaderUtil), not the real library.
package com.leon.channel.helper;

import android.content.Context;

public class ChannelReaderUtil {

    /**
     * The channel written into the APK's signing block by the channel packer. A build that the
     * packer did not touch has none, and neither does this one: null.
     */
    public static String getChannel(Context context) {
        return null;
    }
}
