/*
 * Holds what Pbkdf2 reads: the HMAC algorithm name, the salt and the iteration count; algDesc and
 * key are stored, but no getter here returns them.
 */
package kdf;

public class Pbkdf2Params {
    public String algorithm;
    public String algDesc;
    public byte[] salt;
    public int iterations;
    public byte[] key;

    public Pbkdf2Params( String alg, String algDesc, byte[] salt, int round) {
        this(alg, algDesc, salt, round, (byte[])null);
    }

    public Pbkdf2Params(String alg, String algDesc, byte[] salt, int round, byte[] K) {
        this.algorithm = alg;
        this.algDesc = algDesc;
        this.salt = salt;
        this.iterations = round;
        this.key = K;
    }

    public String getAlgorithm() {
        return this.algorithm;
    }

    public int getIterations() {
        return this.iterations;
    }
    /**
     * Returns the stored array itself, so changing it alters later derivations.
     */
    public byte[] getSalt() {
        return this.salt;
    }
}
