/*
 * Supplies the GraphQlClientProvider that AccountRepoProvider consumes, built by
 * RepositoryModule.createGraphQLClientProvider from the brand feature config, token container,
 * async action and the GlobalFailureHandler that GraphqlClientProvider binds.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.config.BrandFeatureConfig;
import app.graphql.GraphQlClientProvider;
import uk.co.alviro.auth.AsyncAction;
import uk.co.alviro.auth.TokenContainer;
import uk.co.alviro.graphql.GlobalFailureHandler;

@Module
public final class AuthServiceProvider {
  @Provides
  public static GraphQlClientProvider provideAuthService(RepositoryModule module, BrandFeatureConfig brandFeatureConfig, TokenContainer tokenContainer, AsyncAction asyncAction, GlobalFailureHandler globalFailureHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createGraphQLClientProvider(brandFeatureConfig,tokenContainer,asyncAction,globalFailureHandler));
  }
}
