/*
 * Supplies OnboardingStateSource from ComponentModule rather than AppModule, with no arguments;
 * ProvideAppStateFactory takes it as input.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import onboarding.OnboardingStateSource;

@Module
public final class ProvideOnboardingStateSourceFactory {
  @Provides
  public static OnboardingStateSource provideOnboardingStateSource(ComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingStateSource());
  }
}
