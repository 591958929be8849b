/*
 * Fetches a payment response from the repository, passing the session ID and idempotency key from
 * the request as separate arguments.
 */
package usecases

import uk.co.alviro.android.dataclasses.GetSessionRequestData
import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.creditcard.core.repo.PaymentRepository

class PaymentSessionUseCase(private val repository: PaymentRepository) {
    suspend fun invoke(param: GetSessionRequestData): PaymentResponseData {
        return repository.getPaymentResponse(param.sessionId, param.idempotencyKey)
    }
}
