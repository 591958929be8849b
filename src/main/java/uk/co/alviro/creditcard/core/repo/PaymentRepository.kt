/*
 * Declares suspending payment calls: a payment summary, listing saved cards, deleting one, making
 * one the default, and submitting payments. Submission comes in two forms: a plain one, and one
 * tied to a session id with an optional idempotency key.
 */
package uk.co.alviro.creditcard.core.repo

import app.model.PaymentsDataModel
import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.SavedCard

interface PaymentRepository {
    suspend fun fetchPaymentSummary(): PaymentsDataModel
    suspend fun getSavedCards(): List<SavedCard>
    suspend fun deleteSavedCard(deleteCardRequest: DeleteSavedCardRequestData): Boolean

    suspend fun submitPayment(postPaymentRequestData: PostPaymentRequestData): PaymentResponseData

    suspend fun makeCardDefault(makeCardDefaultRequestData: MakeCardDefaultRequestData): Boolean
    /**
     * Takes a session id and a nullable idempotency key along with the request. getPaymentResponse
     * accepts the same two values.
     */
    suspend fun submitPaymentWithKey(sessionId: String, idempotencyKey: String?, postPaymentRequestData: PostPaymentRequestData): PaymentResponseData
    suspend fun getPaymentResponse(sessionId: String, idempotencyKey: String?): PaymentResponseData
}
