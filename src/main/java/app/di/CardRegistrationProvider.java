package app.di;

import app.common.UserPermissions;
import app.config.CombinedFeatureFlags;

public final class CardRegistrationProvider implements inject.GeneratedFactory {
  /**
   * Returns UserPermissions from module.providePermissionsProvider, driven by
   * CombinedFeatureFlags.
   */
  public static UserPermissions provideCardRegistration(AppModule module, CombinedFeatureFlags featureFlags) {
    return dagger.internal.Preconditions.e(module.providePermissionsProvider(featureFlags));
  }
}
