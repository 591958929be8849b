package app.di;

import app.permissions.AndroidPermissionsProvider;
import dagger.internal.Preconditions;

public final class ProvideAndroidPermissionsProviderFactory implements ii.a_2 {
  /**
   * Delegates to provideEntitlementsProvider(); a null result throws NullPointerException here.
   */
  public static AndroidPermissionsProvider provideAndroidPermissionsProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEntitlementsProvider());
  }
}
