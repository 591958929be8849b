package uk.co.alviro.creditcard.feature_authentication_compose.select_phone.ui;

import dagger.internal.c_2;

import di.Factory;

public final class SelectPhoneViewModelKeyProvider implements Factory {
  /**
   * The key is built from SelectPhoneViewModelKey's string, so the two always change together.
   */
  public static String getViewModelKey() {
    return c_2.e(SelectPhoneViewModelKey.getViewModelClassName());
  }
}
