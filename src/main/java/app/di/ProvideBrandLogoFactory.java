/*
 * Maps the injected CardBrand, supplied by ProvideCardBrandFactory, to a BrandLogo through
 * AppModule.provideBrandLogoMapper; null results throw.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.brand.BrandLogo;
import app.creditcard.model.CardBrand;
import dagger.internal.Preconditions;

@Module
public final class ProvideBrandLogoFactory {
  @Provides
  public static BrandLogo provideBrandLogo(AppModule instance, CardBrand brandConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandLogoMapper(brandConfig));
  }
}
