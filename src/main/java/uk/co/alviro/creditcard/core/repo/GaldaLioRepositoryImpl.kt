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

/**
 * Only connectionClient and modelMapper are kept here; the other dependencies go straight to the
 * Repository base.
 */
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
    override suspend fun updateWelcomeStatus(status: Boolean) {
        // The empty mapper discards the response body, so callers get no result back.
        execute({ connectionClient.updateNotificationStatus(status) }, {})
    }

    override suspend fun getWelcomeStatus(): Boolean {
        // The unchecked cast throws if the response data is not a Boolean.
        return execute({ connectionClient.fetchAccountStatus() }, { it.data as Boolean })
    }

    override suspend fun updateWidgetProgress(singleWidget: SingleWidget): Boolean {
        return execute({ connectionClient.updateWidget(singleWidget) }, { it.data as Boolean })
    }

    override suspend fun updateEmail(email: String): Boolean {
        return execute({ connectionClient.requestEmailVerification(email) }, { it.data as Boolean })
    }

    override suspend fun updatePhoneNumber(phone: String) {
        execute({ connectionClient.requestPhoneVerification(phone) }, {})
    }

    /**
     * The whole account-details response is turned into progress state by modelMapper rather than
     * read as a single field.
     */
    override suspend fun getWidgetsProgress(): WelcomeProgressState {
        return execute(
            { connectionClient.fetchAccountDetails() },
            {
                modelMapper.toWelcomeProgress(it)
            }
        )
    }
}
