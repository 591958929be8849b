/*
 * Supplies the InboxRepository binding by passing the API service, GraphQL client provider, both
 * mappers, both loggers, the web view listener and dispatchers to
 * RepositoryModule.createInboxRepository.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import app.auth.ApiExceptionMapper;
import app.core.DispatcherProvider;
import app.graphql.GraphQlClientProvider;
import app.mapper.ApiResponseMapper;
import app.webview.WebViewEventListener;
import eventlog.EventLogger;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.InboxRepository;

@Module
public final class AccountRepoProvider {
  @Provides
  public static InboxRepository provideAccountRepo(RepositoryModule module, ApiService apiService, GraphQlClientProvider graphQlClientProvider, ApiResponseMapper responseMapper, ApiExceptionMapper exceptionMapper, AnalyticsLogger analyticsLogger, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a failed
    // creation surfaces at injection time instead of later in a consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInboxRepository(apiService,graphQlClientProvider,responseMapper,exceptionMapper,analyticsLogger,eventLogger,webViewEventListener,dispatcherProvider));
  }
}
