package app.di;

import app.onboarding.navigation.StateNavigator;
import dagger.internal.Preconditions;

public final class ProvideStateNavigatorFactory implements ii.a_2 {
  /**
   * Returns the StateNavigator from provideBipRepository(). A null result throws.
   */
  public static StateNavigator provideStateNavigator(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBipRepository());
  }
}
