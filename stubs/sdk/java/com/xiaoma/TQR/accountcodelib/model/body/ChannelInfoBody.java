// Stand-in for the ride-code vendor SDK's pay channel of an account (not the real SDK): the
// project's own com.belrifen.lib body under this SDK's name.
package com.xiaoma.TQR.accountcodelib.model.body;

public class ChannelInfoBody extends com.belrifen.lib.model.body.ChannelInfoBody {
}
