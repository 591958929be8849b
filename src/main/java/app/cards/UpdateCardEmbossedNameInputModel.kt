/*
 * Immutable input carrying a card number, an Option and a title-visibility flag.
 */
package app.cards

import uk.co.alviro.android.dataclasses.Option

data class UpdateCardEmbossedNameInputModel(
    val cardNumber: String,
    val option: Option,
    val showTitle: Boolean,
)
