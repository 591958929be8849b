/*
 * Submits a payment under an existing session, taking the session ID and idempotency key from the
 * nested session request and the body from the nested payment request.
 */
package usecases

import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PutPaymentSessionRequestData
import uk.co.alviro.creditcard.core.repo.PaymentRepository

class PutPaymentSessionUseCase(private val repository: PaymentRepository) {
    suspend fun invoke(param: PutPaymentSessionRequestData): PaymentResponseData {
        return repository.submitPaymentWithKey(param.getSessionRequestData.sessionId, param.getSessionRequestData.idempotencyKey, param.postPaymentRequestData)
    }
}
