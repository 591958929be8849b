/*
 * Fetches rewards details by running the injected rewards query on a GraphQL client and copying
 * the account's total and cycle-to-date points into a RewardsResponse. The exception mapper,
 * analytics, event logger, listener and dispatchers are only passed to the Repository base class,
 * while getRewardsDetails itself uses just the client provider and the query.
 */
package uk.co.alviro.creditcard.rewards.data.repository

import analytics.AnalyticsLogger
import app.graphql.GraphQlClientProvider
import app.core.DispatcherProvider
import app.auth.ApiExceptionMapper
import eventlog.EventLogger
import app.webview.WebViewEventListener
import responses.RewardsResponse
import rewards.RewardsQuery
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.core.base.Repository

/**
 * Implementation of the [RewardsRepository]
 *
 * @param graphQLClientProvider The [GraphQlClientProvider]
 * @param rewardsQuery The [RewardsQuery] used to get the rewards info.
 */
class RewardsRepositoryImpl(
    exceptionManager: ApiExceptionMapper,
    newDayAnalytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider,
    private val graphQLClientProvider: GraphQlClientProvider,
    private val rewardsQuery: RewardsQuery
) : RewardsRepository, Repository(
    exceptionMapper = exceptionManager,
    analytics = newDayAnalytics,
    eventLogger = eventLogger,
    reporting = logger,
    dispatchers = dispatchers
) {

    /**
     * Call the GraphQL endpoint for rewards.
     *
     * @return [RewardsResponse]
     * @throws GraphQLException if the call was unsuccessful
     */
    @Throws(GraphQLException::class)
    override suspend fun getRewardsDetails(): RewardsResponse {
        // A client is asked from the provider on each call, then the suspending query runs against
        // it.
        val response = graphQLClientProvider.getGraphQlClient().query(rewardsQuery)

        if (response.hasData) {
            // If data is present but has no account, this returns a RewardsResponse built from its
            // default arguments rather than throwing.
            return response.data?.account?.let {
                RewardsResponse(
                    totalCashBackPoints = it.totalCashBackPoints,
                    cycleToDatePoints = it.cycleToDatePoints
                )
            } ?: RewardsResponse()
        } else {
            // Without data the call fails, and whatever throwable the response carries is wrapped
            // so the caller sees one exception type.
            throw GraphQLException(response.throwable)
        }
    }
}
