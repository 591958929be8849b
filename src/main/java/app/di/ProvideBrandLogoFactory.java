package app.di;

import app.brand.BrandLogo;
import app.creditcard.model.CardBrand;
import dagger.internal.Preconditions;

public final class ProvideBrandLogoFactory implements ii.a_2 {
  /**
   * Builds BrandLogo from CardBrand via provideBrandLogoMapper. A null result throws.
   */
  public static BrandLogo provideBrandLogo(AppModule instance, CardBrand brandConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandLogoMapper(brandConfig));
  }
}
