/*
 * Exposes AndroidPermissionsProvider to the graph by returning
 * AppModule.provideEntitlementsProvider(), which takes no inputs; a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.permissions.AndroidPermissionsProvider;
import dagger.internal.Preconditions;

@Module
public final class ProvideAndroidPermissionsProviderFactory {
  @Provides
  public static AndroidPermissionsProvider provideAndroidPermissionsProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEntitlementsProvider());
  }
}
