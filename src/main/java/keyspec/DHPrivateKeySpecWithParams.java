/*
 * Extends DHPrivateKeySpec with a getParams accessor; the protected constructor hands null key,
 * prime and base values to the superclass.
 */
package keyspec;

import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;

public class DHPrivateKeySpecWithParams extends DHPrivateKeySpec {

    private DHParameterSpec params;

    protected DHPrivateKeySpecWithParams() {
        super(null, null, null);
    }

    public DHParameterSpec getParams() {
        return params;
    }

}
