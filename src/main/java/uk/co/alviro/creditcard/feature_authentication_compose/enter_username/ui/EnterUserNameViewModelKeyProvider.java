package uk.co.alviro.creditcard.feature_authentication_compose.enter_username.ui;

import dagger.internal.c_2;

import di.Factory;

public final class EnterUserNameViewModelKeyProvider implements Factory {
  /**
   * The key is built from EnterUserNameViewModelKey's string, so the two always change together.
   */
  public static String getViewModelKey() {
    return c_2.e(EnterUserNameViewModelKey.getViewModelClassName());
  }
}
