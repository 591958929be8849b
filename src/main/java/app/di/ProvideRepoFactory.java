/*
 * Supplies SessionRepository through RepositoryModule.createWalletRepository from ten inputs. The
 * LocalDataSource comes from the singleton provider in this package, and the RemoteConfig
 * parameter named session from ProvideSessionFactory.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import app.auth.ApiExceptionMapper;
import app.core.DispatcherProvider;
import app.graphql.GraphQlClientProvider;
import app.graphql.query.OpcQuery;
import config.RemoteConfig;
import permissions.UserPermissions;
import app.webview.WebViewEventListener;
import dagger.internal.Preconditions;
import eventlog.EventLogger;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;

@Module
public final class ProvideRepoFactory {
  /**
   * Unscoped, so each request calls createWalletRepository again; arguments go in declared order,
   * and Dagger picks each by type, not by names such as client or session.
   */
  @Provides
  public static SessionRepository provideRepo(RepositoryModule instance,
      LocalDataSource localDataSource, ApiExceptionMapper apiExceptionMapper,
      AnalyticsLogger analyticsLogger, EventLogger eventLogger, WebViewEventListener client,
      DispatcherProvider dispatcherProvider, RemoteConfig session, UserPermissions userPermissions,
      GraphQlClientProvider graphQlClientProvider, OpcQuery opcQuery) {
    return Preconditions.checkNotNullFromProvides(instance.createWalletRepository(localDataSource, apiExceptionMapper, analyticsLogger, eventLogger, client, dispatcherProvider, session, userPermissions, graphQlClientProvider, opcQuery));
  }
}
