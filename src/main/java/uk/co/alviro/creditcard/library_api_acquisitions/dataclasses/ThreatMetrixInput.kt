/*
 * Holds session, event, brand and policy strings, and ipAddress is mutable, so it can be set after
 * construction.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThreatMetrixInput (val sessionId:String, val eventType:String, val brand:String,
                              val customerEventType:String, val policy: String, var ipAddress:String = "")
