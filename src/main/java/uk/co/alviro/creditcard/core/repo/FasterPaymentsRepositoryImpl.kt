package uk.co.alviro.creditcard.core.repo

import app.auth.ApiExceptionMapper
import app.core.DispatcherProvider
import app.mapper.ApiResponseMapper
import app.model.CreatePaymentPayload
import app.model.FasterPayment
import app.model.PaymentStatus
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import eventlog.EventLogger
import uk.co.alviro.android.ApiService
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource

/**
 * Implementation of the Faster Payments data layer.
 * This repository loads the "Pay Online" amounts, creates payments and fetches their status.
 */
class FasterPaymentsRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ApiResponseMapper,
    private val dataBase: LocalDataSource,
    exceptionManager: ApiExceptionMapper,
    analytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider
) : Repository(
    exceptionMapper = exceptionManager,
    analytics = analytics,
    eventLogger = eventLogger,
    reporting = logger,
    dispatchers = dispatchers
), ChatRepository {

    /**
     * No local data is read or written here; the balance response is passed straight to
     * toPayOnlineSummary.
     */
    override suspend fun fetchDashboard(): FasterPayment = runAsync(
        getData = {
            connectionClient.fetchBalance()
        },
        onSuccess = modelMapper::toPayOnlineSummary
    )

    /**
     * Creates a payment from the given payload.
     * @param payload The two values sent to create the payment.
     * @return The first value of the mapped response; the second one is stored locally.
     */
    override suspend fun createPayment(payload: CreatePaymentPayload): String = runAsync(
        getData = {
            connectionClient.createPayment(
                amount = payload.amount,
                currencyId = payload.currency
            )
        },
        onSuccess = { response ->
            val result = modelMapper.toCreatePaymentResult(response)
            // Side effect: persist the payment id locally
            dataBase.saveFpPaymentId(result.second)
            result.first
        }
    )

    /**
     * The code is read inside the request lambda, so each call sends whatever is stored at that
     * moment. It reads the penny drop code, while createPayment stores its id through
     * saveFpPaymentId.
     */
    override suspend fun fetchChatStatus(): PaymentStatus = runAsync(
        getData = {
            val penyDropCode = dataBase.getPennyDropCode()
            connectionClient.getPaymentStatus(penyDropCode)
        },
        onSuccess = modelMapper::toPaymentStatus
    )
}
