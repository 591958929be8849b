/*
 * Supplies MoreSectionFactory by passing the CombinedFeatureFlags, named toggle here, to
 * AppModule.provideBrandConfiguration; a null return throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.config.CombinedFeatureFlags;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.MoreSectionFactory;

@Module
public final class ProvideAppFactory {
  @Provides
  public static MoreSectionFactory provideApp(AppModule instance, CombinedFeatureFlags toggle) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandConfiguration(toggle));
  }
}
