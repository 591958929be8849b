/*
 * A key/value pair of ints in a java.io.Serializable class, listed by PasscodeInput and
 * PasscodeOtpInput.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasscodeDigit(
    val key: Int,
    val value: Int,
) : java.io.Serializable
