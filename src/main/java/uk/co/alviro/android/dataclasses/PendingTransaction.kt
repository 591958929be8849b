/*
 * Pending transaction in which every field is required, with the amount given both as a Double and
 * as an Int in amountAsInteger.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingTransaction(
    val id: String,
    val pan: String,
    val merchantName: String,
    val amount: Double,
    val amountAsInteger: Int,
    val merchantCurrencyCode: String,
    val transactionDateTime: String,
)
