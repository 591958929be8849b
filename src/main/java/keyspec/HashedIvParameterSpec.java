/*
 * Keeps, next to the IV, an int mode and its own clone of the digest array, so later edits to the
 * caller's array do not reach it.
 */
package keyspec;

import javax.crypto.spec.IvParameterSpec;

public class HashedIvParameterSpec extends IvParameterSpec {
    private final byte[] digest;
    private final int mode;

    public HashedIvParameterSpec(byte[] iv, int mode, byte[] digest) {
        super(iv);
        this.mode = mode;
        this.digest = org.bouncycastle.util.Arrays.clone(digest);
    }
}
