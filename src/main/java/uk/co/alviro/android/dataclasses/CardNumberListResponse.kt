/*
 * Status string with a CardNumbersDataList payload, reached generically as InitialResponse.data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardNumberListResponse(
    val status: String,
    override val data: CardNumbersDataList,
) : InitialResponse
