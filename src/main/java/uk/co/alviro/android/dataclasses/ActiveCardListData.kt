/*
 * Holds a list of cards and answers queries about its activated primary card.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveCardListData(
    val cards: List<ActiveCardData>
) {

    fun containsActivatedPrimaryCard() =
        cards.any {
            it.isPrimary && !it.isPendingActivation
        }

    fun isPrimaryActiveCardFrozen(): Boolean {
        // Only the first primary card that is not pending activation counts; if there is none,
        // including for an empty list, the result is false.
        return cards.firstOrNull {
            it.isPrimary && !it.isPendingActivation
        }?.isFrozen ?: false
    }
}
