/*
 * A decision result with a required state, plus application ref, customer ref, APR and credit
 * limit, each of which may be null.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DecisionResponse(
    val state: DecisionState,
    val applicationRef: String?,
    val customerRef: String?,
    val apr: Double?,
    val creditLimit: Double?
)
