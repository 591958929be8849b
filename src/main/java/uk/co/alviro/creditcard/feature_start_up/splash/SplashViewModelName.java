/*
 * Returns a fixed, fully qualified class-name string, never null.
 */
package uk.co.alviro.creditcard.feature_start_up.splash;

public final class SplashViewModelName {
  public static String viewModelClassName() {
    return "uk.co.alviro.creditcard.feature_start_up.splash.SplashViewModel";
  }
}
