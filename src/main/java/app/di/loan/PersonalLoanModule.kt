/*
 * Builds the personal-loan data layer by hand: one method makes a fresh LoanQueryData, and the
 * other passes it with seven other services into PersonalLoansRepositoryImpl, which callers see
 * only as a CreditCardDetailsSource.
 */
package app.di.loan

import analytics.AnalyticsLogger
import app.adapters2.AppConfig
import app.auth.ApiExceptionMapper
import app.core.DispatcherProvider
import app.creditcard.CreditCardDetailsSource
import app.graphql.GraphQlClientProvider
import app.graphql.loan.LoanQueryData
import app.webview.WebViewEventListener
import eventlog.EventLogger
import uk.co.alviro.creditcard.loans.data.repository.PersonalLoansRepositoryImpl

class PersonalLoanModule {

    /**
     * Returns a new LoanQueryData on every call, so a caller that wants one shared instance must
     * keep the one it gets.
     */
    fun createPersonalLoanQuery(): LoanQueryData {
        return LoanQueryData()
    }

    fun createPersonalLoansRepository(exceptionManager: ApiExceptionMapper,
                                      analytics: AnalyticsLogger,
                                      eventLogger: EventLogger,
                                      logger: WebViewEventListener,
                                      dispatchers: DispatcherProvider,
                                      graphQLClientProvider: GraphQlClientProvider,
                                      buildConfigInfoProvider: AppConfig,
                                      personalLoanQuery: LoanQueryData ): CreditCardDetailsSource {
        // Arguments are passed by position, so their order here must match the constructor's
        // parameter order.
        return PersonalLoansRepositoryImpl(exceptionManager, analytics, eventLogger,
            logger , dispatchers,graphQLClientProvider,buildConfigInfoProvider,personalLoanQuery)
    }
}
