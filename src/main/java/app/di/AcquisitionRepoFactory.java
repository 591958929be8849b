/*
 * Supplies the CreditCardRepository binding by forwarding nine injected dependencies, in
 * declaration order, to RepositoryModule.createAccountRepository; Dagger calls this static method
 * whenever that type is requested.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import dagger.internal.Preconditions;
import app.core.DispatcherProvider;
import app.permissions.UserEntitlements;
import eventlog.EventLogger;
import app.mapper.ApiResponseMapper;
import app.auth.ApiExceptionMapper;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;
import app.webview.WebViewEventListener;

@Module
public final class AcquisitionRepoFactory {
    @Provides
    public static CreditCardRepository provideAcquisitionRepo(RepositoryModule m, ApiService api, ApiResponseMapper resp, LocalDataSource local, UserEntitlements u, ApiExceptionMapper apiExceptionMapper, AnalyticsLogger analytics, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
        // The method has no scope annotation, so each injection point triggers a fresh call;
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // rather than injecting null.
        return Preconditions.checkNotNullFromProvides(m.createAccountRepository(api, resp, local, u, apiExceptionMapper, analytics, eventLogger, webViewEventListener, dispatcherProvider));
    }
}
