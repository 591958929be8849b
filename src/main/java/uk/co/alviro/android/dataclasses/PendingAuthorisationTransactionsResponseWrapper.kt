/*
 * Envelope pairing a status string with pending authorisation data, with its JSON keys named
 * explicitly.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingAuthorisationTransactionsResponseWrapper(@Json(name = "status") val status: String, @Json(name = "data") override val data: PendingAuthorisationTransactionsResponse) : InitialResponse
