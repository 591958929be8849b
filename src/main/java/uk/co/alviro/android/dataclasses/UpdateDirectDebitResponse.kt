/*
 * Pairs a status string with a DDUpdateResponseData, exposed through the data property of
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDirectDebitResponse (
    val status: String,
    override val data: DDUpdateResponseData
): InitialResponse
