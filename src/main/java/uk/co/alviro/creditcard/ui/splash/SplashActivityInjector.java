/*
 * HiltSplashActivity.inject casts the generated component to this interface.
 */
package uk.co.alviro.creditcard.ui.splash;

public interface SplashActivityInjector {
  void inject(SplashActivity splashActivity);
}
