package com.belrifen.lib.softencryption;

import com.belrifen.lib.crypto.core.HexUtils;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

import java.nio.charset.StandardCharsets;

/** The signature of orchestration data under an app's organisation code: HMAC-SM3, as hex. */
public class SignatureHelper {
    public String sign(String appOrgCode, String orchestrationData) {
        HMac mac = new HMac(new SM3Digest());
        mac.init(new KeyParameter(appOrgCode.getBytes(StandardCharsets.UTF_8)));
        byte[] data = orchestrationData.getBytes(StandardCharsets.UTF_8);
        mac.update(data, 0, data.length);
        byte[] out = new byte[mac.getMacSize()];
        mac.doFinal(out, 0);
        return HexUtils.toHex(out);
    }
}
