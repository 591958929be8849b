package uk.co.alviro.creditcard.feature_start_up.splash;

import inject.Factory;

public final class SplashViewModelKey implements Factory {
  public static String viewModelKey() {
    // The only input is the class name string from SplashViewModelName.
    return dagger.internal.Preconditions.e(SplashViewModelName.viewModelClassName());
  }
}
