/*
 * Fetches the personal-loan account identity with a GraphQL query and turns it into a navigation
 * target aimed at the configured redirect URL, with the application identifier and token appended
 * as query parameters. fetchCardDetails runs the query, throws on any reported error, then hands
 * the identity to mapPersonalLoan. A missing identity, or an empty redirect URL that makes
 * mapPersonalLoan return null, ends in MissingParameterException.
 */
package uk.co.alviro.creditcard.loans.data.repository

import analytics.AnalyticsLogger
import app.auth.ApiExceptionMapper
import app.adapters2.AppConfig
import app.creditcard.CreditCardDetailsSource
import app.core.DispatcherProvider
import eventlog.EventLogger
import app.graphql.GraphQlClientProvider
import app.model.NavigationTarget
import app.graphql.loan.LoanQueryData
import uk.co.alviro.creditcard.core.MissingParameterException
import uk.co.alviro.creditcard.core.base.Repository
import app.webview.WebViewEventListener
import java.net.URLEncoder

class PersonalLoansRepositoryImpl(
    exceptionManager: ApiExceptionMapper,
    newDayAnalytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider,
    private val graphQLClientProvider: GraphQlClientProvider,
    private val buildConfigInfoProvider: AppConfig,
    private val personalLoanQuery: LoanQueryData
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers),
    CreditCardDetailsSource {

    private fun mapPersonalLoan(personalLoan: LoanQueryData.AccountIdentity): NavigationTarget? {
        val redirectUrl = buildConfigInfoProvider.redirectUrl
        if (redirectUrl.isEmpty()) return null

        return NavigationTarget(
            destination = "$redirectUrl?applicationId=${URLEncoder.encode(personalLoan.appIdentifier ?: "", "UTF-8")}" +
                "&token=${URLEncoder.encode(personalLoan.token ?: "", "UTF-8")}",
            appIdentifier = personalLoan.appIdentifier ?: "",
            token = personalLoan.token ?: ""
        )
    }

    override suspend fun fetchCardDetails(): NavigationTarget {
        val reply = graphQLClientProvider.getGraphQlClient().query(personalLoanQuery)
        val validReply = reply.takeIf { it.errors.isEmpty() && it.data != null }
        // This check runs before validReply is used, so any GraphQL error, even one sent alongside
        // data, ends in IllegalStateException carrying the first error's message.
        reply.errors.firstOrNull()?.let { throw IllegalStateException(it.message) }
        return validReply?.data?.personalLoan?.accountIdentity?.let {
            mapPersonalLoan(it)
        } ?: throw MissingParameterException("No data returned from Personal Loans BFF")
    }
}
