/*
 * Passes the request to the repository to make a card the default and returns its Boolean result.
 */
package usecases

import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.creditcard.core.repo.PaymentRepository

class MakeCardDefaultUseCase(private val repository: PaymentRepository) {
    suspend fun invoke(param: MakeCardDefaultRequestData): Boolean {
        return repository.makeCardDefault(param)
    }
}
