package sw

import app.model.VerifyTransactionPayload
import uk.co.alviro.creditcard.core.repo.CreditCardRepository

/**
 * Sends the customer's approve/decline decision for a pending card transaction (REST PATCH
 * transactions/authorisations). The repository names this call setApprovalStatus.
 */
class VerifyTransactionUseCase(
    private val repository: CreditCardRepository
) {
    suspend fun execute(param: VerifyTransactionPayload): Boolean =
        repository.setApprovalStatus(param.transactionId, param.approvalStatus)
}
