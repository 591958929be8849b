/*
 * Stores the MapViewModelFactory in the IcoConsentBottomSheetFragment's viewModelFactory field,
 * with no null check.
 */
package uk.co.alviro.ico_consent;

import presentation.MapViewModelFactory;

public final class IcoConsentBottomSheetFragmentInjector {
  public static void injectConsentHandler(IcoConsentBottomSheetFragment target,
      MapViewModelFactory consentHandler) {
    target.viewModelFactory = consentHandler;
  }
}
