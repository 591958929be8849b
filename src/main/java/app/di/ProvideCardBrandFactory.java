/*
 * Supplies CardBrand from the argument-free AppModule.provideBrandConfig; ProvideBrandLogoFactory
 * depends on this binding.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.creditcard.model.CardBrand;
import dagger.internal.Preconditions;

@Module
public final class ProvideCardBrandFactory {
  @Provides
  public static CardBrand provideCardBrand(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandConfig());
  }
}
