/*
 * Wraps the string in a delete request, asks the payment repository to delete that saved card and
 * returns its Boolean.
 */
package usecases

import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData
import uk.co.alviro.creditcard.core.repo.PaymentRepository

class DeleteSavedCardUseCase(private val repository: PaymentRepository) {
    suspend fun invoke(param: String): Boolean = repository.deleteSavedCard(DeleteSavedCardRequestData(param))
}
