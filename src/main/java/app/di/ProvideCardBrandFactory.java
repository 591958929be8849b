package app.di;

import app.creditcard.model.CardBrand;
import dagger.internal.Preconditions;

public final class ProvideCardBrandFactory implements ii.a_2 {
  /**
   * Returns the CardBrand from provideBrandConfig(). A null result throws.
   */
  public static CardBrand provideCardBrand(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandConfig());
  }
}
