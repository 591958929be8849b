/*
 * Supplies DirectDebitRepository from RepositoryModule.createDirectDebitRepository, passing nine
 * dependencies, including the CreditCardRepository that AcquisitionRepoFactory builds.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import dagger.internal.Preconditions;
import app.core.DispatcherProvider;
import permissions.UserPermissions;
import app.graphql.GraphQlClientProvider;
import eventlog.EventLogger;
import app.auth.ApiExceptionMapper;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository;
import app.webview.WebViewEventListener;

@Module
public final class DirectDebitRepoFactory {
    /**
     * Because this repository depends on another, the CreditCardRepository graph is resolved
     * before it; unlike most repository factories here, it takes no LocalDataSource or response
     * mapper.
     */
    @Provides
    public static DirectDebitRepository provideDirectDebitRepo(RepositoryModule m, ApiService api, ApiExceptionMapper apiExceptionMapper, AnalyticsLogger analytics, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider, GraphQlClientProvider graphQlClientProvider, UserPermissions userPermissions, CreditCardRepository cardsRepository) {
        // checkNotNullFromProvides throws NullPointerException on a null result;
        // CheckDirectDebitUseCaseFactory consumes the repository.
        return Preconditions.checkNotNullFromProvides(m.createDirectDebitRepository(api, apiExceptionMapper, analytics, eventLogger, webViewEventListener, dispatcherProvider, graphQlClientProvider, userPermissions, cardsRepository));
    }
}
