/*
 * Contract for a suspend call that updates a card's embossed name and returns the resulting option
 * or null.
 */
package uk.co.alviro.creditcard.feature_card_name_options.data.repository

import app.cards.UpdateCardEmbossedNameInputModel
import uk.co.alviro.android.dataclasses.Option

interface ObleZaRepository {

    suspend fun updateCardEmbossedName(input: UpdateCardEmbossedNameInputModel): Option?

}
