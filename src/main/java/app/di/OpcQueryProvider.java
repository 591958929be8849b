/*
 * Binds OpcQuery to AppModule.provideOpcQuery, which takes no arguments; a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.graphql.query.OpcQuery;

@Module
public final class OpcQueryProvider {
  @Provides
  public static OpcQuery provideOpcQuery(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOpcQuery());
  }
}
