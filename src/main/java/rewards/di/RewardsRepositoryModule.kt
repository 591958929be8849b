/*
 * Wires the rewards chain by hand: a RewardsQuery, a RewardsRepositoryImpl built from that query
 * plus the ApiExceptionMapper, AnalyticsLogger, EventLogger, WebViewEventListener,
 * DispatcherProvider and GraphQlClientProvider, and a GetRewardsUseCase over the repository.
 * Nothing is cached, so each provide call creates a fresh object.
 */
package rewards.di

import analytics.AnalyticsLogger
import app.auth.ApiExceptionMapper
import app.core.DispatcherProvider
import eventlog.EventLogger
import app.graphql.GraphQlClientProvider
import rewards.RewardsQuery
import uk.co.alviro.creditcard.rewards.data.repository.RewardsRepository
import uk.co.alviro.creditcard.rewards.data.repository.RewardsRepositoryImpl
import rewards.usecase.GetRewardsUseCase
import app.webview.WebViewEventListener

internal class RewardsRepositoryModule {

    fun provideRewardsUseCase(repository: RewardsRepository): GetRewardsUseCase {
        return GetRewardsUseCase(
            repository
        )
    }

    fun provideRewardsQuery(): RewardsQuery {
        return RewardsQuery()
    }

    fun provideRewardsRepository(
        exceptionManager: ApiExceptionMapper,
        newDayAnalytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: WebViewEventListener,
        dispatchers: DispatcherProvider,
        graphQLClientProvider: GraphQlClientProvider,
        rewardsQuery: RewardsQuery,
    ): RewardsRepository {
        // Arguments are passed by position, so their order must match RewardsRepositoryImpl's
        // constructor.
        return RewardsRepositoryImpl(
            exceptionManager,
            newDayAnalytics,
            eventLogger,
            logger,
            dispatchers,
            graphQLClientProvider,
            rewardsQuery,
        )
    }
}
