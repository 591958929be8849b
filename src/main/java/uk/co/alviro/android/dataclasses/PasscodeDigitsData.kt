/*
 * Index key, passcode length and an IntArray of required positions, all non-null when read.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasscodeDigitsData(
    val passcodeIndexesKey: String,
    val passcodeLength: Int,
    val requiredPasscodeIndexes: IntArray,
)
