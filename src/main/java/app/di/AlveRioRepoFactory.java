/*
 * Supplies AlveRioRepository by passing ten injected dependencies, among them the GraphQL client
 * provider and UserPermissions, to RepositoryModule.createAlveRioRepository.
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
import app.mapper.ApiResponseMapper;
import app.auth.ApiExceptionMapper;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository;
import app.webview.WebViewEventListener;

@Module
public final class AlveRioRepoFactory {
    /**
     * The method is unscoped, so Dagger calls it for each injection of AlveRioRepository;
     * AlveRioUseCaseFactory and CanShowAlveRioInterstitialUseCaseFactory both consume the result.
     */
    @Provides
    public static AlveRioRepository provideAlveRioRepo(RepositoryModule m, ApiService api, ApiResponseMapper mapper, LocalDataSource local, ApiExceptionMapper apiExceptionMapper, AnalyticsLogger analytics, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider, GraphQlClientProvider graphQlClientProvider, UserPermissions userPermissions) {
        // Arguments go through in declaration order; checkNotNullFromProvides turns a null from
        // the module into a NullPointerException at provision time.
        return Preconditions.checkNotNullFromProvides(m.createAlveRioRepository(api, mapper, local, apiExceptionMapper, analytics, eventLogger, webViewEventListener, dispatcherProvider, graphQlClientProvider, userPermissions));
    }
}
