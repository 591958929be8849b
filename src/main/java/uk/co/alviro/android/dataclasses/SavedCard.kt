/*
 * Describes one stored payment card, parsed as list items by getSavedCards. hasCardExpired passes
 * expiryDate to the imported isPastExpiry and returns its result unchanged.
 */
package uk.co.alviro.android.dataclasses

import uk.co.alviro.android.isPastExpiry
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedCard(
    val id: String,
    val lastFourDigits: String,
    val default: Boolean,
    val scheme: String,
    val expiryDate: String,
    val isNewCardNotSavedYet: Boolean?,
) {
    fun hasCardExpired(): Boolean = expiryDate.isPastExpiry()
}
