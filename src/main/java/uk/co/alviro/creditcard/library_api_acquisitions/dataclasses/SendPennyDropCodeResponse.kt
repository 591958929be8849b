/*
 * Pairs a required state with an optional subState, serialized as JSON.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendPennyDropCodeResponse(
    val state: SendPennyDropCodeResponseState,
    val subState: SendPennyDropCodeResponseSubState?
)
