package app.di;

import app.interest.InterestCalculator;

public final class CurrencyProvider implements inject.GeneratedFactory {
  /**
   * Returns InterestCalculator from AppModule; no dependencies are needed to build it.
   */
  public static InterestCalculator provideCurrency(AppModule module) {
    return dagger.internal.Preconditions.e(module.provideInterestCalculator());
  }
}
