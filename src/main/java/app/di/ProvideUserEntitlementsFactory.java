package app.di;

import app.permissions.UserEntitlements;
import dagger.internal.Preconditions;

public final class ProvideUserEntitlementsFactory implements ii.a_2 {
  /**
   * Returns UserEntitlements from the module, which needs no inputs. A null result throws.
   */
  public static UserEntitlements provideUserEntitlements(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserEntitlements());
  }
}
