/*
 * Extends DHPublicKeySpec so the whole DHParameterSpec travels with the public value y. The
 * constructor copies p and g into the superclass and keeps the spec for getParams, so a null spec
 * throws NullPointerException.
 */
package keyspec;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

public class DHPublicKeySpecWithParams extends DHPublicKeySpec {

    private final DHParameterSpec params;

    public DHPublicKeySpecWithParams(BigInteger y, DHParameterSpec params) {
        super(y, params.getP(), params.getG());
        this.params = params;
    }

    public DHParameterSpec getParams() {
        return params;
    }
}
