/*
 * Maps GraphQL TransactionCategory strings to constants; UNKNOWN is a real schema value listed in
 * the EnumType, while UNKNOWN__ is left out of that list and serves only as the fallback for
 * unmatched strings.
 */
package uk.co.alviro.creditcard.graphql.transactions.type

import com.apollographql.apollo3.api.EnumType

enum class TransactionCategory(
    val rawValue: String
) {
    FEE(rawValue = "FEE"),
    CREDIT(rawValue = "CREDIT"),
    TRANSACTION(rawValue = "TRANSACTION"),
    PENDING(rawValue = "PENDING"),
    MEMO(rawValue = "MEMO"),
    UNKNOWN(rawValue = "UNKNOWN"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(name = "TransactionCategory",
            values = listOf("FEE",
            "CREDIT",
            "TRANSACTION",
            "PENDING",
            "MEMO",
            "UNKNOWN"))

        /**
         * Matching is exact and case-sensitive, so "fee" returns UNKNOWN__ rather than FEE.
         */
        fun fromRawValue(rawValue: String): TransactionCategory = values().find { it.rawValue == rawValue} ?: UNKNOWN__
    }
}
