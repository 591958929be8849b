package app.di;

import app.onboarding.navigation.FragmentFactory;
import uk.co.alviro.creditcard.app.SectionFragmentFactory;

public final class ActivityScopedProvider implements inject.GeneratedFactory {
  /**
   * Returns the FragmentFactory that AppModule builds around the given SectionFragmentFactory.
   */
  public static FragmentFactory provideActivityScoped(AppModule module, SectionFragmentFactory sectionFragmentFactory) {
    return dagger.internal.Preconditions.e(module.provideFragmentFactory(sectionFragmentFactory));
  }
}
