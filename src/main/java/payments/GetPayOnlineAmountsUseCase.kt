package payments

import app.model.FasterPayment
import uk.co.alviro.creditcard.core.repo.ChatRepository

/**
 * Loads the "Pay Online" amounts for the pay-by-bank flow.
 */
class GetPayOnlineAmountsUseCase(private val repository: ChatRepository) {
    suspend fun execute(input: Unit): FasterPayment = repository.fetchDashboard()
}
