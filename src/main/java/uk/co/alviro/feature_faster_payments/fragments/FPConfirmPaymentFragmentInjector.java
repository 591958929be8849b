/*
 * Writes the given UserPermissions into the FPConfirmPaymentFragment's userPermissions field, with
 * no null check.
 */
package uk.co.alviro.feature_faster_payments.fragments;

import permissions.UserPermissions;

public final class FPConfirmPaymentFragmentInjector {
  public static void injectPaymentHandler(FPConfirmPaymentFragment target,
      UserPermissions paymentHandler) {
    target.userPermissions = paymentHandler;
  }
}
