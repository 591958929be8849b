/*
 * Fetches an account-summary interstitial, banner notifications and combined banner and
 * interstitial data from ApiService, and dismisses a notification by id. Each call goes through
 * the inherited runAsync, which is given a getCache, getData and onSuccess lambda, and
 * ApiResponseMapper turns each payload into the returned model. Only the banner path touches
 * LocalDataSource, so banners saved by one getAccounts call can be offered as cache to a later
 * call made without forceUpdate.
 */
package uk.co.alviro.creditcard.core.repo

import app.auth.ApiExceptionMapper
import app.core.DispatcherProvider
import app.mapper.ApiResponseMapper
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import eventlog.EventLogger
import uk.co.alviro.android.ApiService
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource

class NotificationRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ApiResponseMapper,
    private val database: LocalDataSource,

    exceptionManager: ApiExceptionMapper,
    newDayAnalytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers),
    AccountsRepository {

    override suspend fun fetchAccountSummary() = runAsync(
        getCache = { null },
        getData = { connectionClient.getInterstitial() },
        onSuccess = { payload ->  modelMapper.toInterstitial(payload) },
    )

    /**
     * When forceUpdate is true the cache lambda yields null and skips
     * database.getBannerNotifications(), so only the getBanners response can supply the result.
     */
    override suspend fun getAccounts(forceUpdate: Boolean) = runAsync(
        getCache = if (forceUpdate) { {  null  } } else { {  database.getBannerNotifications()  } },
        getData = { connectionClient.getBanners() },
        onSuccess = { payload ->
            modelMapper.toBanners(payload).apply {
                // apply returns the mapped banners after saving them, so the caller receives the
                // same value that was stored for the next non-forced call.
                database.saveBannerNotifications(this)
            }
        },
    )

    /**
     * onSuccess ignores the dismiss response and yields true.
     */
    override suspend fun removeAccount(id: String) = runAsync(
        getCache = { null },
        getData = { connectionClient.dismissNotification(id) },
        onSuccess = { true },
    )

    suspend fun getBannersInterstitial() = runAsync(
        getCache = { null },
        getData = { connectionClient.getBannersInterstitial() },
        onSuccess = { modelMapper.toBannersAndInterstitial(it) },
    )
}
