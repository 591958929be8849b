/*
 * Holds marketing consent as nullable flags, one per channel, all defaulting to null, and Moshi
 * maps the push flag to the "online-digital" key.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingConsent(val email: Boolean? = null,
                            val post: Boolean? = null,
                            val sms: Boolean? = null,
                            val phone: Boolean? = null,
                            @Json(name = "online-digital") val push: Boolean? = null)
