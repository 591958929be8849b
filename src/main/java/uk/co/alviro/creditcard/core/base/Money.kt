/*
 * Holds a sterling amount as a whole number of pence, built from either pence or pounds, with
 * ordering, equality and hashing all based on that one integer.
 */
package uk.co.alviro.creditcard.core.base

import java.math.BigDecimal

class Money private constructor(val pence: Int) : Comparable<Money> {

    /**
     * Construct money value from an amount given in pence or in pounds
     */
    constructor(value: Int, units: CurrencyUnit) : this(
        when (units) {
            CurrencyUnit.PENCE -> value
            CurrencyUnit.POUNDS -> value.times(100)
        }
    )
    /**
     * intValueExact throws ArithmeticException when pounds have more than two decimal places or
     * the pence exceed the Int range; for example, 1.005 pounds becomes 100.500 and fails.
     */
    constructor(value: BigDecimal, units: CurrencyUnit) : this(
        when (units) {
            CurrencyUnit.PENCE -> value.intValueExact()
            CurrencyUnit.POUNDS -> value.multiply(BigDecimal(100)).intValueExact()
        }
    )

    override fun compareTo(other: Money): Int {
        return when {
            other.pence < pence -> 1
            pence < other.pence -> -1
            else -> 0
        }
    }

    /**
     * The value in pounds, with two decimal places: 1234 pence gives 12.34.
     */
    val amount: BigDecimal
        get() = BigDecimal.valueOf(pence.toLong(), 2)

    /**
     * Divides as a double, so 1230 pence gives 12.3 with scale one, not the 12.30 that amount
     * returns.
     */
    fun toDecimal(): BigDecimal {
        return BigDecimal.valueOf(pence.div(100.0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Money
        return pence == other.pence
    }

    override fun hashCode(): Int {
        return pence
    }

    override fun toString(): String {
        return "Pence: ${pence}p"
    }
}
