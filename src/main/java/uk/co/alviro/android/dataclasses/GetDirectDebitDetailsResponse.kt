/*
 * Response holding a status string and the direct debit data returned.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDirectDebitDetailsResponse(
	val status: String,
	override val data: DirectDebitData
) : InitialResponse
