package app.di;

import analytics.AnalyticsLogger;
import app.auth.ApiExceptionMapper;
import app.core.DispatcherProvider;
import app.graphql.GraphQlClientProvider;
import app.mapper.ApiResponseMapper;
import app.webview.WebViewEventListener;
import eventlog.EventLogger;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.InboxRepository;

public final class AccountRepoProvider implements inject.GeneratedFactory {
  /**
   * Returns the InboxRepository from RepositoryModule.createInboxRepository. Unlike the payment
   * and preference repositories, it also takes a GraphQlClientProvider, so that binding must exist
   * before this one can be built.
   */
  public static InboxRepository provideAccountRepo(RepositoryModule module, ApiService apiService, GraphQlClientProvider graphQlClientProvider, ApiResponseMapper responseMapper, ApiExceptionMapper exceptionMapper, AnalyticsLogger analyticsLogger, EventLogger eventLogger, WebViewEventListener webViewEventListener, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.e(module.createInboxRepository(apiService,graphQlClientProvider,responseMapper,exceptionMapper,analyticsLogger,eventLogger,webViewEventListener,dispatcherProvider));
  }
}
