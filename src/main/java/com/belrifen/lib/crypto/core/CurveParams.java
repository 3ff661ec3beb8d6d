package com.belrifen.lib.crypto.core;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

/** The SM2 curve (sm2p256v1): the curve, its base point and the base point's order. */
public final class CurveParams {
    private static final CurveParams INSTANCE = new CurveParams(GMNamedCurves.getByName("sm2p256v1"));

    public final ECCurve curve;
    public final ECPoint g;
    public final BigInteger n;

    private CurveParams(X9ECParameters x9) {
        curve = x9.getCurve();
        g = x9.getG();
        n = x9.getN();
    }

    public static CurveParams getInstance() {
        return INSTANCE;
    }
}
