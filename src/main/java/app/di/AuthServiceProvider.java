package app.di;

import app.config.BrandFeatureConfig;
import app.graphql.GraphQlClientProvider;
import uk.co.alviro.auth.AsyncAction;
import uk.co.alviro.auth.TokenContainer;
import uk.co.alviro.graphql.GlobalFailureHandler;

public final class AuthServiceProvider implements inject.GeneratedFactory {
  /**
   * Returns the GraphQlClientProvider from RepositoryModule.createGraphQLClientProvider, built
   * from brand config, token container, async action and global failure handler.
   */
  public static GraphQlClientProvider provideAuthService(RepositoryModule module, BrandFeatureConfig brandFeatureConfig, TokenContainer tokenContainer, AsyncAction asyncAction, GlobalFailureHandler globalFailureHandler) {
    return dagger.internal.Preconditions.e(module.createGraphQLClientProvider(brandFeatureConfig,tokenContainer,asyncAction,globalFailureHandler));
  }
}
