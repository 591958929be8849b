/*
 * Moshi-serializable holder of an integer cardsActivated count.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardActivated(val cardsActivated: Int)
