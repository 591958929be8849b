package app.di;

import dagger.Module;
import dagger.Provides;
import app.permissions.UserEntitlements;
import dagger.internal.Preconditions;
import javax.inject.Singleton;

@Module
public final class ProvideUserEntitlementsFactory {
  /**
   * Returns UserEntitlements from the module, which needs no inputs. A null result throws. One instance, so that the
   * entitlements the account repository maps are those the feature flags read.
   */
  @Provides
  @Singleton
  public static UserEntitlements provideUserEntitlements(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserEntitlements());
  }
}
