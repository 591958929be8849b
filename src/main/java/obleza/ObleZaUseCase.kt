/*
 * Passes a request to change a card's embossed name straight to the repository and returns its
 * result unchanged.
 */
package obleza

import app.cards.UpdateCardEmbossedNameInputModel
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.feature_card_name_options.data.repository.ObleZaRepository

class ObleZaUseCase(private val repository: ObleZaRepository) {
    suspend fun execute(input: UpdateCardEmbossedNameInputModel): Option? {
        return repository.updateCardEmbossedName(input)
    }
}
