/*
 * Pairs a status string with SpendingCapResponse data, so that it fits the InitialResponse shape.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingCapResponseWrapper(
    val status: String,
    override val data: SpendingCapResponse,
) : InitialResponse
