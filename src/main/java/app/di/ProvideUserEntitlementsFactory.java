package app.di;

import dagger.Module;
import dagger.Provides;
import app.permissions.UserEntitlements;
import dagger.internal.Preconditions;

@Module
public final class ProvideUserEntitlementsFactory {
  /**
   * Returns UserEntitlements from the module, which needs no inputs. A null result throws.
   */
  @Provides
  public static UserEntitlements provideUserEntitlements(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserEntitlements());
  }
}
