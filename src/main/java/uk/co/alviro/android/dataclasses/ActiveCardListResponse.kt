/*
 * Holds a response's status string and its card list data payload.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveCardListResponse(
    val status: String,
    override val data: ActiveCardListData
) : InitialResponse
