package app.di;

import app.config.CombinedFeatureFlags;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.MoreSectionFactory;

public final class ProvideAppFactory implements ii.a_2 {
  /**
   * Builds MoreSectionFactory from CombinedFeatureFlags via provideBrandConfiguration. A null
   * result throws.
   */
  public static MoreSectionFactory provideApp(AppModule instance, CombinedFeatureFlags toggle) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandConfiguration(toggle));
  }
}
