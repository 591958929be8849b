/*
 * Immutable snapshot of statement balances and whether a PDF exists, serialised by a generated
 * Moshi adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatementOverview(
    val previousStatementBalance: Double,
    val newTransactionsAndCharges: Double,
    val paymentsAndCredits: Double,
    val statementBalance: Double,
    val hasPdfStatement: Boolean,
)
