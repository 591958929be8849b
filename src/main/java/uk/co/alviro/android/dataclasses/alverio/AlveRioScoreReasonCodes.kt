/*
 * One score reason: a code, a flag saying whether it is positive, and its message.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlveRioScoreReasonCodes(
    val code: String,
    val positive: Boolean,
    val message: String,
)
