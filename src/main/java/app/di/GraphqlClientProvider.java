/*
 * Supplies GlobalFailureHandler from RepositoryModule.createGlobalFailureHandler;
 * AuthServiceProvider takes this type when building the GraphQL client provider.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.graphql.GlobalFailureHandler;

@Module
public final class GraphqlClientProvider {
  @Provides
  public static GlobalFailureHandler provideGraphqlClient(RepositoryModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createGlobalFailureHandler());
  }
}
