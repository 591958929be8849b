package payments

import app.model.PaymentStatus
import uk.co.alviro.creditcard.core.repo.ChatRepository

/**
 * Fetches the status of the last pay-by-bank payment, for the result screen the bank returns to.
 */
class GetPaymentStatusUseCase(private val repository: ChatRepository) {
    suspend fun execute(input: Unit): PaymentStatus = repository.fetchChatStatus()
}
