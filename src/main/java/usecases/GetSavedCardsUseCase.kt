/*
 * Returns the repository's list of saved cards; the Unit parameter is ignored.
 */
package usecases

import uk.co.alviro.android.dataclasses.SavedCard
import uk.co.alviro.creditcard.core.repo.PaymentRepository

class GetSavedCardsUseCase(private val repository: PaymentRepository) {
    suspend fun invoke(param: Unit): List<SavedCard> {
        return repository.getSavedCards()
    }
}
