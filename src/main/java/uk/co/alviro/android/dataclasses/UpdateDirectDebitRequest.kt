/*
 * Wraps one UpdateDirectDebitData so that it serializes under an updateDirectDebitData key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDirectDebitRequest(
    val updateDirectDebitData: UpdateDirectDebitData
)
