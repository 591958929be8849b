/*
 * Amount as a Double, with its type kept as a free string.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayOnlineAmount(
    val amount: Double,
    val amountType: String,
)
