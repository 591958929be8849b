/*
 * Combines three sources into CombinedFeatureFlags: brand configuration, the shared-preferences
 * toggle store and the singleton UserEntitlements, passed in that order to
 * AppModule.provideUserPermissions. The binding is unscoped, and ProvideAppStateFactory and
 * ProvideAppFactory both take it as input.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.config.BrandFeatureConfig;
import app.config.CombinedFeatureFlags;
import app.config.SharedPrefsFeatureToggleStore;
import app.permissions.UserEntitlements;
import dagger.internal.Preconditions;

@Module
public final class ProvideCombinedFeatureFlagsFactory {
  @Provides
  public static CombinedFeatureFlags provideCombinedFeatureFlags(AppModule instance,
      BrandFeatureConfig brandFeatureConfig,
      SharedPrefsFeatureToggleStore sharedPrefsFeatureToggleStore,
      UserEntitlements userEntitlements) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPermissions(brandFeatureConfig, sharedPrefsFeatureToggleStore, userEntitlements));
  }
}
