package uk.co.alviro.creditcard.core.repo

import app.auth.ApiExceptionMapper
import app.core.DispatcherProvider
import app.model.FeatureConfigModel
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import eventlog.EventLogger
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.bff_rest.BFFRestConnection
import uk.co.alviro.bff_rest.dataclasses.MobileFeatureConfiguration
import uk.co.alviro.creditcard.core.BrandClosedError
import uk.co.alviro.creditcard.core.base.Repository

/**
 * Implementation of the FeatureRepository which handles fetching feature toggle configurations.
 *
 *
 * This class is responsible for handling the logic of retrieving feature configurations,
 * ensuring that if the remote call fails, the app can continue with an empty configuration
 * (unless the brand is closed).
 *
 * @param bffRestClient The connection used to communicate with the BFF (Backend for Frontend) service.
 * @param exceptionManager Mapper used to turn unsuccessful API responses into exceptions.
 */
class FeatureRepositoryImpl(
    private val bffRestClient: BFFRestConnection,
    private val exceptionManager: ApiExceptionMapper,
    newDayAnalytics: AnalyticsLogger,
    eventLogger: EventLogger,
    private val logger: WebViewEventListener,
    dispatchers: DispatcherProvider
) : Repository(
    exceptionMapper = exceptionManager,
    analytics = newDayAnalytics,
    eventLogger = eventLogger,
    reporting = logger,
    dispatchers = dispatchers
),
    ConfigRepository {

    /**
     * Fetches the server feature toggles, keeping only those prefixed with "prod_".
     *
     * If the fetch fails or returns unsuccessful, it provides a fallback empty configuration
     * to prevent the application flow from being blocked; a [BrandClosedError] is rethrown.
     *
     * @return A [FeatureConfigModel] containing the filtered feature toggles.
     */
    override suspend fun fetchPromotions(): FeatureConfigModel {
        val apiResult: MobileFeatureConfiguration = try {
            val response: APIResponse = bffRestClient.getMobileFeatures()
            if (!response.isSuccessful) {
                // Thrown inside the try, so this exception lands in the catch below and only
                // leaves the method if it is a BrandClosedError.
                throw exceptionManager.toException(response)
            }
            (response.data as MobileFeatureConfiguration).filterProdToggles()
        } catch (APIE: Exception) {
            // BrandClosedError is the one failure passed on to the caller; every other exception,
            // including an unsuccessful response, becomes the empty fallback.
            if (APIE is BrandClosedError) {
                throw APIE
            } else {
                MobileFeatureConfiguration(emptyList())
            }
        }

        // Runs for both the filtered result and the fallback, so the logger receives JSON on every
        // call that does not throw, possibly with an empty toggle list.
        apiResult.toJsonString().let { logger.onPageStarted(it) }

        return FeatureConfigModel(apiResult)
    }

    /**
     * The prefix match is case-sensitive: "prod_login" is kept, while "Prod_login" and "dev_login"
     * are dropped.
     */
    fun MobileFeatureConfiguration.filterProdToggles(): MobileFeatureConfiguration =
        MobileFeatureConfiguration(featureToggles.filter { it.name.startsWith("prod_") })

}
