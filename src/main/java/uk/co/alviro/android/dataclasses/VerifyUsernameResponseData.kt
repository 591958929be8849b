/*
 * Reply data of validateUsernameForLogin: tokens and their lifetime, a strong-authentication flag,
 * optional phone numbers and passcode challenge details. Because passcodeChallenge is an IntArray,
 * equals compares that field by reference.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUsernameResponseData(
    val accessToken: String,
    val expiresIn: Int,
    val tokenType: String,
    val refreshToken: String,
    val strongCustomerAuthentication: Boolean,
    val mobile: String?,
    val landline: String?,
    val passcodeChallenge: IntArray,
    val passcodeIndexesKey: String,
    val passcodeLength: Int,
)
