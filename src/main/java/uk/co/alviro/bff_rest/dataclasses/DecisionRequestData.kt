/*
 * A request body carrying a verification id and the ucli flag, both required.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DecisionRequestData(
    val verificationId: String,
    val ucli: Boolean
)
