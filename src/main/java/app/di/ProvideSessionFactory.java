/*
 * Supplies RemoteConfig via AppModule.provideRemoteConfigProvider from BrandFeatureConfig;
 * ProvideRepoFactory receives it as its parameter named session.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.config.BrandFeatureConfig;
import config.RemoteConfig;
import dagger.internal.Preconditions;

@Module
public final class ProvideSessionFactory {
  @Provides
  public static RemoteConfig provideSession(AppModule instance,
      BrandFeatureConfig entitlements) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigProvider(entitlements));
  }
}
