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
        localDataSource = { null },
        remoteDataSource = { connectionClient.fetchHome() },
        localCache = { payload ->  modelMapper.toInterstitial(payload) },
    )

    /**
     * With forceUpdate the local source returns null and the database is never read; otherwise the
     * stored banner notifications are offered as the local result.
     */
    override suspend fun getAccounts(forceUpdate: Boolean) = runAsync(
        localDataSource = if (forceUpdate) { {  null  } } else { {  database.getBannerNotifications()  } },
        remoteDataSource = { connectionClient.fetchSavedCards() },
        localCache = { payload ->
            modelMapper.toBanners(payload).apply {
                // apply writes the mapped banners to the database and still returns the same list,
                // so a later non-forced call reads this latest response.
                database.saveBannerNotifications(this)
            }
        },
    )

    /**
     * The payload is ignored; the mapped result is always true.
     */
    override suspend fun removeAccount(id: String) = runAsync(
        localDataSource = { null },
        remoteDataSource = { connectionClient.fetchCard(id) },
        localCache = { true },
    )

    suspend fun getBannersInterstitial() = runAsync(
        localDataSource = { null },
        remoteDataSource = { connectionClient.fetchLoyaltyPoints() },
        localCache = { modelMapper.toBannersAndInterstitial(it) },
    )
}
