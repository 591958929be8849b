/*
 * Holds a card number and whether that card is frozen.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardFreezeUnfreezeData(
        val cardNumber: String,
        val isCardFrozen: Boolean
)
