package payments

import app.model.CreatePaymentPayload
import uk.co.alviro.creditcard.core.repo.ChatRepository

/**
 * Creates a pay-by-bank payment and returns the URL the user continues at.
 */
class CreatePaymentUseCase(private val repository: ChatRepository) {
    suspend fun execute(payload: CreatePaymentPayload): String = repository.createPayment(payload)
}
