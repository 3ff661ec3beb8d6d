/*
 * Keyed function: init sets the key, doFinal maps input to fixed-length output.
 */
package kdf;

public interface Prf {

    void init(byte[] key);

    byte[] doFinal(byte[] data);
    int getMacLength2();

}
