/*
 * Returns the splash view-model class name; checkNotNullFromProvides throws on null, which the
 * literal source never gives.
 */
package uk.co.alviro.creditcard.feature_start_up.splash;


public final class SplashViewModelKey {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SplashViewModelName.viewModelClassName());
  }
}
