/*
 * Holds a status string and freeze/unfreeze card data, overriding InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardFreezeUnfreezeResponse(
        val status: String,
        override val data: CardFreezeUnfreezeData
): InitialResponse
