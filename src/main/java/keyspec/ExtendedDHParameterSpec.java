/*
 * Converts between the JCE DHParameterSpec and Bouncy Castle's DHParameters. The shorter
 * constructors fill in default values and delegate to the six-argument one, and toParameters
 * rebuilds a DHParameters from the stored fields.
 */
package keyspec;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;

import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHValidationParameters;

/**
 * Diffie-Hellman parameter spec that also carries the subgroup order, subgroup factor,
 * an extra length value and validation parameters.
 */
public class ExtendedDHParameterSpec extends DHParameterSpec {
    private DHValidationParameters validation;
    /**
     * Holds the DHParameters m value. The DHParameters constructor fills it from getM, and
     * toParameters passes it back in the m position, while the superclass l keeps getL.
     */
    private final int privateValueLength;
    private final BigInteger subgroupOrder;
    private final BigInteger subgroupFactor;

    public ExtendedDHParameterSpec(BigInteger p, BigInteger subgroupOrder, BigInteger g, int l) {
        // subgroupFactor defaults to null here, and privateValueLength defaults to 0 in the next
        // overload.
        this(p, subgroupOrder, g, null, l);
    }

    public ExtendedDHParameterSpec(BigInteger p, BigInteger subgroupOrder, BigInteger g, BigInteger subgroupFactor, int l) {
        this(p, subgroupOrder, g, subgroupFactor, 0, l);
    }

    public ExtendedDHParameterSpec(BigInteger p, BigInteger subgroupOrder, BigInteger g, BigInteger subgroupFactor, int privateValueLength, int l) {
        super(p, g, l);
        this.subgroupOrder = subgroupOrder;
        this.subgroupFactor = subgroupFactor;
        this.privateValueLength = privateValueLength;
    }

    public ExtendedDHParameterSpec(DHParameters parameters) {
        this(parameters.getP(), parameters.getQ(), parameters.getG(), parameters.getJ(), parameters.getM(), parameters.getL());
        // Only this constructor sets validation; it stays null otherwise. It cannot be final,
        // because a final field may not be assigned after a this(...) call.
        this.validation = parameters.getValidationParameters();
    }

    public DHParameters toParameters() {
        return new DHParameters(this.getP(), this.getG(), this.subgroupOrder, this.privateValueLength, this.getL(), this.subgroupFactor, this.validation);
    }

    public BigInteger getSubgroupOrder() {
        return this.subgroupOrder;
    }
}
