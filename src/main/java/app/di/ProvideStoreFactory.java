/*
 * Supplies ApplicantRepository, which ProvideGetWelcomeContentUseCaseFactory consumes, by
 * delegating to RepositoryModule; the binding carries no scope annotation, so Dagger calls it for
 * each injection request.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import app.auth.ApiExceptionMapper;
import app.core.DispatcherProvider;
import app.mapper.ApiResponseMapper;
import app.webview.WebViewEventListener;
import dagger.internal.Preconditions;
import eventlog.EventLogger;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.ApplicantRepository;

@Module
public final class ProvideStoreFactory {
  /**
   * Returns the ApplicantRepository built by createGaldaLioRepository. The seven dependencies
   * are passed through unchanged, in the order the module method declares them.
   */
  @Provides
  public static ApplicantRepository provideStore(RepositoryModule instance,
      ApiService client, ApiResponseMapper apiResponseMapper,
      ApiExceptionMapper apiExceptionMapper, AnalyticsLogger analyticsLogger,
      EventLogger eventLog, WebViewEventListener tracker, DispatcherProvider dispatcherProvider) {
    // The parameter named client carries the ApiService and tracker carries the
    // WebViewEventListener, since Dagger fills each by type; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createGaldaLioRepository(client, apiResponseMapper, apiExceptionMapper, analyticsLogger, eventLog, tracker, dispatcherProvider));
  }
}
