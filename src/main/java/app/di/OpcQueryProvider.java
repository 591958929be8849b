package app.di;

import app.graphql.query.OpcQuery;

public final class OpcQueryProvider implements inject.GeneratedFactory {
  /**
   * Supplies OpcQuery from AppModule; it needs nothing but the module.
   */
  public static OpcQuery provideOpcQuery(AppModule module) {
    return dagger.internal.Preconditions.e(module.provideOpcQuery());
  }
}
