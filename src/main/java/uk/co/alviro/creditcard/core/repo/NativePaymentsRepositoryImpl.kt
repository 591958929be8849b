/*
 * Wraps payment-related ApiService calls so callers get typed results instead of raw API
 * responses. Every method hands the base Repository's runAsync two lambdas: getData, which makes
 * the network call, and onSuccess, which turns the returned APIResponse into the method's result.
 * Methods differ only in which endpoint getData calls and how onSuccess reads the response.
 */
package uk.co.alviro.creditcard.core.repo

import app.auth.ApiExceptionMapper
import analytics.AnalyticsLogger
import eventlog.EventLogger
import app.webview.WebViewEventListener
import app.core.DispatcherProvider
import app.mapper.ApiResponseMapper
import app.model.PaymentsDataModel
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.SavedCard
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.base.Repository

/**
 * Only connectionClient and modelMapper are kept as fields; the other dependencies go straight to
 * Repository's constructor.
 */
class NativePaymentsRepositoryImpl constructor(
    private val connectionClient: ApiService,
    private val modelMapper: ApiResponseMapper,
    exceptionManager: ApiExceptionMapper,
    analytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider,
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers),
    PaymentRepository {

    /**
     * The success mapper ignores the response body and returns true, so the result carries no data
     * from the server.
     */
    override suspend fun makeCardDefault(makeCardDefaultRequestData: MakeCardDefaultRequestData) : Boolean {
        return runAsync(
            getData = { connectionClient.makeCardDefault(makeCardDefaultRequestData) },
            onSuccess = { true }
        )
    }
    override suspend fun deleteSavedCard(deleteCardRequest: DeleteSavedCardRequestData) : Boolean {
        return runAsync(
            getData = { connectionClient.deleteSavedCard(deleteCardRequest) },
            onSuccess = { true }
        )
    }

    /**
     * The cast throws ClassCastException if response.data holds anything other than a
     * PaymentResponseData.
     */
    override suspend fun submitPayment(postPaymentRequestData: PostPaymentRequestData): PaymentResponseData {
        return runAsync(
            getData = { connectionClient.postPayment(postPaymentRequestData) },
            onSuccess = { response: APIResponse -> response.data as PaymentResponseData }
        )
    }

    /**
     * Unlike the other methods, the conversion is left to modelMapper.toPaymentsSummary, which
     * gets the whole APIResponse rather than just its data.
     */
    override suspend fun fetchPaymentSummary(): PaymentsDataModel =
        runAsync(
            getData = { connectionClient.fetchBalance() },
            onSuccess = { response: APIResponse -> modelMapper.toPaymentsSummary(response) }
        )

    /**
     * idempotencyKey may be null and is passed to endSession unchanged.
     */
    override suspend fun getPaymentResponse(sessionId: String, idempotencyKey: String?): PaymentResponseData {
        return runAsync(
            getData = { connectionClient.endSession(sessionId, idempotencyKey) },
            onSuccess = { response: APIResponse -> response.data as PaymentResponseData }
        )
    }

    /**
     * Element types are erased at runtime, so the cast checks only that data is a List; an element
     * that is not a SavedCard fails only when it is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getSavedCards(): List<SavedCard> {
        return runAsync(
            getData = { connectionClient.getSavedCards() },
            onSuccess = { response: APIResponse -> response.data as List<SavedCard> }
        )
    }

    /**
     * Sends the session, key and payment request in one postPaymentForSession call, then casts the
     * response as submitPayment does.
     */
    override suspend fun submitPaymentWithKey(
        sessionId: String,
        idempotencyKey: String?,
        postPaymentRequestData: PostPaymentRequestData
    ): PaymentResponseData {
        return runAsync(
            getData = { connectionClient.postPaymentForSession(sessionId, idempotencyKey, postPaymentRequestData) },
            onSuccess = { response: APIResponse -> response.data as PaymentResponseData }
        )
    }
}
