/*
 * Holds a passcode and mobile number, serialized by Moshi through its generated adapter.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeAndPhoneNumber(
    val passcode: String,
    val mobileNumber: String
)
