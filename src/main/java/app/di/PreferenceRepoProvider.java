/*
 * Binds PaymentRepository to RepositoryModule.createNativePaymentsRepository, passing the same
 * seven collaborators, in the same order, as PaymentRepoProvider, with no local data source.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import app.auth.ApiExceptionMapper;
import app.core.DispatcherProvider;
import app.mapper.ApiResponseMapper;
import app.webview.WebViewEventListener;
import eventlog.EventLogger;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.PaymentRepository;

@Module
public final class PreferenceRepoProvider {
  @Provides
  public static PaymentRepository providePreferenceRepo(RepositoryModule module, ApiService apiService, ApiResponseMapper responseMapper, ApiExceptionMapper exceptionMapper, AnalyticsLogger analyticsLogger, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
    // The RepositoryModule instance is a dependency of this method, so it must be bound in the
    // graph; a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createNativePaymentsRepository(apiService,responseMapper,exceptionMapper,analyticsLogger,eventLogger,webViewEventListener,dispatcherProvider));
  }
}
