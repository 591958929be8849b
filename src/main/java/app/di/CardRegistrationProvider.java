/*
 * Binds UserPermissions to AppModule.providePermissionsProvider built over CombinedFeatureFlags; a
 * null result throws NullPointerException instead of being injected.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import permissions.UserPermissions;
import app.config.CombinedFeatureFlags;

@Module
public final class CardRegistrationProvider {
  @Provides
  public static UserPermissions provideCardRegistration(AppModule module, CombinedFeatureFlags featureFlags) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePermissionsProvider(featureFlags));
  }
}
