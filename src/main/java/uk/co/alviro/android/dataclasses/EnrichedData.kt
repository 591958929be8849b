/*
 * Card number, merchant and receipt, all nullable, in a class marked java.io.Serializable.
 */
package uk.co.alviro.android.dataclasses

import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnrichedData(
    val cardNumber: String?,
    val merchant: Merchant?,
    val receipt: Receipt?,
) : Serializable
