/*
 * Binds AccountsRepository to whatever RepositoryModule.createNotificationRepository returns,
 * built from the API service, response and exception mappers, local data source, loggers, web view
 * listener and dispatchers.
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
import uk.co.alviro.creditcard.core.repo.AccountsRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;

@Module
public final class AccountsRepositoryProvider {
  @Provides
  public static AccountsRepository provideAccountsRepository(RepositoryModule module, ApiService apiService, ApiResponseMapper responseMapper, LocalDataSource localDataSource, ApiExceptionMapper exceptionMapper, AnalyticsLogger analyticsLogger, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
    // The module is itself a parameter, so the graph must be able to supply a RepositoryModule; a
    // null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createNotificationRepository(apiService,responseMapper,localDataSource,exceptionMapper,analyticsLogger,eventLogger,webViewEventListener,dispatcherProvider));
  }
}
