package uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui;

import dagger.internal.c_2;

import di.Factory;

public final class EnterPasscodeViewModelKeyProvider implements Factory {
  /**
   * The key is built from EnterPasscodeViewModelKey's string, so the two always change together.
   */
  public static String getViewModelKey() {
    return c_2.e(EnterPasscodeViewModelKey.getViewModelClassName());
  }
}
