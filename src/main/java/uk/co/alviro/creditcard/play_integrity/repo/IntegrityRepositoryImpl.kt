package uk.co.alviro.creditcard.play_integrity.repo

import analytics.AnalyticsLogger
import app.auth.ApiExceptionMapper
import app.core.DispatcherProvider
import app.webview.WebViewEventListener
import eventlog.EventLogger
import nonce.NonceGenerator
import uk.co.alviro.bff_rest.BFFRestConnection
import uk.co.alviro.bff_rest.dataclasses.IntegrityRequestData
import uk.co.alviro.creditcard.core.base.Repository

class IntegrityRepositoryImpl(
    private val bffRestClient: BFFRestConnection,
    private val packageName: String,
    private val nonceGenerator: NonceGenerator,
    private val integrityTokenManager: IntegrityTokenManager,
    exceptionManager: ApiExceptionMapper,
    analytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider,
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), IntegrityRepository {

    override suspend fun verifyIntegrity() {
        runAsync(getData = {
            // 1. Generate a nonce
            val nonce = nonceGenerator.generate()

            // 2. Request an integrity token from the Play Integrity API
            val integrityToken = integrityTokenManager.getIntegrityToken(nonce)

            // 3. Send this token and nonce to your BFF for verification
            val requestData = IntegrityRequestData(
                token = integrityToken,
                nonce = nonce,
                packageName = packageName
            )

            // This call is to our BFF, not the Play Integrity API directly
            bffRestClient.getAppIntegrity(requestData)
        }, onSuccess = {
        })
    }
}
