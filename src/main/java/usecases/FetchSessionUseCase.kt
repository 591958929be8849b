/*
 * Fetches the payment summary from the repository; the Unit parameter carries no data.
 */
package usecases

import app.model.PaymentsDataModel
import uk.co.alviro.creditcard.core.repo.PaymentRepository

class FetchSessionUseCase(private val repository: PaymentRepository) {
    suspend fun invoke(param: Unit): PaymentsDataModel {
        return repository.fetchPaymentSummary()
    }
}
