/*
 * Binds InterestCalculator to the argument-free AppModule.provideInterestCalculator, rejecting a
 * null result with NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.interest.InterestCalculator;

@Module
public final class CurrencyProvider {
  @Provides
  public static InterestCalculator provideCurrency(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInterestCalculator());
  }
}
