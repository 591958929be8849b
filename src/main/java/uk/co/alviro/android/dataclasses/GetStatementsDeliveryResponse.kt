package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Data Class used to convert the Backend's JSON into an Object
 * @property status The status of the response after we contact the Backend
 * @property data The actual data of the response
 */
@JsonClass(generateAdapter = true)
data class GetStatementsDeliveryResponse(val status: String, override val data: Any) : InitialResponse
