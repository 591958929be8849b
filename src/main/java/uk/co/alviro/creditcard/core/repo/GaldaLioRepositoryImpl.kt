/*
 * Implements the applicant repository by wrapping each ApiService call in the inherited runAsync
 * helper. runAsync takes a getData lambda that makes the call and an onSuccess lambda that turns
 * the response into the method's return value. The base Repository is built from the exception
 * mapper, analytics, event logger, listener and dispatchers. Methods that return Unit pass an
 * empty onSuccess, so only the call itself matters.
 */
package uk.co.alviro.creditcard.core.repo

import app.auth.ApiExceptionMapper
import app.core.DispatcherProvider
import app.mapper.ApiResponseMapper
import app.model.WelcomeProgressState
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import eventlog.EventLogger
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.creditcard.core.base.Repository

class GaldaLioRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ApiResponseMapper,
    exceptionManager: ApiExceptionMapper,
    analytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers),
    ApplicantRepository {
    /**
     * Exposes the constructor's client and mapper to code in the same module. Each read returns
     * the same instance that was passed in.
     */
    internal val apiService: ApiService get() = connectionClient
    internal val responseMapper: ApiResponseMapper get() = modelMapper

    override suspend fun setStatus(status: Boolean) {
        // The empty onSuccess discards the response, and the method returns once runAsync
        // completes.
        runAsync(getData = { connectionClient.updateNotificationStatus(status) }, onSuccess = {})
    }

    override suspend fun isComplete(): Boolean {
        // The response's data is cast to Boolean. A null or non-Boolean value makes the cast throw
        // rather than return false.
        return runAsync(getData = { connectionClient.fetchAccountStatus() }, onSuccess = { it.data as Boolean })
    }

    override suspend fun addWidget(singleWidget: SingleWidget): Boolean {
        return runAsync(getData = { connectionClient.updateWidget(singleWidget) }, onSuccess = { it.data as Boolean })
    }

    override suspend fun isEmailRegistered(email: String): Boolean {
        return runAsync(getData = { connectionClient.requestEmailVerification(email) }, onSuccess = { it.data as Boolean })
    }

    override suspend fun savePhoneNumber(phone: String) {
        runAsync(getData = { connectionClient.requestPhoneVerification(phone) }, onSuccess = {})
    }

    /**
     * The whole response, not just its data field, goes to the mapper to build the welcome
     * progress state.
     */
    override suspend fun getWelcomeProgress(): WelcomeProgressState {
        return runAsync(
            getData = { connectionClient.fetchAccountDetails() },
            onSuccess = {
                modelMapper.toWelcomeProgress(it)
            }
        )
    }
}
