package app.qrcode;

/**
 * Builds the custom content that goes into the card issuer's signature: one byte each for the
 * frame type, flag and version, as hex text. buildFrame(1, 0, 1) gives "010001".
 */
public final class FrameBuilder {
    private FrameBuilder() {
    }

    public static String buildFrame(int type, int flag, int version) {
        return String.format("%02X%02X%02X", type & 0xFF, flag & 0xFF, version & 0xFF);
    }
}
