/*
 * Binds StatementsPreferenceRepository to RepositoryModule.createPreferenceRepository, built from
 * the API service, both mappers, both loggers, the web view listener and dispatchers.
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
import uk.co.alviro.creditcard.core.repo.StatementsPreferenceRepository;

@Module
public final class PaymentRepoProvider {
  @Provides
  public static StatementsPreferenceRepository providePaymentRepo(RepositoryModule module, ApiService apiService, ApiResponseMapper responseMapper, ApiExceptionMapper exceptionMapper, AnalyticsLogger analyticsLogger, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
    // This repository type is what StatementProvider consumes for its delivery-preference use
    // case; a null return throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPreferenceRepository(apiService,responseMapper,exceptionMapper,analyticsLogger,eventLogger,webViewEventListener,dispatcherProvider));
  }
}
