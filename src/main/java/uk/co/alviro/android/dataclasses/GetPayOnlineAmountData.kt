/*
 * An optional next due date plus a required list of PayOnlineAmount entries.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPayOnlineAmountData(
    val nextPaymentDueDate: String?,
    val amounts: List<PayOnlineAmount>,
)
