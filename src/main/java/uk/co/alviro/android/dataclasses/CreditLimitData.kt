/*
 * Numeric status, the offered limit as a Float, and a data string, all required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitData(
    val status: Int,
    val offeredCreditLimit: Float,
    val data: String,
)
