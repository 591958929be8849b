/*
 * Carries a bank account and sort code, serialized as JSON.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendPennyDropCodeRequest(val bankAccount:String, val sortCode:String)
