/*
 * Wraps the array of required passcode indexes, with equals and hashCode written by hand to
 * compare array contents, since a data class would otherwise compare the IntArray by reference.
 */
package app.creditcard.model

data class PasscodeMaskChallenge(
    val requiredIndexes: IntArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PasscodeMaskChallenge

        if (!requiredIndexes.contentEquals(other.requiredIndexes)) return false

        return true
    }

    override fun hashCode(): Int {
        return requiredIndexes.contentHashCode()
    }
}
