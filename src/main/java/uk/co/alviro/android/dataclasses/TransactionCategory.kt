/*
 * Lists the six categories a Transaction can carry, UNKNOWN among them.
 */
package uk.co.alviro.android.dataclasses

enum class TransactionCategory {
    CREDIT,
    FEE,
    MEMO,
    PENDING,
    TRANSACTION,
    UNKNOWN,
}
