package app.di;

import uk.co.alviro.graphql.GlobalFailureHandler;

public final class GraphqlClientProvider implements inject.GeneratedFactory {
  /**
   * Returns the GlobalFailureHandler from RepositoryModule.createGlobalFailureHandler, with no
   * other inputs.
   */
  public static GlobalFailureHandler provideGraphqlClient(RepositoryModule module) {
    return dagger.internal.Preconditions.e(module.createGlobalFailureHandler());
  }
}
