/*
 * Returns the select-phone view model key, using Dagger's Preconditions so a null value fails at
 * once with a NullPointerException.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.select_phone.ui;

import dagger.internal.Preconditions;


public final class SelectPhoneViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SelectPhoneViewModelKey.getViewModelClassName());
  }
}
