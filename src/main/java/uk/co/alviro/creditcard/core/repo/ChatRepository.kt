/*
 * Declares suspending calls that fetch a dashboard, create a payment from a payload and return a
 * string, and fetch a payment status.
 */
package uk.co.alviro.creditcard.core.repo

import app.model.CreatePaymentPayload
import app.model.FasterPayment
import app.model.PaymentStatus

interface ChatRepository {
    suspend fun fetchDashboard(): FasterPayment
    suspend fun createPayment(payload: CreatePaymentPayload): String
    suspend fun fetchChatStatus(): PaymentStatus
}
