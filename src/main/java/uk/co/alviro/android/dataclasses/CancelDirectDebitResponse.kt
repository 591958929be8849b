/*
 * Response model with a status string and a Boolean data result.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelDirectDebitResponse(
        val status: String,
        override val data: Boolean ) : InitialResponse
