/*
 * Hands the payment request to the repository unchanged and returns the payment response it gives
 * back.
 */
package usecases

import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.creditcard.core.repo.PaymentRepository

class PostPaymentUseCase(private val repository: PaymentRepository) {
    suspend fun invoke(param: PostPaymentRequestData): PaymentResponseData {
        return repository.submitPayment(param)
    }
}
