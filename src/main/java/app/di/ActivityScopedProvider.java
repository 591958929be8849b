/*
 * Binds FragmentFactory to AppModule.provideFragmentFactory applied to the injected
 * SectionFragmentFactory; a null result throws NullPointerException instead of being injected.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.onboarding.navigation.FragmentFactory;
import uk.co.alviro.creditcard.app.SectionFragmentFactory;

@Module
public final class ActivityScopedProvider {
  @Provides
  public static FragmentFactory provideActivityScoped(AppModule module, SectionFragmentFactory sectionFragmentFactory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFragmentFactory(sectionFragmentFactory));
  }
}
