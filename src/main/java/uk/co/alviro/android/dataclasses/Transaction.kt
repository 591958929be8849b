/*
 * One account transaction, parsed as list items by the transaction calls in MobileAPIClient. Only
 * category, description, amount and effectiveDate are required. Because it is Serializable, Java
 * serialization also needs each non-null field's type to be serializable.
 */
package uk.co.alviro.android.dataclasses

import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Transaction(
    val category: TransactionCategory,
    val description: String,
    val amount: Double,
    val effectiveDate: String,
    val postDate: String?,
    val referenceNbr: String?,
    val co2Kg: Double?,
    val checkTransaction: Boolean?,
    val exchangeRate: Double?,
    val enriched: EnrichedData?,
) : Serializable
