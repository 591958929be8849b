/*
 * Supplies AuthRepository by forwarding eleven dependencies, among them both ApiService and
 * AcquisitionApi, to RepositoryModule.createAuthRepository; CardRepoFactory and both web auth
 * header use case factories consume the result.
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
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionApi;
import app.webview.WebViewEventListener;

@Module
public final class AuthRepositoryFactory {
    /**
     * Here UserPermissions comes before GraphQlClientProvider, the reverse of AlveRioRepoFactory,
     * so when editing, keep the argument order matched to createAuthRepository's own signature.
     */
    @Provides
    public static AuthRepository provideAuthRepository(RepositoryModule m, ApiService api, AcquisitionApi acq, ApiResponseMapper mapper, LocalDataSource local, ApiExceptionMapper apiExceptionMapper, AnalyticsLogger analytics, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider, UserPermissions userPermissions, GraphQlClientProvider graphQlClientProvider) {
        // The method is unscoped, so each injection calls the module again;
        // checkNotNullFromProvides throws NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(m.createAuthRepository(api, acq, mapper, local, apiExceptionMapper, analytics, eventLogger, webViewEventListener, dispatcherProvider, userPermissions, graphQlClientProvider));
    }
}
