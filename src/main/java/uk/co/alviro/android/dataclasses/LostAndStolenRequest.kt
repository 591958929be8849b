/*
 * Wraps one non-null cardId string and has no JSON annotation of its own.
 */
package uk.co.alviro.android.dataclasses

data class LostAndStolenRequest(
    val cardId: String,
)
