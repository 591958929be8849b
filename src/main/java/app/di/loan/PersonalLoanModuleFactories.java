/*
 * Provides the personal loan bindings as static methods that call a PersonalLoanModule instance
 * supplied by personalLoanModule(). First the loan query data is built. The module then gets that
 * query data along with the error mapper, the loggers, the dispatchers, the GraphQL client
 * provider and the config, and uses them to create the CreditCardDetailsSource that serves as the
 * loans repository. Both results are checked for null, so a missing object stops injection.
 */
package app.di.loan;

import analytics.AnalyticsLogger;
import app.adapters2.AppConfig;
import app.auth.ApiExceptionMapper;
import app.core.DispatcherProvider;
import app.creditcard.CreditCardDetailsSource;
import app.graphql.GraphQlClientProvider;
import app.graphql.loan.LoanQueryData;
import app.webview.WebViewEventListener;
import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import eventlog.EventLogger;

/**
 * The bindings of PersonalLoanModule, in the same form as the factories in app.di.
 */
@Module
public final class PersonalLoanModuleFactories {
    private PersonalLoanModuleFactories() {
    }

    @Provides
    static PersonalLoanModule personalLoanModule() {
        return new PersonalLoanModule();
    }

    @Provides
    static LoanQueryData providePersonalLoanQuery(PersonalLoanModule module) {
        return Preconditions.checkNotNullFromProvides(module.createPersonalLoanQuery());
    }

    @Provides
    static CreditCardDetailsSource providePersonalLoansRepository(PersonalLoanModule module,
            ApiExceptionMapper exceptionManager, AnalyticsLogger analytics, EventLogger eventLogger,
            WebViewEventListener logger, DispatcherProvider dispatchers,
            GraphQlClientProvider graphQLClientProvider, AppConfig buildConfigInfoProvider,
            LoanQueryData personalLoanQuery) {
        // Neither binding here carries a scope, so Dagger calls this method, and through it the
        // query provider, for each request.
        return Preconditions.checkNotNullFromProvides(module.createPersonalLoansRepository(exceptionManager,
                analytics, eventLogger, logger, dispatchers, graphQLClientProvider, buildConfigInfoProvider,
                personalLoanQuery));
    }
}
