package strings;

/**
 * Reads the build's configuration strings (common/BuildConfig). The values reach it as they are
 * stored; nothing is decoded here, so each comes back unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
