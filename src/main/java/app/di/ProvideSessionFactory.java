package app.di;

import app.config.BrandFeatureConfig;
import app.permissions.RemoteConfig;
import dagger.internal.Preconditions;

public final class ProvideSessionFactory implements ii.a_2 {
  /**
   * Returns RemoteConfig from provideRemoteConfigProvider, which is built from BrandFeatureConfig.
   * Null throws.
   */
  public static RemoteConfig provideSession(AppModule instance,
      BrandFeatureConfig entitlements) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigProvider(entitlements));
  }
}
