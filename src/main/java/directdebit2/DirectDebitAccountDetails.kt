package directdebit2

import java.math.BigDecimal

/**
 * Represents the details of a Direct Debit account.
 *
 * This class holds information related to the account used for Direct Debit payments,
 * including the boost amount, ownership status, and the holder's name details.
 *
 * @property boostAmount The amount of the boost associated with the Direct Debit.
 * @property isOwnBrand Indicates whether the account is under the brand's ownership.
 * @property fullName The full name of the account holder.
 * @property firstName The first name of the account holder.
 */

class DirectDebitAccountDetails(
    val boostAmount: BigDecimal = BigDecimal.valueOf(0L),
    val isOwnBrand: Boolean = true,
    val fullName: String = "",
    val firstName: String = "",
) {
    /**
     * Compares this [DirectDebitAccountDetails] with another object to check for equality.
     *
     * @param other The object to compare with this instance.
     * @return `true` if this object is equal to [other]; otherwise, `false`.
     *
     * This method performs the following checks:
     * 1. **Reference Equality:** Checks if both references point to the same object.
     * 2. **Type Check:** Ensures the provided object is of type [DirectDebitAccountDetails].
     * 3. **Property Equality:** Compares all relevant properties:
     *    - [boostAmount]: Checks if both instances have the same boost amount.
     *    - [isOwnBrand]: Checks if both instances have the same brand ownership status.
     *    - [fullName]: Checks if both instances have the same full name.
     *    - [firstName]: Checks if both instances have the same first name.
     *
     * If all properties are equal, the method returns `true`.
     * If any property differs, it returns `false`.
     */

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectDebitAccountDetails) return false
        // BigDecimal equality also compares scale, so a zero from valueOf(0L) and a zero written
        // as 0.00 are unequal here. compareTo is the scale-free comparison.
        if (boostAmount != other.boostAmount) return false
        if (isOwnBrand != other.isOwnBrand) return false
        if (fullName != other.fullName) return false
        if (firstName != other.firstName) return false

        return true
    }
    /**
     * Computes the hash code for this [DirectDebitAccountDetails] instance.
     *
     * @return The hash code for this object.
     *
     * The hash code is calculated based on the following properties:
     * - [boostAmount]: The hash code of the boost amount.
     * - [isOwnBrand]: 1 if set, otherwise 0.
     * - [fullName]: The hash code of the full name.
     * - [firstName]: The hash code of the first name.
     *
     * The calculation uses a multiplication factor of 31 to combine the hash values,
     * following common practices for hash code generation.
     */

    override fun hashCode(): Int {
        // BigDecimal.hashCode also depends on scale, which keeps it consistent with the
        // scale-sensitive equals. Every field checked in equals feeds the hash, so equal instances
        // always hash alike.
        var result = boostAmount.hashCode()
        result = 31 * result + (if (isOwnBrand) 1 else 0)
        result = 31 * result + fullName.hashCode()
        result = 31 * result + firstName.hashCode()
        return result
    }
    /**
     * Returns a string representation of this [DirectDebitAccountDetails] instance.
     *
     * @return A string that represents the object, including the values of:
     * - [boostAmount]: The boost amount associated with the Direct Debit.
     * - [isOwnBrand]: Indicates whether the account is under the brand's ownership.
     * - [fullName]: The full name of the account holder.
     * - [firstName]: The first name of the account holder.
     *
     * The string is formatted in a way that provides an easy-to-read representation of
     * the account details, including each property's name and value.
     */

    override fun toString(): String {
        // Holder names appear verbatim, so anything that logs this object records them.
        // BigDecimal.toString can print exponent notation, e.g. 1E+3.
        return "DirectDebitAccountDetails(boostAmount=$boostAmount, isOwnBrand=$isOwnBrand, fullName=$fullName, firstName=$firstName)"
    }

}
