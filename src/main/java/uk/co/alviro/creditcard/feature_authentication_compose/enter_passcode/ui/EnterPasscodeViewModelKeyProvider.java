/*
 * Returns the enter-passcode view model key, using Dagger's Preconditions so a null value fails at
 * once with a NullPointerException.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui;

import dagger.internal.Preconditions;


public final class EnterPasscodeViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(EnterPasscodeViewModelKey.getViewModelClassName());
  }
}
