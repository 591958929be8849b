/*
 * Returns the enter-username view model key, using Dagger's Preconditions so a null value fails at
 * once with a NullPointerException.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.enter_username.ui;

import dagger.internal.Preconditions;


public final class EnterUserNameViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(EnterUserNameViewModelKey.getViewModelClassName());
  }
}
