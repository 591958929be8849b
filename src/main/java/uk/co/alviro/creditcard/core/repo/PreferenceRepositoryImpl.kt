/*
 * Reads and updates the statement delivery preference through ApiService, running each call via
 * the inherited runAsync. The read maps its response with ApiResponseMapper. The update returns
 * true once the request succeeds and ignores the response body.
 */
package uk.co.alviro.creditcard.core.repo

import analytics.AnalyticsLogger
import app.auth.ApiExceptionMapper
import app.core.DispatcherProvider
import app.mapper.ApiResponseMapper
import app.webview.WebViewEventListener
import eventlog.EventLogger
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.creditcard.core.base.Repository

class PreferenceRepositoryImpl(
    private val connectionClient: ApiService,
    val modelMapper: ApiResponseMapper,

    exceptionManager: ApiExceptionMapper,
    analytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers),
    StatementsPreferenceRepository {

    /**
     * No getCache is passed, so runAsync's default for it applies and no stored preference
     * is read here.
     */
    override suspend fun getEStatementsPreference() = runAsync(
        getData = { connectionClient.getStatementDeliveryPreferences() },
        onSuccess = { modelMapper.toEStatementsPreference(it) }
    )

    /**
     * The request is passed unchanged to updateStatementDeliveryPreferences, and no getCache is
     * given here either, so no local preference is read or written.
     */
    override suspend fun updateEStatementsPreference(option: UpdateStatementsDeliveryRequest) = runAsync(
        getData = { connectionClient.updateStatementDeliveryPreferences(option) },
        onSuccess = { true }
    )
}
