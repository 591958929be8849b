/*
 * Carries a passcode and an optional user id as JSON.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPasscodeRequest(val userId:String?, val passCode:String)
