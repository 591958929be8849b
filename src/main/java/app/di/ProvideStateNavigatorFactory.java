/*
 * Binds StateNavigator to the result of the argument-free AppModule.provideBipRepository; a null
 * return throws.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.onboarding.navigation.StateNavigator;
import dagger.internal.Preconditions;

@Module
public final class ProvideStateNavigatorFactory {
  @Provides
  public static StateNavigator provideStateNavigator(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBipRepository());
  }
}
