package app.di;

import analytics.AnalyticsLogger;
import app.auth.ApiExceptionMapper;
import app.core.DispatcherProvider;
import app.mapper.ApiResponseMapper;
import app.webview.WebViewEventListener;
import eventlog.EventLogger;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.PaymentRepository;

public final class PreferenceRepoProvider implements inject.GeneratedFactory {
  /**
   * Returns the PaymentRepository from RepositoryModule.createNativePaymentsRepository. It takes
   * the same seven dependencies as createPreferenceRepository, with no GraphQL client and no local
   * data source.
   */
  public static PaymentRepository providePreferenceRepo(RepositoryModule module, ApiService apiService, ApiResponseMapper responseMapper, ApiExceptionMapper exceptionMapper, AnalyticsLogger analyticsLogger, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.e(module.createNativePaymentsRepository(apiService,responseMapper,exceptionMapper,analyticsLogger,eventLogger,webViewEventListener,dispatcherProvider));
  }
}
